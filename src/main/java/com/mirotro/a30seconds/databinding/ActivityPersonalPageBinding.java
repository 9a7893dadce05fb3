/*
 * Resolves the views of the activity_personal_page layout into final fields, one of which is a
 * nested binding for the card_empty view rather than a raw view. The inflate overloads create the
 * tree and pass its root to bind, and bind also accepts a root inflated elsewhere. bind checks
 * each child in field order and stops at the first one that is absent. It then reports that id
 * through an exception instead of returning a partly filled binding. Only a fully resolved set of
 * views reaches the private constructor.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.CustomViewPager;
import com.mirotro.a30seconds.view.NormalTitleBar;
import com.mirotro.a30seconds.view.barrage.BarrageView;
import com.mirotro.a30seconds.view.gift.GiftNoticeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPersonalPageBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts the root to that type; getRoot hands it back
   * without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarrageView barrageView;

  /**
   * Holds a ViewEmptyPublishBinding instead of a View, so the card's own children are reached
   * through that object rather than through this class.
   */
  @NonNull
  public final ViewEmptyPublishBinding cardEmpty;

  @NonNull
  public final GiftNoticeView giftNoticeView;

  @NonNull
  public final LottieAnimationView itemSoundAnim;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHeaderBlur;

  @NonNull
  public final ImageView ivHeartBeat;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTakeCall;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llSayHi;

  @NonNull
  public final LinearLayout llTakeCall;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlVoice;

  @NonNull
  public final RecyclerView rvPublish;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvDiscuss;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvHeartBeat;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  /**
   * viewLayer, viewSpace and viewSpace2 are typed as plain View, so bind accepts any widget with
   * these ids and only View methods are available without a cast.
   */
  @NonNull
  public final View viewLayer;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  /**
   * Private, so bind is the only way to create an instance and every field is set from a
   * successful lookup.
   */
  private ActivityPersonalPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarrageView barrageView, @NonNull ViewEmptyPublishBinding cardEmpty,
      @NonNull GiftNoticeView giftNoticeView, @NonNull LottieAnimationView itemSoundAnim,
      @NonNull ImageView ivAuth, @NonNull ImageView ivAvatar, @NonNull ImageView ivHeaderBlur,
      @NonNull ImageView ivHeartBeat, @NonNull ImageView ivPlay, @NonNull ImageView ivTakeCall,
      @NonNull ImageView ivVip, @NonNull LinearLayout llSayHi, @NonNull LinearLayout llTakeCall,
      @NonNull MagicIndicator magicIndicator, @NonNull NormalTitleBar ntb,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rlVoice,
      @NonNull RecyclerView rvPublish, @NonNull NestedScrollView scrollView, @NonNull Space space,
      @NonNull TextView tvCall, @NonNull TextView tvDiscuss, @NonNull TextView tvDynamic,
      @NonNull TextView tvHeartBeat, @NonNull TextView tvId, @NonNull TextView tvInfo,
      @NonNull TextView tvLike, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull View viewLayer, @NonNull CustomViewPager viewPager, @NonNull View viewSpace,
      @NonNull View viewSpace2) {
    this.rootView = rootView;
    this.barrageView = barrageView;
    this.cardEmpty = cardEmpty;
    this.giftNoticeView = giftNoticeView;
    this.itemSoundAnim = itemSoundAnim;
    this.ivAuth = ivAuth;
    this.ivAvatar = ivAvatar;
    this.ivHeaderBlur = ivHeaderBlur;
    this.ivHeartBeat = ivHeartBeat;
    this.ivPlay = ivPlay;
    this.ivTakeCall = ivTakeCall;
    this.ivVip = ivVip;
    this.llSayHi = llSayHi;
    this.llTakeCall = llTakeCall;
    this.magicIndicator = magicIndicator;
    this.ntb = ntb;
    this.refreshLayout = refreshLayout;
    this.rlVoice = rlVoice;
    this.rvPublish = rvPublish;
    this.scrollView = scrollView;
    this.space = space;
    this.tvCall = tvCall;
    this.tvDiscuss = tvDiscuss;
    this.tvDynamic = tvDynamic;
    this.tvHeartBeat = tvHeartBeat;
    this.tvId = tvId;
    this.tvInfo = tvInfo;
    this.tvLike = tvLike;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.viewLayer = viewLayer;
    this.viewPager = viewPager;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent LayoutParams until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams suited to
    // that parent while leaving the attach step to the check below.
    View root = inflater.inflate(R.layout.activity_personal_page, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, and in that case parent must be non-null because
      // addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this labeled block jumps past the return to the throw, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.barrage_view;
      // findViewById searches rootView and all its descendants, so views nested inside the scroll
      // view or refresh layout are still found from the root.
      BarrageView barrageView = rootView.findViewById(id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.card_empty;
      // Looked up as a plain View and only then wrapped, so this null check covers the card itself
      // and the nested bind below resolves the card's children.
      View cardEmpty = rootView.findViewById(id);
      if (cardEmpty == null) {
        break missingId;
      }
      // The nested bind runs before gift_notice_view is looked up, so anything it raises surfaces
      // ahead of the checks on the later views.
      ViewEmptyPublishBinding binding_cardEmpty = ViewEmptyPublishBinding.bind(cardEmpty);

      id = R.id.gift_notice_view;
      GiftNoticeView giftNoticeView = rootView.findViewById(id);
      if (giftNoticeView == null) {
        break missingId;
      }

      id = R.id.item_sound_anim;
      LottieAnimationView itemSoundAnim = rootView.findViewById(id);
      if (itemSoundAnim == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = rootView.findViewById(id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_header_blur;
      ImageView ivHeaderBlur = rootView.findViewById(id);
      if (ivHeaderBlur == null) {
        break missingId;
      }

      id = R.id.iv_heart_beat;
      ImageView ivHeartBeat = rootView.findViewById(id);
      if (ivHeartBeat == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_take_call;
      ImageView ivTakeCall = rootView.findViewById(id);
      if (ivTakeCall == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_say_hi;
      LinearLayout llSayHi = rootView.findViewById(id);
      if (llSayHi == null) {
        break missingId;
      }

      id = R.id.ll_take_call;
      LinearLayout llTakeCall = rootView.findViewById(id);
      if (llTakeCall == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      // The id is written in camel case, unlike the other ids, so it must match that exact name in
      // the layout for the lookup to succeed.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      LinearLayout rlVoice = rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.rv_publish;
      RecyclerView rvPublish = rootView.findViewById(id);
      if (rvPublish == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Looked up and kept even though it is a Space; a missing space id still stops the whole
      // bind.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_discuss;
      TextView tvDiscuss = rootView.findViewById(id);
      if (tvDiscuss == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_heart_beat;
      TextView tvHeartBeat = rootView.findViewById(id);
      if (tvHeartBeat == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_layer;
      View viewLayer = rootView.findViewById(id);
      if (viewLayer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = rootView.findViewById(id);
      if (viewSpace2 == null) {
        break missingId;
      }

      // Several arguments share the TextView or View type, so swapping two of them would still
      // compile but wire the wrong views. The order must match the constructor's parameter list
      // exactly. The root must also be a ConstraintLayout or the cast throws ClassCastException.
      return new ActivityPersonalPageBinding((ConstraintLayout) rootView, barrageView,
          binding_cardEmpty, giftNoticeView, itemSoundAnim, ivAuth, ivAvatar, ivHeaderBlur,
          ivHeartBeat, ivPlay, ivTakeCall, ivVip, llSayHi, llTakeCall, magicIndicator, ntb,
          refreshLayout, rlVoice, rvPublish, scrollView, space, tvCall, tvDiscuss, tvDynamic,
          tvHeartBeat, tvId, tvInfo, tvLike, tvMore, tvName, viewLayer, viewPager, viewSpace,
          viewSpace2);
    }
    // Resolves the numeric id to its package:type/entry name for the message. For example, if both
    // tv_like and tv_name are missing, only tv_like is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
