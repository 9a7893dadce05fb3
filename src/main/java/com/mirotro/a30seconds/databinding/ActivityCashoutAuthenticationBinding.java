/*
 * Groups the views of the activity_cashout_authentication layout into one object, so callers reach
 * them through typed final fields instead of repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root to bind directly. bind looks up seventeen child views by id in a fixed order. It builds the
 * object only when all of them are present; the first absent one ends the lookup with a
 * NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityCashoutAuthenticationBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, so the ViewBinding contract returns the
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvFace;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityCashoutAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCard, @NonNull EditText etName, @NonNull ImageView ivOne,
      @NonNull ImageView ivRight, @NonNull ImageView ivTwo, @NonNull LinearLayout llBind,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llName, @NonNull NormalTitleBar ntb,
      @NonNull TextView tvAccount, @NonNull TextView tvChange, @NonNull TextView tvFace,
      @NonNull TextView tvId, @NonNull TextView tvNext, @NonNull TextView tvStatus,
      @NonNull TextView tvTip, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.etCard = etCard;
    this.etName = etName;
    this.ivOne = ivOne;
    this.ivRight = ivRight;
    this.ivTwo = ivTwo;
    this.llBind = llBind;
    this.llCard = llCard;
    this.llName = llName;
    this.ntb = ntb;
    this.tvAccount = tvAccount;
    this.tvChange = tvChange;
    this.tvFace = tvFace;
    this.tvId = tvId;
    this.tvNext = tvNext;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashoutAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; use the
    // three-argument form when the root will go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashoutAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutInflater returns the layout's own root rather
    // than the parent; parent still supplies layout params, and any attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_cashout_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashoutAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, while id
    // keeps the id that was being looked up.
    missingId: {
      id = R.id.et_card;
      EditText etCard = rootView.findViewById(id);
      // Lookups run in the order written, so when several views are absent only the first in this
      // sequence is reported; with both et_card and tv_tip missing, the message names et_card.
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = rootView.findViewById(id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_face;
      TextView tvFace = rootView.findViewById(id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the cast requires the passed root to
      // be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityCashoutAuthenticationBinding((RelativeLayout) rootView, etCard, etName,
          ivOne, ivRight, ivTwo, llBind, llCard, llName, ntb, tvAccount, tvChange, tvFace, tvId,
          tvNext, tvStatus, tvTip, tvTip2);
    }
    // getResourceName returns the full package:type/entry name, so a missing et_name gives a
    // message ending in id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
