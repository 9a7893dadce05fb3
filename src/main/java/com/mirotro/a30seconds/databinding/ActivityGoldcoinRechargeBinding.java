/*
 * Binds the activity_goldcoin_recharge layout, rooted at a LinearLayout, to typed fields: two
 * nested bindings for included layouts, a NormalTitleBar, a RecyclerView and four TextViews. Both
 * inflate overloads lead into bind, which checks the included views first and then the title bar,
 * the list and the text views, in a fixed order. Each included view is passed to its own binding's
 * bind as soon as it is found, so those checks run before the remaining IDs here. The first absent
 * ID stops binding with a NullPointerException that names that ID, and no partly filled object is
 * returned.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

/**
 * 充值金币
 *
 */
public final class ActivityGoldcoinRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the view with ID include_goldcoin rather than the raw view, so
   * callers reach that included layout through its own binding's fields.
   */
  @NonNull
  public final LayoutGoldcoinBalanceBinding includeGoldcoin;

  @NonNull
  public final LayoutDealModeBinding includeMode;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final RecyclerView rvGoldCoin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGoldcoinHistory;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSubmit;

  private ActivityGoldcoinRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGoldcoinBalanceBinding includeGoldcoin,
      @NonNull LayoutDealModeBinding includeMode, @NonNull NormalTitleBar ntb,
      @NonNull RecyclerView rvGoldCoin, @NonNull TextView tvAgreement,
      @NonNull TextView tvGoldcoinHistory, @NonNull TextView tvQq, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.includeGoldcoin = includeGoldcoin;
    this.includeMode = includeMode;
    this.ntb = ntb;
    this.rvGoldCoin = rvGoldCoin;
    this.tvAgreement = tvAgreement;
    this.tvGoldcoinHistory = tvGoldcoinHistory;
    this.tvQq = tvQq;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldcoinRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldcoinRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goldcoin_recharge, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here.
    // The single-argument inflate passes false, so parent may be null on that path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldcoinRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so when a break leaves this labeled block, id still
    // names the view that was not found. For example, if include_mode is absent, the break happens
    // with id equal to R.id.include_mode and the message names include_mode.
    missingId: {
      id = R.id.include_goldcoin;
      View includeGoldcoin = rootView.findViewById(id);
      if (includeGoldcoin == null) {
        break missingId;
      }
      LayoutGoldcoinBalanceBinding binding_includeGoldcoin = LayoutGoldcoinBalanceBinding.bind(includeGoldcoin);

      id = R.id.include_mode;
      View includeMode = rootView.findViewById(id);
      if (includeMode == null) {
        break missingId;
      }
      LayoutDealModeBinding binding_includeMode = LayoutDealModeBinding.bind(includeMode);

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.rv_gold_coin;
      RecyclerView rvGoldCoin = rootView.findViewById(id);
      if (rvGoldCoin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_goldcoin_history;
      TextView tvGoldcoinHistory = rootView.findViewById(id);
      if (tvGoldcoinHistory == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityGoldcoinRechargeBinding((LinearLayout) rootView, binding_includeGoldcoin,
          binding_includeMode, ntb, rvGoldCoin, tvAgreement, tvGoldcoinHistory, tvQq, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
