/*
 * Binds the activity_add_picture layout, whose root must be a RelativeLayout, to five typed view
 * fields. inflate creates the view tree and hands its root to bind. bind looks up iv_add, iv_back,
 * la_diamond, tv_diamond and tv_next in that order. It either returns a complete binding or throws
 * a NullPointerException naming the first absent view.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.AnimationCountView;

public final class ActivityAddPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView laDiamond;

  /**
   * Typed as AnimationCountView, so callers reach that view's own methods without casting.
   */
  @NonNull
  public final AnimationCountView tvDiamond;

  @NonNull
  public final TextView tvNext;

  private ActivityAddPictureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull LottieAnimationView laDiamond,
      @NonNull AnimationCountView tvDiamond, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.laDiamond = laDiamond;
    this.tvDiamond = tvDiamond;
    this.tvNext = tvNext;
  }

  /**
   * Returns the same root instance that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens separately below, so the
    // returned view is always the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_add_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPictureBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.la_diamond;
      LottieAnimationView laDiamond = rootView.findViewById(id);
      if (laDiamond == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      AnimationCountView tvDiamond = rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException when bind is given a view
      // of another type.
      return new ActivityAddPictureBinding((RelativeLayout) rootView, ivAdd, ivBack, laDiamond,
          tvDiamond, tvNext);
    }
    // id holds the resource id of the lookup that failed, because each check assigns it just
    // before calling findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
