/*
 * Holds the views of the notifi_headview layout: a ConstraintLayout root with an ImageFilterView
 * icon, a FrameLayout and an app text. inflate creates the tree, optionally adds it to a parent,
 * and passes it to bind. bind looks up the three children by ID and stores them through the
 * private constructor.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class NotifiHeadviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final FrameLayout ivIconLayout;

  @NonNull
  public final TextView tvApp;

  private NotifiHeadviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivIcon, @NonNull FrameLayout ivIconLayout,
      @NonNull TextView tvApp) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconLayout = ivIconLayout;
    this.tvApp = tvApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifiHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifiHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately below, and it
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.notifi_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_icon, iv_icon_layout and tv_app in that order and reports only the first one
   * missing.
   */
  @NonNull
  public static NotifiHeadviewBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // ImageFilterView comes from the ConstraintLayout library; the view under iv_icon must be of
      // that class, or the implicit cast throws ClassCastException.
      ImageFilterView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_layout;
      FrameLayout ivIconLayout = rootView.findViewById(id);
      if (ivIconLayout == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = rootView.findViewById(id);
      if (tvApp == null) {
        break missingId;
      }

      return new NotifiHeadviewBinding((ConstraintLayout) rootView, ivIcon, ivIconLayout, tvApp);
    }
    // Converts the failed numeric ID into its resource name, for example one ending in id/tv_app,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
