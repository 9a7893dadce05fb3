/*
 * Holds typed references to the views of the fragment_match layout so callers do not repeat
 * findViewById lookups. Both inflate overloads build the tree from R.layout.fragment_match and
 * pass its root to bind, which is the only code that calls the private constructor. bind resolves
 * each id against that root, wraps the two included layouts in their own binding classes, and
 * hands everything to the constructor, which stores it in final fields. If any id is absent, bind
 * throws instead of returning a partly filled object, so a returned instance has every field
 * non-null.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.stx.xhb.androidx.XBanner;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.RippleView;
import com.mirotro.a30seconds.view.SpeakerControllerView;
import com.mirotro.a30seconds.view.gift.GiftNoticeView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the tree it
 * was bound to; a newly inflated tree needs a new instance from bind or inflate.
 */
public final class FragmentMatchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given view to ConstraintLayout, so
   * the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activeLayout;

  @NonNull
  public final ImageView bannerClose;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final ConstraintLayout cMatchLayout;

  @NonNull
  public final ConstraintLayout centerView;

  @NonNull
  public final GiftNoticeView giftNoticeView;

  /**
   * Holds the binding that bind built from the view found under R.id.include_guide_man, not that
   * view itself; views inside the include are reached through this object.
   */
  @NonNull
  public final LayoutGuideManBinding includeGuideMan;

  /**
   * Built the same way as includeGuideMan, from the view found under R.id.include_guide_woman.
   */
  @NonNull
  public final LayoutGuideWomanBinding includeGuideWoman;

  @NonNull
  public final ShapeableImageView ivCenter;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivMatchHint;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LottieAnimationView laAw;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llMatching;

  @NonNull
  public final LinearLayout llMatchingHint;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final VideoView player;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final SwitchCompat sMatchMode;

  @NonNull
  public final SwitchCompat sMusic;

  @NonNull
  public final SpeakerControllerView spv;

  @NonNull
  public final SwitchCompat switchMic;

  @NonNull
  public final ImageView switchSpeaker;

  @NonNull
  public final TextView tvGoldCoin;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvMatchHint;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartHint;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final XBanner xbanner;

  /**
   * Private, so bind is the only way to get an instance; values are stored unchecked because bind
   * calls this only after every lookup has returned non-null.
   */
  private FragmentMatchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout activeLayout,
      @NonNull ImageView bannerClose, @NonNull FrameLayout bannerLayout,
      @NonNull ConstraintLayout cMatchLayout, @NonNull ConstraintLayout centerView,
      @NonNull GiftNoticeView giftNoticeView, @NonNull LayoutGuideManBinding includeGuideMan,
      @NonNull LayoutGuideWomanBinding includeGuideWoman, @NonNull ShapeableImageView ivCenter,
      @NonNull ImageView ivFilter, @NonNull ImageView ivMatchHint, @NonNull ImageView ivStar,
      @NonNull ImageView ivStart, @NonNull ImageView ivWallet, @NonNull LottieAnimationView laAw,
      @NonNull LinearLayout llDiamond, @NonNull LinearLayout llMatching,
      @NonNull LinearLayout llMatchingHint, @NonNull LinearLayout llStart, @NonNull VideoView player,
      @NonNull RippleView rippleView, @NonNull SwitchCompat sMatchMode, @NonNull SwitchCompat sMusic,
      @NonNull SpeakerControllerView spv, @NonNull SwitchCompat switchMic,
      @NonNull ImageView switchSpeaker, @NonNull TextView tvGoldCoin, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvMatchHint, @NonNull TextView tvStart,
      @NonNull TextView tvStartHint, @NonNull TextView tvStop, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.activeLayout = activeLayout;
    this.bannerClose = bannerClose;
    this.bannerLayout = bannerLayout;
    this.cMatchLayout = cMatchLayout;
    this.centerView = centerView;
    this.giftNoticeView = giftNoticeView;
    this.includeGuideMan = includeGuideMan;
    this.includeGuideWoman = includeGuideWoman;
    this.ivCenter = ivCenter;
    this.ivFilter = ivFilter;
    this.ivMatchHint = ivMatchHint;
    this.ivStar = ivStar;
    this.ivStart = ivStart;
    this.ivWallet = ivWallet;
    this.laAw = laAw;
    this.llDiamond = llDiamond;
    this.llMatching = llMatching;
    this.llMatchingHint = llMatchingHint;
    this.llStart = llStart;
    this.player = player;
    this.rippleView = rippleView;
    this.sMatchMode = sMatchMode;
    this.sMusic = sMusic;
    this.spv = spv;
    this.switchMic = switchMic;
    this.switchSpeaker = switchSpeaker;
    this.tvGoldCoin = tvGoldCoin;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvMatchHint = tvMatchHint;
    this.tvStart = tvStart;
    this.tvStartHint = tvStartHint;
    this.tvStop = tvStop;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the layout params on the layout's root element and
   * the tree stays detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root rather than parent;
    // parent is still used to build fitting layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    // Attaching happens before bind, so if an id is missing the exception is thrown after root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is reported below.
    int id;
    // id is declared outside the labeled block so its last value survives the break and names the
    // missing view in the message below.
    missingId: {
      // Lookups search rootView and its descendants in the same order as the constructor
      // parameters; when several ids are missing, only the first one in this order is reported.
      id = R.id.active_layout;
      LinearLayout activeLayout = rootView.findViewById(id);
      if (activeLayout == null) {
        break missingId;
      }

      id = R.id.banner_close;
      ImageView bannerClose = rootView.findViewById(id);
      if (bannerClose == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      FrameLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.c_match_layout;
      ConstraintLayout cMatchLayout = rootView.findViewById(id);
      if (cMatchLayout == null) {
        break missingId;
      }

      id = R.id.center_view;
      ConstraintLayout centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.gift_notice_view;
      GiftNoticeView giftNoticeView = rootView.findViewById(id);
      if (giftNoticeView == null) {
        break missingId;
      }

      // An included layout is found as a plain View and then wrapped by its binding class's bind;
      // a null here breaks out before that bind is ever called.
      id = R.id.include_guide_man;
      View includeGuideMan = rootView.findViewById(id);
      if (includeGuideMan == null) {
        break missingId;
      }
      LayoutGuideManBinding binding_includeGuideMan = LayoutGuideManBinding.bind(includeGuideMan);

      id = R.id.include_guide_woman;
      View includeGuideWoman = rootView.findViewById(id);
      if (includeGuideWoman == null) {
        break missingId;
      }
      LayoutGuideWomanBinding binding_includeGuideWoman = LayoutGuideWomanBinding.bind(includeGuideWoman);

      id = R.id.iv_center;
      ShapeableImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_match_hint;
      ImageView ivMatchHint = rootView.findViewById(id);
      if (ivMatchHint == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = rootView.findViewById(id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.la_aw;
      LottieAnimationView laAw = rootView.findViewById(id);
      if (laAw == null) {
        break missingId;
      }

      id = R.id.ll_diamond;
      LinearLayout llDiamond = rootView.findViewById(id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.ll_matching;
      LinearLayout llMatching = rootView.findViewById(id);
      if (llMatching == null) {
        break missingId;
      }

      id = R.id.ll_matching_hint;
      LinearLayout llMatchingHint = rootView.findViewById(id);
      if (llMatchingHint == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.player;
      VideoView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.ripple_view;
      RippleView rippleView = rootView.findViewById(id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.s_match_mode;
      SwitchCompat sMatchMode = rootView.findViewById(id);
      if (sMatchMode == null) {
        break missingId;
      }

      id = R.id.s_music;
      SwitchCompat sMusic = rootView.findViewById(id);
      if (sMusic == null) {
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

      id = R.id.tv_gold_coin;
      TextView tvGoldCoin = rootView.findViewById(id);
      if (tvGoldCoin == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_match_hint;
      TextView tvMatchHint = rootView.findViewById(id);
      if (tvMatchHint == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_hint;
      TextView tvStartHint = rootView.findViewById(id);
      if (tvStartHint == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even though every id was found.
      return new FragmentMatchBinding((ConstraintLayout) rootView, activeLayout, bannerClose,
          bannerLayout, cMatchLayout, centerView, giftNoticeView, binding_includeGuideMan,
          binding_includeGuideWoman, ivCenter, ivFilter, ivMatchHint, ivStar, ivStart, ivWallet,
          laAw, llDiamond, llMatching, llMatchingHint, llStart, player, rippleView, sMatchMode,
          sMusic, spv, switchMic, switchSpeaker, tvGoldCoin, tvHint1, tvHint2, tvMatchHint,
          tvStart, tvStartHint, tvStop, xbanner);
    }
    // Reached only by a break, with id holding the lookup that returned null. For example, if
    // active_layout through iv_match_hint all resolve but iv_star does not, id equals R.id.iv_star
    // and getResourceName yields a name of the form package:id/iv_star.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract; a caller that may bind a tree lacking any of
    // these ids has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
