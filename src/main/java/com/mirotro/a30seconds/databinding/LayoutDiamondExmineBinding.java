/*
 * Binds the layout_diamond_exmine layout, whose only named view is its LinearLayout root. bind
 * makes no child lookups, so it cannot fail for a missing view, only for a null root or a root of
 * another type.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class LayoutDiamondExmineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout includeLayout;

  private LayoutDiamondExmineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout includeLayout) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiamondExmineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiamondExmineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_diamond_exmine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiamondExmineBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would be stored
    // silently; the check fails at once with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout includeLayout = (LinearLayout) rootView;

    return new LayoutDiamondExmineBinding((LinearLayout) rootView, includeLayout);
  }
}
