/*
 * Binds the layout_guide_man layout: a ConstraintLayout root with three ImageViews, a LinearLayout
 * and three TextViews. inflate builds the tree and delegates to bind, which also works on a tree
 * the caller already holds. bind casts the root, then resolves each child by ID in a fixed order.
 * It returns a binding whose fields are all non-null, or throws naming the first view it could not
 * find.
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

public final class LayoutGuideManBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed under the root's own field name.
   */
  @NonNull
  public final ConstraintLayout includeLayout;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivInitStart;

  @NonNull
  public final LinearLayout llInitStart;

  @NonNull
  public final TextView tvHint1Include;

  @NonNull
  public final TextView tvHint2Include;

  @NonNull
  public final TextView tvInitStart;

  /**
   * Receives views bind has already verified; the constructor only stores them and checks nothing.
   */
  private LayoutGuideManBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout includeLayout, @NonNull ImageView ivArrow1,
      @NonNull ImageView ivArrow2, @NonNull ImageView ivInitStart,
      @NonNull LinearLayout llInitStart, @NonNull TextView tvHint1Include,
      @NonNull TextView tvHint2Include, @NonNull TextView tvInitStart) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivInitStart = ivInitStart;
    this.llInitStart = llInitStart;
    this.tvHint1Include = tvHint1Include;
    this.tvHint2Include = tvHint2Include;
    this.tvInitStart = tvInitStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with parent used only for layout params. It is attached by
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideManBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error below; success
    // returns from inside it, so the error code runs only on a missing view.
    missingId: {
      // The cast precedes all lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException before any missing-view check.
      ConstraintLayout includeLayout = (ConstraintLayout) rootView;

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

      id = R.id.iv_init_start;
      ImageView ivInitStart = rootView.findViewById(id);
      if (ivInitStart == null) {
        break missingId;
      }

      id = R.id.ll_init_start;
      LinearLayout llInitStart = rootView.findViewById(id);
      if (llInitStart == null) {
        break missingId;
      }

      id = R.id.tv_hint1_include;
      TextView tvHint1Include = rootView.findViewById(id);
      if (tvHint1Include == null) {
        break missingId;
      }

      id = R.id.tv_hint2_include;
      TextView tvHint2Include = rootView.findViewById(id);
      if (tvHint2Include == null) {
        break missingId;
      }

      id = R.id.tv_init_start;
      TextView tvInitStart = rootView.findViewById(id);
      if (tvInitStart == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held in includeLayout; the two
      // fields refer to one view.
      return new LayoutGuideManBinding((ConstraintLayout) rootView, includeLayout, ivArrow1,
          ivArrow2, ivInitStart, llInitStart, tvHint1Include, tvHint2Include, tvInitStart);
    }
    // For example, if tv_hint2_include is absent, the five earlier lookups succeed, id holds
    // R.id.tv_hint2_include, tv_init_start is never searched for, and the message names
    // tv_hint2_include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
