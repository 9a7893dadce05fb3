/*
 * Holds typed references to the child views of the layout_call_finish resource: one ImageView, one
 * LinearLayout, one ScaleRatingBar and three TextViews, plus the ConstraintLayout root. Both
 * inflate overloads end in bind, which looks up every child under the given root and either
 * returns a fully populated binding or throws, so a binding never carries a null field. All fields
 * are final and set once by the private constructor, so an instance stays tied to the one view
 * tree it was built from.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.ScaleRatingBar;
import com.mirotro.a30seconds.R;

public final class LayoutCallFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOppoAvatar;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout llPl;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView tvFinisHint;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOppoName;

  private LayoutCallFinishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOppoAvatar,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout llPl, @NonNull ScaleRatingBar ratingBar,
      @NonNull TextView tvFinisHint, @NonNull TextView tvMessage, @NonNull TextView tvOppoName) {
    this.rootView = rootView;
    this.ivOppoAvatar = ivOppoAvatar;
    this.layout = layout;
    this.llPl = llPl;
    this.ratingBar = ratingBar;
    this.tvFinisHint = tvFinisHint;
    this.tvMessage = tvMessage;
    this.tvOppoName = tvOppoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater can build layout params from
    // parent while attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_call_finish, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallFinishBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_oppo_avatar;
      ImageView ivOppoAvatar = rootView.findViewById(id);
      if (ivOppoAvatar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed in is not a
      // ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ll_pl;
      LinearLayout llPl = rootView.findViewById(id);
      if (llPl == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_finis_hint;
      TextView tvFinisHint = rootView.findViewById(id);
      if (tvFinisHint == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_oppo_name;
      TextView tvOppoName = rootView.findViewById(id);
      if (tvOppoName == null) {
        break missingId;
      }

      return new LayoutCallFinishBinding((ConstraintLayout) rootView, ivOppoAvatar, layout, llPl,
          ratingBar, tvFinisHint, tvMessage, tvOppoName);
    }
    // id still holds the lookup that failed, e.g. R.id.ll_pl if the image view was found but the
    // linear layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
