/*
 * Wraps the activity_converse_profit layout, a ConstraintLayout root holding two image views, a
 * title bar, a RecyclerView and three text views. The inflate overloads build the tree and pass
 * its root to bind, which checks all seven children before building the binding. Because the
 * fields are final and assigned once, a binding keeps pointing at the views found during that
 * single bind call. When a child is missing, bind throws with that child's resource name.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityConverseProfitBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return that narrower type without a cast by callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final RecyclerView rvProfit;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfit;

  /**
   * Parameters come in the same order as the lookups in bind.
   */
  private ActivityConverseProfitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBg, @NonNull NormalTitleBar ntb,
      @NonNull RecyclerView rvProfit, @NonNull TextView tvConfirm, @NonNull TextView tvName,
      @NonNull TextView tvProfit) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ntb = ntb;
    this.rvProfit = rvProfit;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvProfit = tvProfit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConverseProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConverseProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params from it while still leaving
    // the root detached.
    View root = inflater.inflate(R.layout.activity_converse_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConverseProfitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, and the first null ends the search; if both tv_confirm and
    // tv_name are absent, only tv_confirm is named.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.rv_profit;
      RecyclerView rvProfit = rootView.findViewById(id);
      if (rvProfit == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityConverseProfitBinding((ConstraintLayout) rootView, ivAvatar, ivBg, ntb,
          rvProfit, tvConfirm, tvName, tvProfit);
    }
    // The resource name comes back in the form package:id/entry, so the message points straight at
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
