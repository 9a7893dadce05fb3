/*
 * Binds the item_call_record layout, whose root is an EasySwipeMenuLayout wrapping a
 * ConstraintLayout named content along with avatar and status images, labels, and a CardView
 * exposed as tvDel. inflate builds the tree and calls bind. bind resolves twenty-one child views
 * by id in alphabetical order and passes them, with the cast root, to the private constructor.
 * Every field is final and non-null once construction succeeds. A missing id stops the lookups at
 * that point and throws a NullPointerException that names it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.EasySwipeMenuLayout;

public final class ItemCallRecordBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ImageFilterView callImage;

  @NonNull
  public final LinearLayout chatTa;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout flAvatar;

  /**
   * A TextView field; its get prefix does not make it a getter method.
   */
  @NonNull
  public final TextView getEarnings;

  @NonNull
  public final TextView getText;

  @NonNull
  public final TextView heartVal;

  @NonNull
  public final ImageView icSex;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final ImageView icXd;

  @NonNull
  public final ImageFilterView ivAvatar;

  /**
   * A LinearLayout, not an ImageView, so image setters are not available on this field.
   */
  @NonNull
  public final LinearLayout ivHeartbeat;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final ImageFilterView online;

  @NonNull
  public final TextView tvAge;

  /**
   * A CardView, not a TextView, so text setters are not available on this field.
   */
  @NonNull
  public final CardView tvDel;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. bind passes them by
   * position, so reordering one list without the other silently swaps views of the same type, such
   * as the many TextViews.
   */
  private ItemCallRecordBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ImageFilterView callImage, @NonNull LinearLayout chatTa,
      @NonNull ConstraintLayout content, @NonNull FrameLayout flAvatar,
      @NonNull TextView getEarnings, @NonNull TextView getText, @NonNull TextView heartVal,
      @NonNull ImageView icSex, @NonNull ImageView icVip, @NonNull ImageView icXd,
      @NonNull ImageFilterView ivAvatar, @NonNull LinearLayout ivHeartbeat,
      @NonNull LinearLayout llSex, @NonNull ImageFilterView online, @NonNull TextView tvAge,
      @NonNull CardView tvDel, @NonNull TextView tvDuration, @NonNull TextView tvGreeting,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.callImage = callImage;
    this.chatTa = chatTa;
    this.content = content;
    this.flAvatar = flAvatar;
    this.getEarnings = getEarnings;
    this.getText = getText;
    this.heartVal = heartVal;
    this.icSex = icSex;
    this.icVip = icVip;
    this.icXd = icXd;
    this.ivAvatar = ivAvatar;
    this.ivHeartbeat = ivHeartbeat;
    this.llSex = llSex;
    this.online = online;
    this.tvAge = tvAge;
    this.tvDel = tvDel;
    this.tvDuration = tvDuration;
    this.tvGreeting = tvGreeting;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  /**
   * Returns the swipe layout, not content; code that needs the inner ConstraintLayout must use the
   * content field.
   */
  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only lends layout parameters. The root is added below when attachToParent is
    // true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_call_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.call_image;
      ImageFilterView callImage = rootView.findViewById(id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.chat_ta;
      LinearLayout chatTa = rootView.findViewById(id);
      if (chatTa == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.get_earnings;
      TextView getEarnings = rootView.findViewById(id);
      if (getEarnings == null) {
        break missingId;
      }

      id = R.id.get_text;
      TextView getText = rootView.findViewById(id);
      if (getText == null) {
        break missingId;
      }

      id = R.id.heart_val;
      TextView heartVal = rootView.findViewById(id);
      if (heartVal == null) {
        break missingId;
      }

      id = R.id.ic_sex;
      ImageView icSex = rootView.findViewById(id);
      if (icSex == null) {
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

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_heartbeat;
      LinearLayout ivHeartbeat = rootView.findViewById(id);
      if (ivHeartbeat == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.online;
      ImageFilterView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      // The id reads like a text view but is assigned to a CardView; a different view type under
      // this id in the layout throws ClassCastException at this assignment.
      id = R.id.tv_del;
      CardView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast is the last check, so a layout whose top view is not an EasySwipeMenuLayout
      // passes every lookup and only then throws ClassCastException.
      return new ItemCallRecordBinding((EasySwipeMenuLayout) rootView, callImage, chatTa, content,
          flAvatar, getEarnings, getText, heartVal, icSex, icVip, icXd, ivAvatar, ivHeartbeat,
          llSex, online, tvAge, tvDel, tvDuration, tvGreeting, tvName, tvTime, tvValue);
    }
    // The name is resolved only on failure, so the success path does no resource-name lookups; id
    // is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
