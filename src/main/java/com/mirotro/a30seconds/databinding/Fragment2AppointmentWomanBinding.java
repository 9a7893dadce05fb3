/*
 * Gives typed access to the views of the fragment2_appointment_woman layout, so callers avoid
 * repeated lookups. The inflate methods inflate the layout and pass its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up each child by id in a fixed order and
 * throws on the first one missing, naming that id's resource, so a returned binding has every
 * field set. The root must be a SmartRefreshLayout and also fills the refreshLayout field.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.VerticalViewPager;
import com.mirotro.a30seconds.view.gift.GiftNoticeView;

public final class Fragment2AppointmentWomanBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final GiftNoticeView giftNoticeView;

  @NonNull
  public final LottieAnimationView itemSoundAnim;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView menuBtn;

  /**
   * Not looked up by id: bind assigns the root view itself, so calls on it act on the whole
   * layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final ImageView voice;

  @NonNull
  public final VerticalViewPager vvp;

  private Fragment2AppointmentWomanBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView collect, @NonNull LinearLayout emptyView,
      @NonNull GiftNoticeView giftNoticeView, @NonNull LottieAnimationView itemSoundAnim,
      @NonNull ImageView ivStatus, @NonNull ImageView menuBtn,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlVoice,
      @NonNull ImageView voice, @NonNull VerticalViewPager vvp) {
    this.rootView = rootView;
    this.collect = collect;
    this.emptyView = emptyView;
    this.giftNoticeView = giftNoticeView;
    this.itemSoundAnim = itemSoundAnim;
    this.ivStatus = ivStatus;
    this.menuBtn = menuBtn;
    this.refreshLayout = refreshLayout;
    this.rlVoice = rlVoice;
    this.voice = voice;
    this.vvp = vvp;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment2AppointmentWomanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment2AppointmentWomanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand below, so the returned view is the layout's
    // root rather than the parent, as bind needs. A non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment2_appointment_woman, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment2AppointmentWomanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.collect;
      // A view with this id but of another class makes the cast throw ClassCastException instead
      // of being reported as missing.
      ImageView collect = (ImageView) rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = (LinearLayout) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gift_notice_view;
      GiftNoticeView giftNoticeView = (GiftNoticeView) rootView.findViewById(id);
      if (giftNoticeView == null) {
        break missingId;
      }

      id = R.id.item_sound_anim;
      LottieAnimationView itemSoundAnim = (LottieAnimationView) rootView.findViewById(id);
      if (itemSoundAnim == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageView menuBtn = (ImageView) rootView.findViewById(id);
      if (menuBtn == null) {
        break missingId;
      }

      // The unchecked cast runs only after the six lookups above succeed, so a root of another
      // type fails with ClassCastException at this point.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rl_voice;
      RelativeLayout rlVoice = (RelativeLayout) rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voice = (ImageView) rootView.findViewById(id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.vvp;
      VerticalViewPager vvp = (VerticalViewPager) rootView.findViewById(id);
      if (vvp == null) {
        break missingId;
      }

      return new Fragment2AppointmentWomanBinding((SmartRefreshLayout) rootView, collect, emptyView,
          giftNoticeView, itemSoundAnim, ivStatus, menuBtn, refreshLayout, rlVoice, voice, vvp);
    }
    // Example: if no view has the id voice, the block is left with id still set to R.id.voice, and
    // this turns it into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
