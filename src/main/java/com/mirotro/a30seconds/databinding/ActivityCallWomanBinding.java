/*
 * Turns the activity_call_woman layout into one object whose final fields hold its views, so
 * callers reach each view without repeated lookups. Either inflate overload inflates the layout
 * and hands its root to bind. bind finds every required ID under that root in a fixed order and
 * wraps the three card IDs in their own binding classes. It builds the instance only once all IDs
 * have been found. The first ID that cannot be found stops the walk and is reported by resource
 * name in a NullPointerException, so an instance never holds a null view.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.willy.ratingbar.ScaleRatingBar;
import com.mirotro.a30seconds.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so every field is set from a finished lookup and never changes.
 */
public final class ActivityCallWomanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentCallBalancePromptBinding cardBalance;

  @NonNull
  public final FragmentCallFinishBinding cardCallFinish;

  @NonNull
  public final FragmentCallWaitingBinding cardWaiting;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageFilterView ivCloseTip;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPl;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTopRight;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SwitchCompat switchMic;

  @NonNull
  public final SwitchCompat switchSpeaker;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimePrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCallWomanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentCallBalancePromptBinding cardBalance,
      @NonNull FragmentCallFinishBinding cardCallFinish,
      @NonNull FragmentCallWaitingBinding cardWaiting, @NonNull EditText etMessage,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivClose,
      @NonNull ImageFilterView ivCloseTip, @NonNull ImageView ivReport,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llPl, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTopRight, @NonNull ScaleRatingBar ratingBar,
      @NonNull RelativeLayout rlTip, @NonNull RecyclerView rvChat, @NonNull SwitchCompat switchMic,
      @NonNull SwitchCompat switchSpeaker, @NonNull TextView tvTime, @NonNull TextView tvTimePrice,
      @NonNull TextView tvTip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardBalance = cardBalance;
    this.cardCallFinish = cardCallFinish;
    this.cardWaiting = cardWaiting;
    this.etMessage = etMessage;
    this.indicatorView = indicatorView;
    this.ivClose = ivClose;
    this.ivCloseTip = ivCloseTip;
    this.ivReport = ivReport;
    this.llBottom = llBottom;
    this.llPl = llPl;
    this.llTime = llTime;
    this.llTopRight = llTopRight;
    this.ratingBar = ratingBar;
    this.rlTip = rlTip;
    this.rvChat = rvChat;
    this.switchMic = switchMic;
    this.switchSpeaker = switchSpeaker;
    this.tvTime = tvTime;
    this.tvTimePrice = tvTimePrice;
    this.tvTip = tvTip;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root that was inflated or passed to bind, already typed as ConstraintLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityCallWomanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallWomanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the layout root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_call_woman, parent, false);
    // A true flag calls addView on parent, so parent must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation happen in bind, so an inflated layout missing a required ID throws
    // here rather than returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static ActivityCallWomanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the return, and falls through
    // to the error path with id still holding the ID that was tried last.
    missingId: {
      id = R.id.card_balance;
      View cardBalance = rootView.findViewById(id);
      if (cardBalance == null) {
        break missingId;
      }
      // Nothing in this method catches exceptions, so anything thrown by
      // FragmentCallBalancePromptBinding.bind passes straight out to the caller.
      FragmentCallBalancePromptBinding binding_cardBalance = FragmentCallBalancePromptBinding.bind(cardBalance);

      id = R.id.card_call_finish;
      View cardCallFinish = rootView.findViewById(id);
      if (cardCallFinish == null) {
        break missingId;
      }
      FragmentCallFinishBinding binding_cardCallFinish = FragmentCallFinishBinding.bind(cardCallFinish);

      id = R.id.card_waiting;
      View cardWaiting = rootView.findViewById(id);
      if (cardWaiting == null) {
        break missingId;
      }
      FragmentCallWaitingBinding binding_cardWaiting = FragmentCallWaitingBinding.bind(cardWaiting);

      id = R.id.et_message;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_tip;
      ImageFilterView ivCloseTip = rootView.findViewById(id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_pl;
      LinearLayout llPl = rootView.findViewById(id);
      if (llPl == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_top_right;
      LinearLayout llTopRight = rootView.findViewById(id);
      if (llTopRight == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.switch_mic;
      SwitchCompat switchMic = rootView.findViewById(id);
      if (switchMic == null) {
        break missingId;
      }

      id = R.id.switch_speaker;
      SwitchCompat switchSpeaker = rootView.findViewById(id);
      if (switchSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_price;
      TextView tvTimePrice = rootView.findViewById(id);
      if (tvTimePrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no constructor argument is null; the
      // cast of rootView to ConstraintLayout is the last check that can fail.
      return new ActivityCallWomanBinding((ConstraintLayout) rootView, binding_cardBalance,
          binding_cardCallFinish, binding_cardWaiting, etMessage, indicatorView, ivClose,
          ivCloseTip, ivReport, llBottom, llPl, llTime, llTopRight, ratingBar, rlTip, rvChat,
          switchMic, switchSpeaker, tvTime, tvTimePrice, tvTip, viewPager);
    }
    // Lookups run in a fixed order, so only the first absent ID is named: if card_balance exists
    // but card_call_finish does not, id is R.id.card_call_finish and no later ID is checked.
    // getResourceName turns the integer into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
