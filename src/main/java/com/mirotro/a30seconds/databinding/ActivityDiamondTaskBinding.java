/*
 * Binds the views of the activity_diamond_task layout to typed final fields so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which finds eleven required views by id and passes them with the root to the private
 * constructor. bind may also be called directly on a tree inflated elsewhere. A missing view stops
 * construction with an exception naming the first absent id, so a returned binding never holds a
 * null field.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityDiamondTaskBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvDiamondHistory;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Private so every instance comes from bind, which has already checked each argument against
   * null; the fields are assigned once and never changed.
   */
  private ActivityDiamondTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDiamond,
      @NonNull LinearLayout llDiamond, @NonNull NormalTitleBar ntb, @NonNull RecyclerView rvTask,
      @NonNull TextView tvAuth, @NonNull TextView tvDesc, @NonNull TextView tvDiamond,
      @NonNull TextView tvDiamondHistory, @NonNull TextView tvExchange, @NonNull TextView tvTip,
      @NonNull TextView tvWithdrawal) {
    this.rootView = rootView;
    this.ivDiamond = ivDiamond;
    this.llDiamond = llDiamond;
    this.ntb = ntb;
    this.rvTask = rvTask;
    this.tvAuth = tvAuth;
    this.tvDesc = tvDesc;
    this.tvDiamond = tvDiamond;
    this.tvDiamondHistory = tvDiamondHistory;
    this.tvExchange = tvExchange;
    this.tvTip = tvTip;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityDiamondTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiamondTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself
    // rather than the parent; parent still supplies layout params for the root, and attaching is
    // done by hand with addView when requested.
    View root = inflater.inflate(R.layout.activity_diamond_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondTaskBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed check jump to the shared error path below with id still
    // holding the failing lookup. For example, if tv_tip is absent, the nine checks before it
    // pass, id is R.id.tv_tip at the break, and tv_withdrawal is never looked up.
    missingId: {
      id = R.id.iv_diamond;
      ImageView ivDiamond = rootView.findViewById(id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.ll_diamond;
      LinearLayout llDiamond = rootView.findViewById(id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_diamond_history;
      TextView tvDiamondHistory = rootView.findViewById(id);
      if (tvDiamondHistory == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires rootView to be a
      // LinearLayout, so binding a tree whose root is another type throws ClassCastException.
      return new ActivityDiamondTaskBinding((LinearLayout) rootView, ivDiamond, llDiamond, ntb,
          rvTask, tvAuth, tvDesc, tvDiamond, tvDiamondHistory, tvExchange, tvTip, tvWithdrawal);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
