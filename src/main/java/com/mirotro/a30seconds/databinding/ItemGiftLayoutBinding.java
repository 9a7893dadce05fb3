/*
 * Binds R.layout.item_gift_layout: a FrameLayout root with an ImageView and four TextViews named
 * name, num, onlyTag and reward. inflate builds the tree, and bind looks up the five IDs in that
 * order and hands them to the private constructor, so each field of a built instance is non-null.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  /**
   * Required like the rest: a layout lacking only_tag makes bind throw even when the other four
   * views exist.
   */
  @NonNull
  public final TextView onlyTag;

  @NonNull
  public final TextView reward;

  private ItemGiftLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView num, @NonNull TextView onlyTag,
      @NonNull TextView reward) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.num = num;
    this.onlyTag = onlyTag;
    this.reward = reward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning parent, so bind gets the inflated
    // FrameLayout; parent, when given, still supplies its layout params.
    View root = inflater.inflate(R.layout.item_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * image, name, num, only_tag and reward are checked in this order; with num and reward both
   * gone, id holds R.id.num at the break and the exception names num.
   */
  @NonNull
  public static ItemGiftLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.only_tag;
      TextView onlyTag = rootView.findViewById(id);
      if (onlyTag == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      return new ItemGiftLayoutBinding((FrameLayout) rootView, image, name, num, onlyTag, reward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
