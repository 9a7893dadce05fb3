/*
 * Gives typed, non-null access to the views of the activity_call_new layout. A caller can inflate
 * the layout through inflate or bind a tree it already has; either way, bind resolves each
 * required ID in a fixed order, turns each included card into its own nested binding and hands all
 * of them to the private constructor. The first ID with no matching view stops the search with a
 * NullPointerException naming that resource. Every field is final, so an instance always reflects
 * the one view tree it was bound to.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.RecycleViewCustomer;
import com.mirotro.a30seconds.view.SpeakerControllerSmallView;
import com.mirotro.a30seconds.view.gift.GiftNoticeView;
import com.zhpan.indicator.IndicatorView;

/**
 * bind is the only path to the private constructor, so an instance never exists with a missing
 * view.
 */
public final class ActivityCallNewBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout; bind casts to this type and throws ClassCastException
   * otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottom;

  /**
   * Holds the nested binding for the view with ID card_30s, not the view itself; the card's own
   * views hang off this object, and its root is that view.
   */
  @NonNull
  public final LayoutCall30sBinding card30s;

  /**
   * Like every card field, this nested binding's bind can throw if the included layout lacks its
   * own required views, before any later top-level ID is checked.
   */
  @NonNull
  public final FragmentCallBalancePromptBinding cardBalance;

  @NonNull
  public final LayoutCallFinishBinding cardCallFinish;

  @NonNull
  public final LayoutCallMoreBinding cardMore;

  @NonNull
  public final LayoutCallSigninBinding cardSignIn;

  @NonNull
  public final LayoutCallTopicBinding cardTopic;

  @NonNull
  public final FragmentCallWaitingBinding cardWaiting;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final GiftNoticeView giftNoticeView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivCloseCall;

  @NonNull
  public final ImageView ivCz;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTopRight;

  @NonNull
  public final RecycleViewCustomer rvChat;

  @NonNull
  public final SpeakerControllerSmallView spv;

  @NonNull
  public final SwitchCompat switchMic;

  @NonNull
  public final ImageView switchSpeaker;

  @NonNull
  public final TextView tvTimeCall;

  @NonNull
  public final TextView tvTimePrice;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the arguments as given; null checks are done earlier in bind, which is why every
   * parameter can be declared non-null.
   */
  private ActivityCallNewBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottom,
      @NonNull LayoutCall30sBinding card30s, @NonNull FragmentCallBalancePromptBinding cardBalance,
      @NonNull LayoutCallFinishBinding cardCallFinish, @NonNull LayoutCallMoreBinding cardMore,
      @NonNull LayoutCallSigninBinding cardSignIn, @NonNull LayoutCallTopicBinding cardTopic,
      @NonNull FragmentCallWaitingBinding cardWaiting, @NonNull EditText etMessage,
      @NonNull GiftNoticeView giftNoticeView, @NonNull IndicatorView indicatorView,
      @NonNull ImageView ivCloseCall, @NonNull ImageView ivCz, @NonNull ImageView ivReport,
      @NonNull ImageView ivTopic, @NonNull LinearLayout llBottom, @NonNull LinearLayout llTopRight,
      @NonNull RecycleViewCustomer rvChat, @NonNull SpeakerControllerSmallView spv,
      @NonNull SwitchCompat switchMic, @NonNull ImageView switchSpeaker,
      @NonNull TextView tvTimeCall, @NonNull TextView tvTimePrice, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.card30s = card30s;
    this.cardBalance = cardBalance;
    this.cardCallFinish = cardCallFinish;
    this.cardMore = cardMore;
    this.cardSignIn = cardSignIn;
    this.cardTopic = cardTopic;
    this.cardWaiting = cardWaiting;
    this.etMessage = etMessage;
    this.giftNoticeView = giftNoticeView;
    this.indicatorView = indicatorView;
    this.ivCloseCall = ivCloseCall;
    this.ivCz = ivCz;
    this.ivReport = ivReport;
    this.ivTopic = ivTopic;
    this.llBottom = llBottom;
    this.llTopRight = llTopRight;
    this.rvChat = rvChat;
    this.spv = spv;
    this.switchMic = switchMic;
    this.switchSpeaker = switchSpeaker;
    this.tvTimeCall = tvTimeCall;
    this.tvTimePrice = tvTimePrice;
    this.viewPager = viewPager;
  }

  /**
   * Always returns the root that bind was given, so it and every field share one view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params. Attaching is forced off and done
    // manually below, because inflate with attaching on would return the parent, and bind needs
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_call_new, parent, false);
    // A true flag with a null parent throws, since addView is called on the parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallNewBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this labeled block with id still set to the ID that found nothing, because
    // it is assigned before each lookup. If both et_message and view_pager are missing, et_message
    // is reported, since it is checked first.
    missingId: {
      id = R.id.bottom;
      // findViewById looks through the root and every descendant, so only one of several views
      // sharing an ID is ever bound.
      Space bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.card_30s;
      View card30s = rootView.findViewById(id);
      if (card30s == null) {
        break missingId;
      }
      // The card is bound straight after it is found, so a failure inside it throws from the
      // nested bind instead of the message below.
      LayoutCall30sBinding binding_card30s = LayoutCall30sBinding.bind(card30s);

      id = R.id.card_balance;
      View cardBalance = rootView.findViewById(id);
      if (cardBalance == null) {
        break missingId;
      }
      FragmentCallBalancePromptBinding binding_cardBalance = FragmentCallBalancePromptBinding.bind(cardBalance);

      id = R.id.card_call_finish;
      View cardCallFinish = rootView.findViewById(id);
      if (cardCallFinish == null) {
        break missingId;
      }
      LayoutCallFinishBinding binding_cardCallFinish = LayoutCallFinishBinding.bind(cardCallFinish);

      id = R.id.card_more;
      View cardMore = rootView.findViewById(id);
      if (cardMore == null) {
        break missingId;
      }
      LayoutCallMoreBinding binding_cardMore = LayoutCallMoreBinding.bind(cardMore);

      id = R.id.card_sign_in;
      View cardSignIn = rootView.findViewById(id);
      if (cardSignIn == null) {
        break missingId;
      }
      LayoutCallSigninBinding binding_cardSignIn = LayoutCallSigninBinding.bind(cardSignIn);

      id = R.id.card_topic;
      View cardTopic = rootView.findViewById(id);
      if (cardTopic == null) {
        break missingId;
      }
      LayoutCallTopicBinding binding_cardTopic = LayoutCallTopicBinding.bind(cardTopic);

      id = R.id.card_waiting;
      View cardWaiting = rootView.findViewById(id);
      if (cardWaiting == null) {
        break missingId;
      }
      FragmentCallWaitingBinding binding_cardWaiting = FragmentCallWaitingBinding.bind(cardWaiting);

      // The remaining views are plain lookups kept as found, with no nested binding.
      id = R.id.et_message;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.gift_notice_view;
      GiftNoticeView giftNoticeView = rootView.findViewById(id);
      if (giftNoticeView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_close_call;
      ImageView ivCloseCall = rootView.findViewById(id);
      if (ivCloseCall == null) {
        break missingId;
      }

      id = R.id.iv_cz;
      ImageView ivCz = rootView.findViewById(id);
      if (ivCz == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      ImageView ivTopic = rootView.findViewById(id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top_right;
      LinearLayout llTopRight = rootView.findViewById(id);
      if (llTopRight == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecycleViewCustomer rvChat = rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.spv;
      SpeakerControllerSmallView spv = rootView.findViewById(id);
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

      id = R.id.tv_time_call;
      TextView tvTimeCall = rootView.findViewById(id);
      if (tvTimeCall == null) {
        break missingId;
      }

      id = R.id.tv_time_price;
      TextView tvTimePrice = rootView.findViewById(id);
      if (tvTimePrice == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; casting the root is the last step that can
      // fail.
      return new ActivityCallNewBinding((ConstraintLayout) rootView, bottom, binding_card30s,
          binding_cardBalance, binding_cardCallFinish, binding_cardMore, binding_cardSignIn,
          binding_cardTopic, binding_cardWaiting, etMessage, giftNoticeView, indicatorView,
          ivCloseCall, ivCz, ivReport, ivTopic, llBottom, llTopRight, rvChat, spv, switchMic,
          switchSpeaker, tvTimeCall, tvTimePrice, viewPager);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tv_time_call, the message reads "Missing required view with ID: " followed by
    // a name ending in id/tv_time_call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
