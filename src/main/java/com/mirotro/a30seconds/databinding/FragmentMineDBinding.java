/*
 * Holds typed references to the views of the fragment_mine_d layout so callers can reach them
 * without their own lookups. Instances come only from bind, either called on an already inflated
 * view or reached through either inflate method, which inflates the layout first. bind checks
 * twenty-seven child ids in a fixed order and builds the object only when every one is found. The
 * first absent id ends the search and is reported in a NullPointerException. The included
 * card_empty layout is exposed as its own nested binding rather than as a plain view.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMineDBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and handed out through getRoot with its
   * concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activeLayout;

  @NonNull
  public final ImageView bannerClose;

  @NonNull
  public final FrameLayout bannerLayout;

  /**
   * Wraps the view found at card_empty, so the children of that included layout are reached
   * through this nested binding, not through fields of this class.
   */
  @NonNull
  public final ViewEmptyPublishBinding cardEmpty;

  @NonNull
  public final LottieAnimationView itemSoundAnim;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final RecyclerView rvPublish;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final XBanner xbanner;

  /**
   * Private, so every instance passes through bind, which has already checked that no argument is
   * null; the constructor only stores them, and the fields never change afterwards.
   */
  private FragmentMineDBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout activeLayout,
      @NonNull ImageView bannerClose, @NonNull FrameLayout bannerLayout,
      @NonNull ViewEmptyPublishBinding cardEmpty, @NonNull LottieAnimationView itemSoundAnim,
      @NonNull ImageView ivAuth, @NonNull ImageView ivAvatar, @NonNull ImageView ivGender,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSetting, @NonNull ImageView ivStatus,
      @NonNull ImageView ivVip, @NonNull LinearLayout llBalance,
      @NonNull MagicIndicator magicIndicator, @NonNull Space marginSpacer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlVoice,
      @NonNull RecyclerView rvPublish, @NonNull RecyclerView rvTag, @NonNull TextView tvAdd,
      @NonNull TextView tvBalance, @NonNull TextView tvCredit, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvPublish, @NonNull CustomViewPager viewPager,
      @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.activeLayout = activeLayout;
    this.bannerClose = bannerClose;
    this.bannerLayout = bannerLayout;
    this.cardEmpty = cardEmpty;
    this.itemSoundAnim = itemSoundAnim;
    this.ivAuth = ivAuth;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivIcon = ivIcon;
    this.ivSetting = ivSetting;
    this.ivStatus = ivStatus;
    this.ivVip = ivVip;
    this.llBalance = llBalance;
    this.magicIndicator = magicIndicator;
    this.marginSpacer = marginSpacer;
    this.refreshLayout = refreshLayout;
    this.rlVoice = rlVoice;
    this.rvPublish = rvPublish;
    this.rvTag = rvTag;
    this.tvAdd = tvAdd;
    this.tvBalance = tvBalance;
    this.tvCredit = tvCredit;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPublish = tvPublish;
    this.viewPager = viewPager;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineDBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so a given parent only supplies
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_mine_d, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a child is missing it throws while the root stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineDBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so only the first
    // missing view in this order is reported. For example, if iv_gender and tv_name are both
    // absent, the lookups through iv_avatar succeed, id becomes R.id.iv_gender, the break fires,
    // and the error names iv_gender, never tv_name.
    missingId: {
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

      id = R.id.card_empty;
      // card_empty is found as a plain View because the included layout's own binding resolves its
      // children; that binding's bind is called only after this null check passes.
      View cardEmpty = rootView.findViewById(id);
      if (cardEmpty == null) {
        break missingId;
      }
      ViewEmptyPublishBinding binding_cardEmpty = ViewEmptyPublishBinding.bind(cardEmpty);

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

      id = R.id.iv_gender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.marginSpacer;
      Space marginSpacer = rootView.findViewById(id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.rv_publish;
      RecyclerView rvPublish = rootView.findViewById(id);
      if (rvPublish == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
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

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null. The cast requires the layout
      // root to be a FrameLayout; a root of any other type throws ClassCastException.
      return new FragmentMineDBinding((FrameLayout) rootView, activeLayout, bannerClose,
          bannerLayout, binding_cardEmpty, itemSoundAnim, ivAuth, ivAvatar, ivGender, ivIcon,
          ivSetting, ivStatus, ivVip, llBalance, magicIndicator, marginSpacer, refreshLayout,
          rlVoice, rvPublish, rvTag, tvAdd, tvBalance, tvCredit, tvInfo, tvName, tvPublish,
          viewPager, xbanner);
    }
    // getResourceName turns the int id into its full package:type/entry form, such as
    // <package>:id/iv_gender, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
