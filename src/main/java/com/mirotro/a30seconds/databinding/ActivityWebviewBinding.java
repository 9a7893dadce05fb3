/*
 * Binds the activity_webview layout: a LinearLayout root holding a NormalTitleBar and a
 * ProgressBar. inflate builds the tree and defers to bind, which resolves both ids in order. bind
 * then either returns the binding or throws with the resource name of the first missing id.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final ProgressBar progressbar;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntb,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.ntb = ntb;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by the explicit addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      // Only reached once ntb was found, so a layout lacking both views reports ntb, never
      // progressbar.
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, ntb, progressbar);
    }
    // getResourceName yields the package:type/entry form, e.g. package:id/progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
