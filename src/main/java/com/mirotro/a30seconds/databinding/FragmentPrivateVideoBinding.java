/*
 * Binds the fragment_private_video layout: a FrameLayout root holding an empty-state image and a
 * video RecyclerView. inflate produces the root view and hands it to bind, which looks up iv_empty
 * and then rv_video. Only when both are found is the binding built; otherwise a
 * NullPointerException names the first missing id.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class FragmentPrivateVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Private, so every instance comes from bind with both views already checked.
   */
  private FragmentPrivateVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvVideo) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rvVideo = rvVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; the parent only supplies layout params and, when
    // attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_private_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If both views are absent, the break happens at iv_empty, so the message names iv_empty and
    // rv_video is never checked.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new FragmentPrivateVideoBinding((FrameLayout) rootView, ivEmpty, rvVideo);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
