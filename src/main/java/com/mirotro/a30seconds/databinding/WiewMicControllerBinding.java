/*
 * Binds the wiew_mic_controller layout, a LinearLayout root holding three speaker ImageViews. The
 * inflate overloads load the layout and pass its root to bind. bind looks up iv_speaker,
 * iv_speaker2 and iv_speaker3 in turn and throws a NullPointerException naming the first missing
 * ID. It then reuses the root itself as llController.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

/**
 * A view binding for the wiew_mic_controller layout file.
 */
@SuppressWarnings("unused")
public final class WiewMicControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivSpeaker2;

  @NonNull
  public final ImageView ivSpeaker3;

  /**
   * llController and rootView refer to the same LinearLayout, since bind fills both from one cast
   * of the root.
   */
  @NonNull
  public final LinearLayout llController;

  private WiewMicControllerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpeaker,
      @NonNull ImageView ivSpeaker2, @NonNull ImageView ivSpeaker3,
      @NonNull LinearLayout llController) {
    this.rootView = rootView;
    this.ivSpeaker = ivSpeaker;
    this.ivSpeaker2 = ivSpeaker2;
    this.ivSpeaker3 = ivSpeaker3;
    this.llController = llController;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiewMicControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiewMicControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wiew_mic_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiewMicControllerBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress, so the error path after the block can report the ID
    // that failed.
    int id;
    missingId: {
      id = R.id.iv_speaker;
      ImageView ivSpeaker = rootView.findViewById(R.id.iv_speaker);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_speaker2;
      ImageView ivSpeaker2 = rootView.findViewById(R.id.iv_speaker2);
      if (ivSpeaker2 == null) {
        break missingId;
      }

      id = R.id.iv_speaker3;
      ImageView ivSpeaker3 = rootView.findViewById(R.id.iv_speaker3);
      if (ivSpeaker3 == null) {
        break missingId;
      }

      // No lookup is made for llController, so it can never trigger the missing-ID error; only the
      // cast can fail, with a ClassCastException.
      LinearLayout llController = (LinearLayout) rootView;

      return new WiewMicControllerBinding((LinearLayout) rootView, ivSpeaker, ivSpeaker2,
          ivSpeaker3, llController);
    }
    // A missing iv_speaker3, for example, yields a message ending in ":id/iv_speaker3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
