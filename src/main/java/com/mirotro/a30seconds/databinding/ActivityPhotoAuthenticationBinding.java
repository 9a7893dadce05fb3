/*
 * Turns an inflated activity_photo_authentication tree into a binding object through a fixed path.
 * Either inflate overload creates the tree, then bind resolves the nine children in declaration
 * order and passes them to the private constructor. A lookup that fails ends bind at its error
 * path, which names only that first missing id. The class keeps no state beyond the final view
 * references set once in the constructor.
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

/**
 * Holds the views of activity_photo_authentication as fields. bind either sets all nine non-null
 * views or throws, so callers need no null checks.
 */
public final class ActivityPhotoAuthenticationBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout's root to that class, so the root
   * element must really be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSample;

  /**
   * The four tip containers are separate fields looked up one by one, from ll_tip through ll_tip4,
   * and each id must exist on its own.
   */
  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llTip2;

  @NonNull
  public final LinearLayout llTip3;

  @NonNull
  public final LinearLayout llTip4;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvNext;

  /**
   * Parameter order must match the argument order in bind. Most arguments share the ImageView or
   * LinearLayout type, so a swap would compile and bind the wrong view.
   */
  private ActivityPhotoAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPhoto, @NonNull ImageView ivSample,
      @NonNull LinearLayout llTip, @NonNull LinearLayout llTip2, @NonNull LinearLayout llTip3,
      @NonNull LinearLayout llTip4, @NonNull TextView tvDiamond, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.ivSample = ivSample;
    this.llTip = llTip;
    this.llTip2 = llTip2;
    this.llTip3 = llTip3;
    this.llTip4 = llTip4;
    this.tvDiamond = tvDiamond;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes produce no LayoutParams until a caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, since attachToRoot is false. Attaching is done
    // explicitly below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this block skips the constructor call and reaches the throw with id set to the
    // view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      ImageView ivSample = rootView.findViewById(id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ll_tip2;
      LinearLayout llTip2 = rootView.findViewById(id);
      if (llTip2 == null) {
        break missingId;
      }

      id = R.id.ll_tip3;
      LinearLayout llTip3 = rootView.findViewById(id);
      if (llTip3 == null) {
        break missingId;
      }

      id = R.id.ll_tip4;
      LinearLayout llTip4 = rootView.findViewById(id);
      if (llTip4 == null) {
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

      // Casts the root itself. A layout whose root is not a RelativeLayout fails with
      // ClassCastException here, not with the missing-view message.
      return new ActivityPhotoAuthenticationBinding((RelativeLayout) rootView, ivBack, ivPhoto,
          ivSample, llTip, llTip2, llTip3, llTip4, tvDiamond, tvNext);
    }
    // The message carries the full resource name, e.g. com.mirotro.a30seconds:id/iv_sample when
    // iv_back and iv_photo were found but iv_sample was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
