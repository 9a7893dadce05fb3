/*
 * Binds the layout_call_30s view, a ConstraintLayout root holding a CircularProgressView and time,
 * tip and unlock text views. inflate builds the tree and passes it to bind. bind finds cpb, uses
 * the root itself as layout, then finds tv_time, tv_tip and tv_unlock, and throws a
 * NullPointerException naming the first missing ID.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.CircularProgressView;

public final class LayoutCall30sBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressView cpb;

  /**
   * Same object as rootView and getRoot(), not a separate child, so layout changes made through it
   * apply to the whole root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnlock;

  private LayoutCall30sBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressView cpb, @NonNull ConstraintLayout layout,
      @NonNull TextView tvTime, @NonNull TextView tvTip, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.cpb = cpb;
    this.layout = layout;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCall30sBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCall30sBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_call_30s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCall30sBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cpb;
      CircularProgressView cpb = rootView.findViewById(id);
      if (cpb == null) {
        break missingId;
      }

      // Runs only after cpb is found, so a missing cpb is reported before the root type is
      // checked; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      return new LayoutCall30sBinding((ConstraintLayout) rootView, cpb, layout, tvTime, tvTip,
          tvUnlock);
    }
    // id still holds the ID of the failed lookup, and getResourceName converts it into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
