/*
 * Binds dialog_publish_layout, a FrameLayout root with two LinearLayout children named appoint and
 * dynamic in the code. bind resolves both by ID or throws, and inflate feeds it a freshly built
 * tree.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class DialogPublishLayoutBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot; bind casts the supplied view to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout appoint;

  @NonNull
  public final LinearLayout dynamic;

  private DialogPublishLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout appoint,
      @NonNull LinearLayout dynamic) {
    this.rootView = rootView;
    this.appoint = appoint;
    this.dynamic = dynamic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this FrameLayout; the manual attachment below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_publish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appoint;
      LinearLayout appoint = rootView.findViewById(id);
      if (appoint == null) {
        break missingId;
      }

      id = R.id.dynamic;
      LinearLayout dynamic = rootView.findViewById(id);
      if (dynamic == null) {
        break missingId;
      }

      // A root view of any class other than FrameLayout throws ClassCastException at this cast,
      // after both lookups have already succeeded.
      return new DialogPublishLayoutBinding((FrameLayout) rootView, appoint, dynamic);
    }
    // id names whichever of appoint or dynamic was looked up last, which is the one that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
