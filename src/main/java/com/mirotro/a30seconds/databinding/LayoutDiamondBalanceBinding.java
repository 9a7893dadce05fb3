/*
 * Keeps direct references to the views of the layout_diamond_balance layout, so callers reach them
 * without repeated lookups. inflate builds the view tree and passes it to bind, which can also be
 * called on a tree the caller already holds. bind looks up each required view by ID in a fixed
 * order, then either returns a binding with every field set or throws.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class LayoutDiamondBalanceBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; the six public fields are descendants found
   * under it by findViewById.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiamond;

  private LayoutDiamondBalanceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDiamond,
      @NonNull ImageView ivQuestion, @NonNull LinearLayout llDiamond, @NonNull TextView tvCredit,
      @NonNull TextView tvDesc, @NonNull TextView tvDiamond) {
    this.rootView = rootView;
    this.ivDiamond = ivDiamond;
    this.ivQuestion = ivQuestion;
    this.llDiamond = llDiamond;
    this.tvCredit = tvCredit;
    this.tvDesc = tvDesc;
    this.tvDiamond = tvDiamond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiamondBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiamondBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply layout params; the root is
    // then added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_diamond_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiamondBalanceBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the absent view.
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.id.iv_diamond;
      ImageView ivDiamond = rootView.findViewById(id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_diamond;
      LinearLayout llDiamond = rootView.findViewById(id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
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

      // The root is cast only after all six lookups succeed, so a missing view is reported before
      // a wrong root type would raise ClassCastException.
      return new LayoutDiamondBalanceBinding((RelativeLayout) rootView, ivDiamond, ivQuestion,
          llDiamond, tvCredit, tvDesc, tvDiamond);
    }
    // For example, if tv_desc is absent, the first four lookups succeed, id still holds
    // R.id.tv_desc, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
