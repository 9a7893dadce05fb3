/*
 * Binds the activity_invitation_wait layout, rooted at a ConstraintLayout, to eighteen typed
 * views. Among them are a GiftNoticeView, a VideoView from xyz.doikki.videoplayer, a PointWaitBar,
 * a SpeakerControllerView, a SwitchCompat, and several ImageViews, LinearLayouts and TextViews.
 * Both inflate overloads build the view tree and delegate to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind resolves the IDs one after another in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. The private constructor
 * runs only when all eighteen IDs resolve, so a returned binding never holds a null field.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.PointWaitBar;
import com.mirotro.a30seconds.view.SpeakerControllerView;
import com.mirotro.a30seconds.view.gift.GiftNoticeView;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityInvitationWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GiftNoticeView giftNoticeView;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivAnim2;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMatchHint;

  @NonNull
  public final ImageView ivNarrow;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMatchingHint;

  @NonNull
  public final LinearLayout llWaiting;

  /**
   * This is the VideoView from the xyz.doikki.videoplayer package, not android.widget.VideoView,
   * so the layout's player element must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final PointWaitBar pwb;

  @NonNull
  public final SpeakerControllerView spv;

  @NonNull
  public final SwitchCompat switchMic;

  /**
   * Typed as ImageView despite its name, unlike switchMic, which is a SwitchCompat, so code using
   * it gets only ImageView methods.
   */
  @NonNull
  public final ImageView switchSpeaker;

  @NonNull
  public final TextView tvMatchHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStop;

  private ActivityInvitationWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull GiftNoticeView giftNoticeView, @NonNull ImageView ivAnim, @NonNull ImageView ivAnim2,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivMatchHint, @NonNull ImageView ivNarrow,
      @NonNull ImageView ivVip, @NonNull LinearLayout llInfo, @NonNull LinearLayout llMatchingHint,
      @NonNull LinearLayout llWaiting, @NonNull VideoView player, @NonNull PointWaitBar pwb,
      @NonNull SpeakerControllerView spv, @NonNull SwitchCompat switchMic,
      @NonNull ImageView switchSpeaker, @NonNull TextView tvMatchHint, @NonNull TextView tvName,
      @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.giftNoticeView = giftNoticeView;
    this.ivAnim = ivAnim;
    this.ivAnim2 = ivAnim2;
    this.ivAvatar = ivAvatar;
    this.ivMatchHint = ivMatchHint;
    this.ivNarrow = ivNarrow;
    this.ivVip = ivVip;
    this.llInfo = llInfo;
    this.llMatchingHint = llMatchingHint;
    this.llWaiting = llWaiting;
    this.player = player;
    this.pwb = pwb;
    this.spv = spv;
    this.switchMic = switchMic;
    this.switchSpeaker = switchSpeaker;
    this.tvMatchHint = tvMatchHint;
    this.tvName = tvName;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root afterwards means bind always gets the layout's own
    // root. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invitation_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationWaitBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break out of this labeled block leaves id set
    // to the missing view. For instance, if every view up to ll_waiting resolves but player is
    // absent, id holds R.id.player and the exception names player.
    missingId: {
      id = R.id.gift_notice_view;
      GiftNoticeView giftNoticeView = rootView.findViewById(id);
      if (giftNoticeView == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView ivAnim = rootView.findViewById(id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_anim2;
      ImageView ivAnim2 = rootView.findViewById(id);
      if (ivAnim2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_match_hint;
      ImageView ivMatchHint = rootView.findViewById(id);
      if (ivMatchHint == null) {
        break missingId;
      }

      id = R.id.iv_narrow;
      ImageView ivNarrow = rootView.findViewById(id);
      if (ivNarrow == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_matching_hint;
      LinearLayout llMatchingHint = rootView.findViewById(id);
      if (llMatchingHint == null) {
        break missingId;
      }

      id = R.id.ll_waiting;
      LinearLayout llWaiting = rootView.findViewById(id);
      if (llWaiting == null) {
        break missingId;
      }

      id = R.id.player;
      // findViewById returns a generic type that is cast to the declared class on assignment. A
      // view with this ID but of another class therefore raises ClassCastException instead of the
      // missing-ID NullPointerException.
      VideoView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.pwb;
      PointWaitBar pwb = rootView.findViewById(id);
      if (pwb == null) {
        break missingId;
      }

      id = R.id.spv;
      SpeakerControllerView spv = rootView.findViewById(id);
      if (spv == null) {
        break missingId;
      }

      id = R.id.switch_mic;
      SwitchCompat switchMic = rootView.findViewById(id);
      if (switchMic == null) {
        break missingId;
      }

      id = R.id.switch_speaker;
      ImageView switchSpeaker = rootView.findViewById(id);
      if (switchSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_match_hint;
      TextView tvMatchHint = rootView.findViewById(id);
      if (tvMatchHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eighteen lookups, so a root of another
      // type fails with ClassCastException rather than a missing-ID error.
      return new ActivityInvitationWaitBinding((ConstraintLayout) rootView, giftNoticeView, ivAnim,
          ivAnim2, ivAvatar, ivMatchHint, ivNarrow, ivVip, llInfo, llMatchingHint, llWaiting,
          player, pwb, spv, switchMic, switchSpeaker, tvMatchHint, tvName, tvStop);
    }
    // The name is resolved only on failure, so the successful path never performs this Resources
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
