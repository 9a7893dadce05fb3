/*
 * Binds R.layout.item_gift_info_head_layout, whose FrameLayout root holds an ImageView and two
 * TextViews; inflate builds the tree, and bind resolves image, name and reward or throws naming
 * the first that is absent.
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

/**
 * The IDs image, name and reward are also used by ItemGiftLayoutBinding; each binding searches
 * only under its own root, so the shared names do not collide.
 */
public final class ItemGiftInfoHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reward;

  private ItemGiftInfoHeadLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView reward) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.reward = reward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftInfoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftInfoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by LayoutInflater, so bind always
    // receives the FrameLayout itself; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_gift_info_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftInfoHeadLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.reward;
      TextView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      // If the root is not a FrameLayout this cast throws ClassCastException, but only after all
      // three children were found.
      return new ItemGiftInfoHeadLayoutBinding((FrameLayout) rootView, image, name, reward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
