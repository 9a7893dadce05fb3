/*
 * Binds the activity_call layout to typed view references. inflate inflates the layout without
 * attaching it, adds it to the parent itself when asked, and passes the root to bind. bind looks
 * up every required view by ID in a fixed order and wraps the three included card layouts in their
 * own binding classes. It then either builds the immutable binding through the private constructor
 * or throws when any view is absent. Callers read the public final fields directly and get the
 * root through getRoot.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.willy.ratingbar.ScaleRatingBar;
import com.mirotro.a30seconds.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Instances are created only by bind, after every view has been found, so no field holds null.
 */
public final class ActivityCallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * layout root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cardBalance, cardCallFinish and cardWaiting hold nested bindings for included layouts rather
   * than plain views, giving typed access to their child views.
   */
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
  public final ImageView ivCz;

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
  public final ViewPager2 viewPager;

  /**
   * Private so that bind is the only way to obtain a binding, which ensures every argument was
   * checked for null first.
   */
  private ActivityCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentCallBalancePromptBinding cardBalance,
      @NonNull FragmentCallFinishBinding cardCallFinish,
      @NonNull FragmentCallWaitingBinding cardWaiting, @NonNull EditText etMessage,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivClose, @NonNull ImageView ivCz,
      @NonNull ImageView ivReport, @NonNull LinearLayout llBottom, @NonNull LinearLayout llPl,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTopRight,
      @NonNull ScaleRatingBar ratingBar, @NonNull RecyclerView rvChat,
      @NonNull SwitchCompat switchMic, @NonNull SwitchCompat switchSpeaker,
      @NonNull TextView tvTime, @NonNull TextView tvTimePrice, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardBalance = cardBalance;
    this.cardCallFinish = cardCallFinish;
    this.cardWaiting = cardWaiting;
    this.etMessage = etMessage;
    this.indicatorView = indicatorView;
    this.ivClose = ivClose;
    this.ivCz = ivCz;
    this.ivReport = ivReport;
    this.llBottom = llBottom;
    this.llPl = llPl;
    this.llTime = llTime;
    this.llTopRight = llTopRight;
    this.ratingBar = ratingBar;
    this.rvChat = rvChat;
    this.switchMic = switchMic;
    this.switchSpeaker = switchSpeaker;
    this.tvTime = tvTime;
    this.tvTimePrice = tvTimePrice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied.
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so addView below is the only attachment. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, provided it is a ConstraintLayout containing all the
   * required IDs. Any other root type makes the final cast throw ClassCastException.
   */
  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // not found.
    int id;
    // Any missing view breaks out of this labeled block to the throw below, and only a complete
    // set reaches the return.
    missingId: {
      id = R.id.card_balance;
      View cardBalance = rootView.findViewById(id);
      if (cardBalance == null) {
        break missingId;
      }
      // Each included card is wrapped through its own binding's bind as soon as it is found,
      // before the later lookups run.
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
      // For plain views the typed findViewById result is kept directly. The lookup order decides
      // which ID is reported when several are missing: the first one in this sequence.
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

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All lookups succeeded, so the root is cast to ConstraintLayout and every found view is
      // handed to the constructor.
      return new ActivityCallBinding((ConstraintLayout) rootView, binding_cardBalance,
          binding_cardCallFinish, binding_cardWaiting, etMessage, indicatorView, ivClose, ivCz,
          ivReport, llBottom, llPl, llTime, llTopRight, ratingBar, rvChat, switchMic, switchSpeaker,
          tvTime, tvTimePrice, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/name form, for example one ending
    // in id/rv_chat, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
