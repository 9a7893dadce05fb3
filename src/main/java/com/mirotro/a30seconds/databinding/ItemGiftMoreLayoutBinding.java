/*
 * Binds R.layout.item_gift_more_layout, whose root is a single ImageView with no child views to
 * look up, so the binding holds only that root.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemGiftMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemGiftMoreLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to find there is no labeled block; a null root gets its own
   * NullPointerException with message "rootView", and a root that is not an ImageView fails the
   * cast with ClassCastException.
   */
  @NonNull
  public static ItemGiftMoreLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGiftMoreLayoutBinding((ImageView) rootView);
  }
}
