/*
 * Wraps the view_empty_appoint layout, a LinearLayout root with a publish button text and a tip
 * text, in typed fields. inflate creates the tree and passes it to bind, which stores the root
 * under a second name and finds the two children by ID.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ViewEmptyAppointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root itself here, so layout and getRoot refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView publishBtn;

  @NonNull
  public final TextView tvTip;

  private ViewEmptyAppointBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView publishBtn, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.layout = layout;
    this.publishBtn = publishBtn;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.view_empty_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root first, then checks publish_btn and tv_tip in that order, stopping at the first
   * one missing.
   */
  @NonNull
  public static ViewEmptyAppointBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      // Comes before any lookup and needs no ID; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.publish_btn;
      TextView publishBtn = rootView.findViewById(id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when both children were found; the root is passed both as rootView and as
      // layout.
      return new ViewEmptyAppointBinding((LinearLayout) rootView, layout, publishBtn, tvTip);
    }
    // Maps the failed ID to its resource name, so a missing tv_tip yields a message ending in
    // id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
