/*
 * Gives typed access to the root and six children of the layout_guide_woman layout, so callers do
 * not need their own lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each child by ID and hands them to the private constructor, and it can also be called
 * directly on a tree inflated elsewhere. The object only keeps references and never changes the
 * views, so the caller owns the tree and its lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class LayoutGuideWomanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills this with the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout includeLayout;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final TextView tvGoldCoin;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  private LayoutGuideWomanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout includeLayout, @NonNull ImageView ivArrow1,
      @NonNull ImageView ivArrow2, @NonNull LinearLayout llDiamond,
      @NonNull TextView tvGoldCoin, @NonNull TextView tvHint1, @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.llDiamond = llDiamond;
    this.tvGoldCoin = tvGoldCoin;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideWomanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideWomanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout parameters and
    // attaching happens on the next lines; parent must therefore be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_guide_woman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in a fixed order and stops at the first one absent; the root is cast to
   * ConstraintLayout before the block, so a root of another type fails with ClassCastException
   * before any ID is checked.
   */
  @NonNull
  public static LayoutGuideWomanBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    ConstraintLayout includeLayout = (ConstraintLayout) rootView;

    // Holds the ID currently being looked up, so after a break the code below the block knows
    // which view was missing.
    int id;
    missingId: {
      id = R.id.iv_arrow1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.ll_diamond;
      LinearLayout llDiamond = rootView.findViewById(id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.tv_gold_coin;
      TextView tvGoldCoin = rootView.findViewById(id);
      if (tvGoldCoin == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root is passed twice, once as
      // rootView and once as includeLayout.
      return new LayoutGuideWomanBinding((ConstraintLayout) rootView, includeLayout, ivArrow1,
          ivArrow2, llDiamond, tvGoldCoin, tvHint1, tvHint2);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so a missing
    // tv_hint2 gives a message ending in id/tv_hint2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
