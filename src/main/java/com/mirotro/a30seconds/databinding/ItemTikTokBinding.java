/*
 * Holds typed references to the views of the item_tik_tok layout, so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by resource ID in a fixed order and then calls the private
 * constructor. If a lookup returns null, bind stops there and throws a NullPointerException naming
 * that ID, so a returned instance has every field set. The container field and getRoot both refer
 * to the root FrameLayout itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.TikTokView;

public final class ItemTikTokBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView callBtn;

  @NonNull
  public final ImageView commentBtn;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child, so changing
   * container's children or visibility changes the whole item.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView greetingBtn;

  @NonNull
  public final ImageView icXd;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final LinearLayout ivHeartbeat;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView online;

  @NonNull
  public final ViewPager2 photoView;

  @NonNull
  public final ImageView starBtn;

  @NonNull
  public final TikTokView tiktokView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStarNum;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ItemTikTokBinding(@NonNull FrameLayout rootView, @NonNull ImageView callBtn,
      @NonNull ImageView commentBtn, @NonNull FrameLayout container, @NonNull TextView distance,
      @NonNull ImageView greetingBtn, @NonNull ImageView icXd, @NonNull LinearLayout infoLl,
      @NonNull LinearLayout ivHeartbeat, @NonNull ImageView ivSex, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llSex, @NonNull TextView nickname, @NonNull ImageView online,
      @NonNull ViewPager2 photoView, @NonNull ImageView starBtn, @NonNull TikTokView tiktokView,
      @NonNull TextView tvAge, @NonNull TextView tvCommentNum, @NonNull TextView tvDesc,
      @NonNull TextView tvStarNum, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.commentBtn = commentBtn;
    this.container = container;
    this.distance = distance;
    this.greetingBtn = greetingBtn;
    this.icXd = icXd;
    this.infoLl = infoLl;
    this.ivHeartbeat = ivHeartbeat;
    this.ivSex = ivSex;
    this.llInfo = llInfo;
    this.llSex = llSex;
    this.nickname = nickname;
    this.online = online;
    this.photoView = photoView;
    this.starBtn = starBtn;
    this.tiktokView = tiktokView;
    this.tvAge = tvAge;
    this.tvCommentNum = tvCommentNum;
    this.tvDesc = tvDesc;
    this.tvStarNum = tvStarNum;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes get no parent to turn them into
    // layout params, and the view is not attached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below; a non-null parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_tik_tok, parent, false);
    if (attachToParent) {
      // Appends root as parent's last child before binding, so attachToParent true needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTikTokBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still holds the ID that failed,
    // which the error message reports.
    int id;
    // Labeled block: every break jumps past the return to the error path, so reaching the return
    // means all lookups succeeded.
    missingId: {
      id = R.id.call_btn;
      // findViewById checks rootView and its descendants and returns null when no view has this
      // ID.
      ImageView callBtn = rootView.findViewById(id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      ImageView commentBtn = rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      // The root itself serves as container; a root that is not a FrameLayout throws
      // ClassCastException here, after call_btn and comment_btn were already found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.greeting_btn;
      ImageView greetingBtn = rootView.findViewById(id);
      if (greetingBtn == null) {
        break missingId;
      }

      id = R.id.ic_xd;
      ImageView icXd = rootView.findViewById(id);
      if (icXd == null) {
        break missingId;
      }

      id = R.id.info_ll;
      LinearLayout infoLl = rootView.findViewById(id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.iv_heartbeat;
      LinearLayout ivHeartbeat = rootView.findViewById(id);
      if (ivHeartbeat == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.online;
      ImageView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.photo_view;
      ViewPager2 photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.star_btn;
      ImageView starBtn = rootView.findViewById(id);
      if (starBtn == null) {
        break missingId;
      }

      // The same tiktok_View ID that ItemVideoPlayBinding looks up; here it must resolve to a
      // TikTokView.
      id = R.id.tiktok_View;
      TikTokView tiktokView = rootView.findViewById(id);
      if (tiktokView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_star_num;
      TextView tvStarNum = rootView.findViewById(id);
      if (tvStarNum == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Casts rootView again instead of reusing container; both arguments are the same object.
      return new ItemTikTokBinding((FrameLayout) rootView, callBtn, commentBtn, container, distance,
          greetingBtn, icXd, infoLl, ivHeartbeat, ivSex, llInfo, llSex, nickname, online, photoView,
          starBtn, tiktokView, tvAge, tvCommentNum, tvDesc, tvStarNum, tvValue);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // call_btn is reported by a name ending in id/call_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; with both call_btn and nickname
    // absent, only call_btn is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
