/*
 * Binds the activity_birthday layout, whose root is a ConstraintLayout, to final fields for one
 * ImageView, one LinearLayout, three TextViews and a WheelDatePicker. inflate produces the tree,
 * and bind resolves each id in a fixed order; if one is missing, it throws a NullPointerException
 * with that id's name instead of returning a partial binding.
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
import com.mirotro.a30seconds.view.date.WheelDatePicker;

public final class ActivityBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as WheelDatePicker, so the view under R.id.wp_date must be of that class or a subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final WheelDatePicker wpDate;

  private ActivityBirthdayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llDiamond, @NonNull TextView tvDiamond, @NonNull TextView tvNext,
      @NonNull TextView tvTitle, @NonNull WheelDatePicker wpDate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDiamond = llDiamond;
    this.tvDiamond = tvDiamond;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.wpDate = wpDate;
  }

  /**
   * Returns the ConstraintLayout root, the same view that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, addView is called on
    // parent, so it must not be null.
    View root = inflater.inflate(R.layout.activity_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthdayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup. If, say, tv_next is missing, the block breaks with id at
    // R.id.tv_next, and tv_title and wp_date are never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_diamond;
      LinearLayout llDiamond = rootView.findViewById(id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wp_date;
      WheelDatePicker wpDate = rootView.findViewById(id);
      if (wpDate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityBirthdayBinding((ConstraintLayout) rootView, ivBack, llDiamond, tvDiamond,
          tvNext, tvTitle, wpDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
