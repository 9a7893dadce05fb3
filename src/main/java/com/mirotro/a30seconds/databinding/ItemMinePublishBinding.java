/*
 * Binds item_mine_publish, a ConstraintLayout item with twenty-six child views: text fields, image
 * views, two RecyclerViews, a Group, an AppointTagView, a divider and several containers. inflate
 * inflates the layout and passes its root to bind. bind resolves every child by ID in field order
 * and stops at the first missing one. On success it returns one immutable holder whose fields are
 * all non-null; on failure it throws naming that ID. Nothing is cached or shared between
 * instances: each call to bind makes a new holder for the given tree.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.AppointTagView;

public final class ItemMinePublishBinding implements ViewBinding {
  /**
   * The ConstraintLayout root of the item. It is exposed through getRoot and is not found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCall;

  /**
   * A ConstraintLayout Group helper. Setting its visibility applies to the views it references
   * rather than to a single view.
   */
  @NonNull
  public final Group groupTag;

  @NonNull
  public final ImageView icXd;

  /**
   * Held as ImageFilterView, as ivCall and ivOnline are. findViewById is generic, so the type
   * comes from this declaration, and a layout element of another class throws ClassCastException
   * at its assignment in bind.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivCall;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as LinearLayout, so this is a container here, not an ImageView.
   */
  @NonNull
  public final LinearLayout ivHeartbeat;

  @NonNull
  public final ImageFilterView ivOnline;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final ImageView menuBtn;

  /**
   * This and rvSkill are two RecyclerViews inside the item. This class only finds them and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvSkill;

  /**
   * A custom view from the project's view package. bind only finds and casts it.
   */
  @NonNull
  public final AppointTagView tagContainer;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStarNum;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Kept as a plain View, the only child field typed this way. Callers get no widget-specific
   * methods without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Parameter order matches the field order and the argument order in bind. Many parameters share
   * a type, ten of them TextView, so swapping two would still compile but store the wrong view in
   * each field.
   */
  private ItemMinePublishBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flCall,
      @NonNull Group groupTag, @NonNull ImageView icXd, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageFilterView ivCall, @NonNull ImageView ivDelete,
      @NonNull LinearLayout ivHeartbeat, @NonNull ImageFilterView ivOnline,
      @NonNull ImageView ivStar, @NonNull ImageView ivTag, @NonNull LinearLayout llTag,
      @NonNull ImageView menuBtn, @NonNull RecyclerView rvPhotos, @NonNull RecyclerView rvSkill,
      @NonNull AppointTagView tagContainer, @NonNull TextView tvArea,
      @NonNull TextView tvCommentNum, @NonNull TextView tvGreeting, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvStarNum, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvValue,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flCall = flCall;
    this.groupTag = groupTag;
    this.icXd = icXd;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivDelete = ivDelete;
    this.ivHeartbeat = ivHeartbeat;
    this.ivOnline = ivOnline;
    this.ivStar = ivStar;
    this.ivTag = ivTag;
    this.llTag = llTag;
    this.menuBtn = menuBtn;
    this.rvPhotos = rvPhotos;
    this.rvSkill = rvSkill;
    this.tagContainer = tagContainer;
    this.tvArea = tvArea;
    this.tvCommentNum = tvCommentNum;
    this.tvGreeting = tvGreeting;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvStarNum = tvStarNum;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. attachToRoot stays false so the call
    // returns the item root that bind expects, and the root is added to the parent afterwards if
    // requested. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePublishBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Each view is looked up once, in field order. For example, if tv_area and view_divider are
    // both absent, id still holds R.id.tv_area at the break, so that is the ID named. The found
    // views are locals that live only inside this block.
    missingId: {
      id = R.id.fl_call;
      FrameLayout flCall = rootView.findViewById(id);
      if (flCall == null) {
        break missingId;
      }

      id = R.id.group_tag;
      Group groupTag = rootView.findViewById(id);
      if (groupTag == null) {
        break missingId;
      }

      id = R.id.ic_xd;
      ImageView icXd = rootView.findViewById(id);
      if (icXd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageFilterView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_heartbeat;
      LinearLayout ivHeartbeat = rootView.findViewById(id);
      if (ivHeartbeat == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageFilterView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageView menuBtn = rootView.findViewById(id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rv_skill;
      RecyclerView rvSkill = rootView.findViewById(id);
      if (rvSkill == null) {
        break missingId;
      }

      id = R.id.tag_container;
      AppointTagView tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = rootView.findViewById(id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_star_num;
      TextView tvStarNum = rootView.findViewById(id);
      if (tvStarNum == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // This is reached only after all twenty-six lookups succeed. The root is cast to
      // ConstraintLayout here, so a root of another type throws ClassCastException rather than the
      // missing-view error.
      return new ItemMinePublishBinding((ConstraintLayout) rootView, flCall, groupTag, icXd,
          ivAvatar, ivCall, ivDelete, ivHeartbeat, ivOnline, ivStar, ivTag, llTag, menuBtn,
          rvPhotos, rvSkill, tagContainer, tvArea, tvCommentNum, tvGreeting, tvInfo, tvName,
          tvStarNum, tvTag, tvTime, tvTitle, tvValue, viewDivider);
    }
    // getResourceName gives the package-qualified name of the ID, which the message uses in place
    // of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
