/*
 * Binds the views of the fragment_mine layout to typed, final fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which finds every
 * required view under the root, wraps the card_empty subtree in its own ViewEmptyPublishBinding
 * and passes everything to the private constructor. The object holds nothing but these references,
 * and getRoot returns the FrameLayout the lookups started from.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.TextItemView;
import com.mirotro.a30seconds.view.barrage.BarrageView;

/**
 * Instances come only from bind, so every field is set once and is non-null after construction; if
 * any required view is absent, no instance is created at all.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root that bind received is kept private and exposed only through getRoot, while the child
   * views are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarrageView barrageView;

  /**
   * Holds the nested binding returned by ViewEmptyPublishBinding.bind for the card_empty view, not
   * that view itself.
   */
  @NonNull
  public final ViewEmptyPublishBinding cardEmpty;

  /**
   * These are ConstraintLayout Group helpers, so setting visibility on one applies it to each view
   * the group references and shows or hides several views at once.
   */
  @NonNull
  public final Group groupAuthed;

  @NonNull
  public final Group groupVip;

  @NonNull
  public final LottieAnimationView itemSoundAnim;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Declared as a TextView even though its prefix matches the ImageView fields; bind assigns the
   * found view to a TextView, so the view with id iv_edit must be a TextView or a subclass.
   */
  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final ImageView ivHeaderBlur;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextItemView llAlbum;

  @NonNull
  public final TextItemView llAuth;

  @NonNull
  public final TextItemView llDiamondCenter;

  @NonNull
  public final TextItemView llDiamondData;

  @NonNull
  public final TextItemView llGift;

  @NonNull
  public final TextItemView llGoldTask;

  @NonNull
  public final TextItemView llLabel;

  @NonNull
  public final TextItemView llPrivateAlbum;

  @NonNull
  public final LinearLayout llProfit;

  @NonNull
  public final TextItemView llSetting;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final TextItemView llUserManual;

  @NonNull
  public final TextItemView llUserService;

  @NonNull
  public final TextItemView llVip;

  @NonNull
  public final LinearLayout llVipMine;

  @NonNull
  public final TextItemView llVipService;

  @NonNull
  public final TextItemView llVipStar;

  @NonNull
  public final RecyclerView mskillRec;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDiamond;

  @NonNull
  public final RelativeLayout rlGold;

  @NonNull
  public final LinearLayout rlVoice;

  @NonNull
  public final RecyclerView rvPublish;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvDiscuss;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvHeartBeat;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSetPrice;

  @NonNull
  public final TextView tvVipType;

  @NonNull
  public final View viewLayer;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View viewSpace3;

  @NonNull
  public final View viewSpace4;

  @NonNull
  public final View viewSpace5;

  /**
   * Parameters follow the same order as the lookups in bind and the argument list there. Many
   * neighbours share a type, such as the run of TextViews, so swapping two of them would still
   * compile and silently bind the wrong view. A new view therefore needs its field, parameter,
   * assignment, lookup and argument added in matching positions.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull BarrageView barrageView,
      @NonNull ViewEmptyPublishBinding cardEmpty, @NonNull Group groupAuthed,
      @NonNull Group groupVip, @NonNull LottieAnimationView itemSoundAnim, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAuth, @NonNull ImageView ivAvatar, @NonNull TextView ivEdit,
      @NonNull ImageView ivHeaderBlur, @NonNull ImageView ivPlay, @NonNull ImageView ivVip,
      @NonNull TextItemView llAlbum, @NonNull TextItemView llAuth,
      @NonNull TextItemView llDiamondCenter, @NonNull TextItemView llDiamondData,
      @NonNull TextItemView llGift, @NonNull TextItemView llGoldTask, @NonNull TextItemView llLabel,
      @NonNull TextItemView llPrivateAlbum, @NonNull LinearLayout llProfit,
      @NonNull TextItemView llSetting, @NonNull LinearLayout llSpecial,
      @NonNull TextItemView llUserManual, @NonNull TextItemView llUserService,
      @NonNull TextItemView llVip, @NonNull LinearLayout llVipMine,
      @NonNull TextItemView llVipService, @NonNull TextItemView llVipStar,
      @NonNull RecyclerView mskillRec, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlDiamond, @NonNull RelativeLayout rlGold,
      @NonNull LinearLayout rlVoice, @NonNull RecyclerView rvPublish,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAdd, @NonNull TextView tvCall,
      @NonNull TextView tvComment, @NonNull TextView tvDiamond, @NonNull TextView tvDiscuss,
      @NonNull TextView tvDynamic, @NonNull TextView tvGold, @NonNull TextView tvHeartBeat,
      @NonNull TextView tvId, @NonNull TextView tvInfo, @NonNull TextView tvLike,
      @NonNull TextView tvName, @NonNull TextView tvRecharge, @NonNull TextView tvSetPrice,
      @NonNull TextView tvVipType, @NonNull View viewLayer, @NonNull View viewSpace,
      @NonNull View viewSpace2, @NonNull View viewSpace3, @NonNull View viewSpace4,
      @NonNull View viewSpace5) {
    // The assignments only copy references, so no view is inspected or changed during
    // construction.
    this.rootView = rootView;
    this.barrageView = barrageView;
    this.cardEmpty = cardEmpty;
    this.groupAuthed = groupAuthed;
    this.groupVip = groupVip;
    this.itemSoundAnim = itemSoundAnim;
    this.ivAdd = ivAdd;
    this.ivAuth = ivAuth;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.ivHeaderBlur = ivHeaderBlur;
    this.ivPlay = ivPlay;
    this.ivVip = ivVip;
    this.llAlbum = llAlbum;
    this.llAuth = llAuth;
    this.llDiamondCenter = llDiamondCenter;
    this.llDiamondData = llDiamondData;
    this.llGift = llGift;
    this.llGoldTask = llGoldTask;
    this.llLabel = llLabel;
    this.llPrivateAlbum = llPrivateAlbum;
    this.llProfit = llProfit;
    this.llSetting = llSetting;
    this.llSpecial = llSpecial;
    this.llUserManual = llUserManual;
    this.llUserService = llUserService;
    this.llVip = llVip;
    this.llVipMine = llVipMine;
    this.llVipService = llVipService;
    this.llVipStar = llVipStar;
    this.mskillRec = mskillRec;
    this.refreshLayout = refreshLayout;
    this.rlDiamond = rlDiamond;
    this.rlGold = rlGold;
    this.rlVoice = rlVoice;
    this.rvPublish = rvPublish;
    this.scrollView = scrollView;
    this.tvAdd = tvAdd;
    this.tvCall = tvCall;
    this.tvComment = tvComment;
    this.tvDiamond = tvDiamond;
    this.tvDiscuss = tvDiscuss;
    this.tvDynamic = tvDynamic;
    this.tvGold = tvGold;
    this.tvHeartBeat = tvHeartBeat;
    this.tvId = tvId;
    this.tvInfo = tvInfo;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvRecharge = tvRecharge;
    this.tvSetPrice = tvSetPrice;
    this.tvVipType = tvVipType;
    this.viewLayer = viewLayer;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
    this.viewSpace4 = viewSpace4;
    this.viewSpace5 = viewSpace5;
  }

  /**
   * Satisfies ViewBinding by returning the root held since construction, typed as FrameLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView. When it is false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent; parent still lets the inflater build layout parameters suited to it, and any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required view is resolved before the binding is returned, so a layout without one of
    // them makes this call throw instead of returning.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the fragment_mine ids, not only one inflated by this class.
   * The lookups run in a fixed order, so when several views are absent only the earliest in that
   * order is named. rootView itself must be a FrameLayout, or the cast before the return throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves this labelled block with break and skips the return, so the code
    // after the block runs only when a view is absent. For example, if iv_add is absent, the
    // lookups from barrage_view through item_sound_anim succeed, id is set to R.id.iv_add,
    // findViewById returns null, and the break carries that id to the error code below.
    missingId: {
      // id is assigned before each lookup, so at any break it already names the view that failed.
      id = R.id.barrage_view;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type on assignment, so a view of the wrong class throws ClassCastException here
      // rather than being reported as absent.
      BarrageView barrageView = rootView.findViewById(id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.card_empty;
      View cardEmpty = rootView.findViewById(id);
      if (cardEmpty == null) {
        break missingId;
      }
      // Called only once card_empty is known to exist, with that view as the nested binding's
      // root; any exception it raises propagates out of this method, since nothing here catches
      // it.
      ViewEmptyPublishBinding binding_cardEmpty = ViewEmptyPublishBinding.bind(cardEmpty);

      id = R.id.group_authed;
      Group groupAuthed = rootView.findViewById(id);
      if (groupAuthed == null) {
        break missingId;
      }

      id = R.id.group_vip;
      Group groupVip = rootView.findViewById(id);
      if (groupVip == null) {
        break missingId;
      }

      id = R.id.item_sound_anim;
      LottieAnimationView itemSoundAnim = rootView.findViewById(id);
      if (itemSoundAnim == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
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

      id = R.id.iv_edit;
      TextView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_header_blur;
      ImageView ivHeaderBlur = rootView.findViewById(id);
      if (ivHeaderBlur == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_album;
      TextItemView llAlbum = rootView.findViewById(id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      TextItemView llAuth = rootView.findViewById(id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.ll_diamond_center;
      TextItemView llDiamondCenter = rootView.findViewById(id);
      if (llDiamondCenter == null) {
        break missingId;
      }

      id = R.id.ll_diamond_data;
      TextItemView llDiamondData = rootView.findViewById(id);
      if (llDiamondData == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      TextItemView llGift = rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_gold_task;
      TextItemView llGoldTask = rootView.findViewById(id);
      if (llGoldTask == null) {
        break missingId;
      }

      id = R.id.ll_label;
      TextItemView llLabel = rootView.findViewById(id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_private_album;
      TextItemView llPrivateAlbum = rootView.findViewById(id);
      if (llPrivateAlbum == null) {
        break missingId;
      }

      id = R.id.ll_profit;
      LinearLayout llProfit = rootView.findViewById(id);
      if (llProfit == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      TextItemView llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_special;
      LinearLayout llSpecial = rootView.findViewById(id);
      if (llSpecial == null) {
        break missingId;
      }

      id = R.id.ll_user_manual;
      TextItemView llUserManual = rootView.findViewById(id);
      if (llUserManual == null) {
        break missingId;
      }

      id = R.id.ll_user_service;
      TextItemView llUserService = rootView.findViewById(id);
      if (llUserService == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      TextItemView llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_mine;
      LinearLayout llVipMine = rootView.findViewById(id);
      if (llVipMine == null) {
        break missingId;
      }

      id = R.id.ll_vip_service;
      TextItemView llVipService = rootView.findViewById(id);
      if (llVipService == null) {
        break missingId;
      }

      id = R.id.ll_vip_star;
      TextItemView llVipStar = rootView.findViewById(id);
      if (llVipStar == null) {
        break missingId;
      }

      id = R.id.mskill_rec;
      RecyclerView mskillRec = rootView.findViewById(id);
      if (mskillRec == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_diamond;
      RelativeLayout rlDiamond = rootView.findViewById(id);
      if (rlDiamond == null) {
        break missingId;
      }

      id = R.id.rl_gold;
      RelativeLayout rlGold = rootView.findViewById(id);
      if (rlGold == null) {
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

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = rootView.findViewById(id);
      if (tvDiamond == null) {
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

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_set_price;
      TextView tvSetPrice = rootView.findViewById(id);
      if (tvSetPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_type;
      TextView tvVipType = rootView.findViewById(id);
      if (tvVipType == null) {
        break missingId;
      }

      // The view_layer and view_space lookups ask only for a plain View, so a view of any class
      // with these ids satisfies them.
      id = R.id.view_layer;
      View viewLayer = rootView.findViewById(id);
      if (viewLayer == null) {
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

      id = R.id.view_space3;
      View viewSpace3 = rootView.findViewById(id);
      if (viewSpace3 == null) {
        break missingId;
      }

      id = R.id.view_space4;
      View viewSpace4 = rootView.findViewById(id);
      if (viewSpace4 == null) {
        break missingId;
      }

      id = R.id.view_space5;
      View viewSpace5 = rootView.findViewById(id);
      if (viewSpace5 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView is not checked until this
      // point, so a root that is not a FrameLayout passes all the lookups and then fails here. The
      // found card_empty view is not passed; its nested binding is passed in its place.
      return new FragmentMineBinding((FrameLayout) rootView, barrageView, binding_cardEmpty,
          groupAuthed, groupVip, itemSoundAnim, ivAdd, ivAuth, ivAvatar, ivEdit, ivHeaderBlur,
          ivPlay, ivVip, llAlbum, llAuth, llDiamondCenter, llDiamondData, llGift, llGoldTask,
          llLabel, llPrivateAlbum, llProfit, llSetting, llSpecial, llUserManual, llUserService,
          llVip, llVipMine, llVipService, llVipStar, mskillRec, refreshLayout, rlDiamond, rlGold,
          rlVoice, rvPublish, scrollView, tvAdd, tvCall, tvComment, tvDiamond, tvDiscuss, tvDynamic,
          tvGold, tvHeartBeat, tvId, tvInfo, tvLike, tvName, tvRecharge, tvSetPrice, tvVipType,
          viewLayer, viewSpace, viewSpace2, viewSpace3, viewSpace4, viewSpace5);
    }
    // getResourceName returns the full name. For example, a missing tv_name is reported as
    // "com.mirotro.a30seconds:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for every absent view, so a caller that catches it can tell
    // which view was absent only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
