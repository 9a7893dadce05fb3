/*
 * Turns the activity_dimond_cashout layout into one object whose final fields hold its views and
 * six included sub-layouts. inflate builds the view tree and passes the root to bind. bind looks
 * up each required ID under that root in a fixed order, wraps each include in its own binding
 * class, and only then calls the private constructor. A lookup that finds nothing ends the walk
 * and throws a NullPointerException naming that ID, so a built instance holds no null field.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

/**
 * Instances exist only through bind, because the constructor is private; each field is then fixed
 * for the life of the object.
 */
public final class ActivityDimondCashoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six include fields are bindings, not views: each included root found by ID is handed to
   * that layout's bind, so its inner views are looked up in the same call.
   */
  @NonNull
  public final LayoutDiamondNotcertifiedBinding includeAuth;

  @NonNull
  public final LayoutDiamondBalanceBinding includeDiamond;

  @NonNull
  public final LayoutDiamondExmineBinding includeExamine;

  @NonNull
  public final LayoutDiamondFailBinding includeFail;

  @NonNull
  public final LayoutDiamondReputationBinding includeReputation;

  @NonNull
  public final LayoutDiamondSuccessBinding includeSuccess;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final NestedScrollView nsRoot;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final RecyclerView rvCashout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvDiamondHistory;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSubmit;

  private ActivityDimondCashoutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDiamondNotcertifiedBinding includeAuth,
      @NonNull LayoutDiamondBalanceBinding includeDiamond,
      @NonNull LayoutDiamondExmineBinding includeExamine,
      @NonNull LayoutDiamondFailBinding includeFail,
      @NonNull LayoutDiamondReputationBinding includeReputation,
      @NonNull LayoutDiamondSuccessBinding includeSuccess, @NonNull LinearLayout llAlipay,
      @NonNull NestedScrollView nsRoot, @NonNull NormalTitleBar ntb,
      @NonNull RecyclerView rvCashout, @NonNull TextView tvAgreement, @NonNull TextView tvAuth,
      @NonNull TextView tvDiamondHistory, @NonNull TextView tvQq, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.includeAuth = includeAuth;
    this.includeDiamond = includeDiamond;
    this.includeExamine = includeExamine;
    this.includeFail = includeFail;
    this.includeReputation = includeReputation;
    this.includeSuccess = includeSuccess;
    this.llAlipay = llAlipay;
    this.nsRoot = nsRoot;
    this.ntb = ntb;
    this.rvCashout = rvCashout;
    this.tvAgreement = tvAgreement;
    this.tvAuth = tvAuth;
    this.tvDiamondHistory = tvDiamondHistory;
    this.tvQq = tvQq;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Hands back the root given to bind, already typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityDimondCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDimondCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root and uses parent only for layout
    // params; adding to parent is done below instead.
    View root = inflater.inflate(R.layout.activity_dimond_cashout, parent, false);
    // A true flag calls addView on parent, so parent must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDimondCashoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, and id still holds the ID of that
    // lookup, which the code after the block reports.
    missingId: {
      id = R.id.include_auth;
      View includeAuth = rootView.findViewById(id);
      if (includeAuth == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any thrown by a nested bind leaves this method
      // unchanged.
      LayoutDiamondNotcertifiedBinding binding_includeAuth = LayoutDiamondNotcertifiedBinding.bind(includeAuth);

      id = R.id.include_diamond;
      View includeDiamond = rootView.findViewById(id);
      if (includeDiamond == null) {
        break missingId;
      }
      LayoutDiamondBalanceBinding binding_includeDiamond = LayoutDiamondBalanceBinding.bind(includeDiamond);

      id = R.id.include_examine;
      View includeExamine = rootView.findViewById(id);
      if (includeExamine == null) {
        break missingId;
      }
      LayoutDiamondExmineBinding binding_includeExamine = LayoutDiamondExmineBinding.bind(includeExamine);

      id = R.id.include_fail;
      View includeFail = rootView.findViewById(id);
      if (includeFail == null) {
        break missingId;
      }
      LayoutDiamondFailBinding binding_includeFail = LayoutDiamondFailBinding.bind(includeFail);

      id = R.id.include_reputation;
      View includeReputation = rootView.findViewById(id);
      if (includeReputation == null) {
        break missingId;
      }
      LayoutDiamondReputationBinding binding_includeReputation = LayoutDiamondReputationBinding.bind(includeReputation);

      id = R.id.include_success;
      View includeSuccess = rootView.findViewById(id);
      if (includeSuccess == null) {
        break missingId;
      }
      LayoutDiamondSuccessBinding binding_includeSuccess = LayoutDiamondSuccessBinding.bind(includeSuccess);

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ns_root;
      NestedScrollView nsRoot = rootView.findViewById(id);
      if (nsRoot == null) {
        break missingId;
      }

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.rv_cashout;
      RecyclerView rvCashout = rootView.findViewById(id);
      if (rvCashout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_diamond_history;
      TextView tvDiamondHistory = rootView.findViewById(id);
      if (tvDiamondHistory == null) {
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

      // Reached only after all fifteen lookups found a view; the LinearLayout cast of rootView is
      // the last thing that can fail before the instance exists.
      return new ActivityDimondCashoutBinding((LinearLayout) rootView, binding_includeAuth,
          binding_includeDiamond, binding_includeExamine, binding_includeFail,
          binding_includeReputation, binding_includeSuccess, llAlipay, nsRoot, ntb, rvCashout,
          tvAgreement, tvAuth, tvDiamondHistory, tvQq, tvSubmit);
    }
    // Example: if include_auth through ll_alipay are found but ns_root is not, the walk stops
    // there and id is R.id.ns_root. getResourceName supplies its package:type/entry name for the
    // message, and later IDs such as ntb are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
