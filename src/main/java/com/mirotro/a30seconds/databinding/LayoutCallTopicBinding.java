/*
 * Holds typed references to the ImageView and three TextViews in the layout_call_topic resource,
 * along with its ConstraintLayout root. Callers get an instance from inflate, which inflates and
 * optionally attaches the layout, or from bind when they already hold the root; bind verifies
 * every child before the private constructor stores them in final fields.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class LayoutCallTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Refers to the root itself, not a child, so layout and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTopic;

  private LayoutCallTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layout, @NonNull TextView tvChange, @NonNull TextView tvSend,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layout = layout;
    this.tvChange = tvChange;
    this.tvSend = tvSend;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_call_topic, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent throws NullPointerException here; otherwise the new
      // root is added after any existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallTopicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      return new LayoutCallTopicBinding((ConstraintLayout) rootView, ivClose, layout, tvChange,
          tvSend, tvTopic);
    }
    // id names the first failed lookup; if only tv_send is absent, the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
