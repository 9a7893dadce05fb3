/*
 * Binds the item_active_img_layout layout: a FrameLayout root with two ImageViews, exposed as
 * activeImg and delBtn. inflate creates the tree and calls bind, which looks up active_img first
 * and del_btn second, so when both are missing the exception names active_img.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemActiveImgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView activeImg;

  @NonNull
  public final ImageView delBtn;

  private ItemActiveImgLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView activeImg,
      @NonNull ImageView delBtn) {
    this.rootView = rootView;
    this.activeImg = activeImg;
    this.delBtn = delBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly. With
    // false, the returned root is left detached for the caller to place.
    View root = inflater.inflate(R.layout.item_active_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveImgLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.active_img;
      ImageView activeImg = rootView.findViewById(id);
      if (activeImg == null) {
        break missingId;
      }

      id = R.id.del_btn;
      ImageView delBtn = rootView.findViewById(id);
      if (delBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemActiveImgLayoutBinding((FrameLayout) rootView, activeImg, delBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
