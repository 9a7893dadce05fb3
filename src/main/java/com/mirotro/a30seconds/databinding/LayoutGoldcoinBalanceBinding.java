/*
 * Binds the layout_goldcoin_balance layout: a RelativeLayout root with two ImageViews, a
 * LinearLayout and a TextView. inflate builds the tree and passes it to bind. bind searches for
 * each view in order, tracking the current ID so a failure names the first absent one, and casts
 * the root only when all four have been found.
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

public final class LayoutGoldcoinBalanceBinding implements ViewBinding {
  /**
   * The top of the tree, returned by getRoot; the public fields are descendants found under it.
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
  public final TextView tvGoldIcon;

  private LayoutGoldcoinBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDiamond, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llDiamond, @NonNull TextView tvGoldIcon) {
    this.rootView = rootView;
    this.ivDiamond = ivDiamond;
    this.ivQuestion = ivQuestion;
    this.llDiamond = llDiamond;
    this.tvGoldIcon = tvGoldIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoldcoinBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoldcoinBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params during inflation and receives the root through addView only
    // when attachToParent is true; in that case it must not be null.
    View root = inflater.inflate(R.layout.layout_goldcoin_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoldcoinBalanceBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is reassigned before every lookup, and the only route out of this block other than the
    // return is a break. The code after the block therefore always sees the ID of the view that
    // was missing.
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

      id = R.id.tv_gold_icon;
      TextView tvGoldIcon = rootView.findViewById(id);
      if (tvGoldIcon == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after the four lookups succeed, so a missing view is
      // reported before a wrong root type could raise ClassCastException.
      return new LayoutGoldcoinBalanceBinding((RelativeLayout) rootView, ivDiamond, ivQuestion,
          llDiamond, tvGoldIcon);
    }
    // For example, if ll_diamond is absent, iv_diamond and iv_question are found first, id holds
    // R.id.ll_diamond, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
