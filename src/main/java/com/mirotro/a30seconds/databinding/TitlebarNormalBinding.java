/*
 * Wraps the titlebar_normal layout, a FrameLayout root with a right image and back, right and
 * title texts, in typed fields. inflate builds the tree and hands it to bind, which stores the
 * root under a second name and then finds the four children by ID. A missing child stops binding
 * with an exception that names it.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class TitlebarNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root: bind assigns the root view here instead of searching for a child, so
   * commonTitle and getRoot are identical.
   */
  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private TitlebarNormalBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout commonTitle,
      @NonNull ImageView imageRight, @NonNull TextView tvBack, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.imageRight = imageRight;
    this.tvBack = tvBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout parameters during inflation; the later addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.titlebar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root first and then checks image_right, tv_back, tv_right and tv_title in that
   * order.
   */
  @NonNull
  public static TitlebarNormalBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      // Needs no ID and cannot reach a break, so id being unassigned here is allowed; a
      // non-FrameLayout root fails with ClassCastException, and that message carries no ID.
      FrameLayout commonTitle = (FrameLayout) rootView;

      id = R.id.image_right;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // tv_title is checked last, so when several views are missing, the message names an earlier
      // one instead.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as commonTitle.
      return new TitlebarNormalBinding((FrameLayout) rootView, commonTitle, imageRight, tvBack,
          tvRight, tvTitle);
    }
    // Builds the message from the resource name of the last ID tried, for example one ending in
    // id/tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
