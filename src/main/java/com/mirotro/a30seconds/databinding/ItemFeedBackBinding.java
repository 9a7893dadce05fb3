/*
 * Binds R.layout.item_feed_back: inflate builds the tree, and bind finds its two required
 * ImageViews under a RelativeLayout root, throwing as soon as either is absent.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemFeedBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddPic;

  @NonNull
  public final ImageView ivDelete;

  private ItemFeedBackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddPic,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.ivAddPic = ivAddPic;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds to parent by hand, so the returned root is the layout's
    // own top view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivAddPic before ivDelete, so if both are missing the message names iv_add_pic; the
   * RelativeLayout cast runs only after both are found.
   */
  @NonNull
  public static ItemFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_add_pic;
      ImageView ivAddPic = rootView.findViewById(id);
      if (ivAddPic == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ItemFeedBackBinding((RelativeLayout) rootView, ivAddPic, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the absent ID, not its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
