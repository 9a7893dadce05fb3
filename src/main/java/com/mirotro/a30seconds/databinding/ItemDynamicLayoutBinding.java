/*
 * Wraps the view tree inflated from R.layout.item_dynamic_layout in an object whose final fields
 * point at its 37 required child views, so callers reach them without repeated lookups. Control
 * runs inflate, then bind, then the private constructor: inflate builds the tree, bind looks up
 * each ID under the root in a fixed order, and the constructor stores the results. bind throws as
 * soon as any ID is absent, so an instance exists only when every field was found. The class holds
 * no state beyond these references and never changes the views themselves.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.AppointTagView;

/**
 * Final with a private constructor, so the static inflate and bind methods are the only ways to
 * get an instance; it meets the ViewBinding contract through getRoot.
 */
public final class ItemDynamicLayoutBinding implements ViewBinding {
  /**
   * The tree's top view as passed to bind; bind casts it to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, set once in the constructor from a successful lookup in bind,
   * so it is never null and always lies within the tree under rootView.
   */
  @NonNull
  public final LinearLayout anchorTag;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final FrameLayout flCall;

  @NonNull
  public final ImageView icSex;

  @NonNull
  public final ImageView icTag;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final ImageView icXd;

  @NonNull
  public final RecyclerView imageList;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemHr;

  @NonNull
  public final ImageView ivAuthed;

  /**
   * An ImageFilterView from the ConstraintLayout utils package, as are ivCall and online; the
   * lookups in bind assign that type.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivCall;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as LinearLayout, not ImageView, matching its lookup in bind.
   */
  @NonNull
  public final LinearLayout ivHeartbeat;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final ImageFilterView online;

  @NonNull
  public final RecyclerView skillRec;

  @NonNull
  public final LinearLayout starBtn;

  @NonNull
  public final TextView starNum;

  /**
   * Held as the app's AppointTagView type; a view of another class under tag_container makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppointTagView tagContainer;

  @NonNull
  public final TextView tagValue;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final FrameLayout videoPh;

  /**
   * Stores references only and does no checking. Its only caller is bind, and the argument order
   * must match this list exactly; ten parameters are TextViews, so the compiler will not catch two
   * of them swapped.
   */
  private ItemDynamicLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout anchorTag,
      @NonNull TextView city, @NonNull TextView commentNum, @NonNull ImageView cover,
      @NonNull TextView desc, @NonNull FrameLayout flCall, @NonNull ImageView icSex,
      @NonNull ImageView icTag, @NonNull ImageView icVip, @NonNull ImageView icXd,
      @NonNull RecyclerView imageList, @NonNull View itemHr, @NonNull ImageView ivAuthed,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageFilterView ivCall,
      @NonNull ImageView ivCollect, @NonNull ImageView ivComment, @NonNull ImageView ivDelete,
      @NonNull LinearLayout ivHeartbeat, @NonNull ImageView ivStar, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llName, @NonNull LinearLayout llSex, @NonNull LinearLayout llTag,
      @NonNull ImageView menuBtn, @NonNull ImageFilterView online,
      @NonNull RecyclerView skillRec, @NonNull LinearLayout starBtn, @NonNull TextView starNum,
      @NonNull AppointTagView tagContainer, @NonNull TextView tagValue, @NonNull TextView tvAge,
      @NonNull TextView tvDate, @NonNull TextView tvGreeting, @NonNull TextView tvName,
      @NonNull TextView tvValue, @NonNull FrameLayout videoPh) {
    this.rootView = rootView;
    this.anchorTag = anchorTag;
    this.city = city;
    this.commentNum = commentNum;
    this.cover = cover;
    this.desc = desc;
    this.flCall = flCall;
    this.icSex = icSex;
    this.icTag = icTag;
    this.icVip = icVip;
    this.icXd = icXd;
    this.imageList = imageList;
    this.itemHr = itemHr;
    this.ivAuthed = ivAuthed;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivDelete = ivDelete;
    this.ivHeartbeat = ivHeartbeat;
    this.ivStar = ivStar;
    this.llComment = llComment;
    this.llName = llName;
    this.llSex = llSex;
    this.llTag = llTag;
    this.menuBtn = menuBtn;
    this.online = online;
    this.skillRec = skillRec;
    this.starBtn = starBtn;
    this.starNum = starNum;
    this.tagContainer = tagContainer;
    this.tagValue = tagValue;
    this.tvAge = tvAge;
    this.tvDate = tvDate;
    this.tvGreeting = tvGreeting;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.videoPh = videoPh;
  }

  /**
   * Returns the root typed as LinearLayout, a narrower return than ViewBinding's View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ItemDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the root's layout params even when attachToParent is false.
   * attachToParent true requires a non-null parent, since addView is then called on it and a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static ItemDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below means LayoutInflater returns the inflated root
    // itself rather than parent, which is what bind needs as its root.
    View root = inflater.inflate(R.layout.item_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an ID is missing the exception is thrown while the root
    // is already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required ID, not only one built by inflate.
   * Lookups run in field order and the first null stops the search, so if both city and cover are
   * absent the exception names city only.
   */
  @NonNull
  public static ItemDynamicLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The success path returns from inside this block, so the code after it is reached only
    // through a break.
    missingId: {
      // id is set before each lookup so that, on a break, it holds exactly the ID that was not
      // found.
      id = R.id.anchor_tag;
      LinearLayout anchorTag = rootView.findViewById(id);
      if (anchorTag == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = rootView.findViewById(id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.fl_call;
      FrameLayout flCall = rootView.findViewById(id);
      if (flCall == null) {
        break missingId;
      }

      id = R.id.ic_sex;
      ImageView icSex = rootView.findViewById(id);
      if (icSex == null) {
        break missingId;
      }

      id = R.id.ic_tag;
      ImageView icTag = rootView.findViewById(id);
      if (icTag == null) {
        break missingId;
      }

      id = R.id.ic_vip;
      ImageView icVip = rootView.findViewById(id);
      if (icVip == null) {
        break missingId;
      }

      id = R.id.ic_xd;
      ImageView icXd = rootView.findViewById(id);
      if (icXd == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.item_hr;
      View itemHr = rootView.findViewById(id);
      if (itemHr == null) {
        break missingId;
      }

      id = R.id.iv_authed;
      ImageView ivAuthed = rootView.findViewById(id);
      if (ivAuthed == null) {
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

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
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

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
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

      id = R.id.online;
      ImageFilterView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.skill_rec;
      RecyclerView skillRec = rootView.findViewById(id);
      if (skillRec == null) {
        break missingId;
      }

      id = R.id.star_btn;
      LinearLayout starBtn = rootView.findViewById(id);
      if (starBtn == null) {
        break missingId;
      }

      id = R.id.star_num;
      TextView starNum = rootView.findViewById(id);
      if (starNum == null) {
        break missingId;
      }

      id = R.id.tag_container;
      AppointTagView tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tag_value;
      TextView tagValue = rootView.findViewById(id);
      if (tagValue == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = rootView.findViewById(id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.video_ph;
      FrameLayout videoPh = rootView.findViewById(id);
      if (videoPh == null) {
        break missingId;
      }

      // The root is cast only here, after all 37 lookups succeed; a root of another type throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new ItemDynamicLayoutBinding((LinearLayout) rootView, anchorTag, city, commentNum,
          cover, desc, flCall, icSex, icTag, icVip, icXd, imageList, itemHr, ivAuthed, ivAvatar,
          ivCall, ivCollect, ivComment, ivDelete, ivHeartbeat, ivStar, llComment, llName, llSex,
          llTag, menuBtn, online, skillRec, starBtn, starNum, tagContainer, tagValue, tvAge, tvDate,
          tvGreeting, tvName, tvValue, videoPh);
    }
    // getResourceName gives the "package:type/entry" form, such as
    // "com.mirotro.a30seconds:id/anchor_tag", so the message names the entry rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when city is the first absent view the message reads "Missing required view
    // with ID: com.mirotro.a30seconds:id/city".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
