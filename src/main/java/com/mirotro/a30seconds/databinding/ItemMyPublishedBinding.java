/*
 * Binds item_my_published by wrapping only its ConstraintLayout root; no child views are bound.
 * inflate inflates the layout, optionally attaches it, and passes the root to bind.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemMyPublishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMyPublishedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPublishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_published, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPublishedBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime. Without this check, casting null would
    // succeed and the binding would hold a null root, so instead it fails at once with the
    // parameter name. A root that is not a ConstraintLayout still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMyPublishedBinding((ConstraintLayout) rootView);
  }
}
