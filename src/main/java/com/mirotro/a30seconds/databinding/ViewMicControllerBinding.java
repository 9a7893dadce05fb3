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
 * A view binding class for the layout {@code view_mic_controller.xml}.
 */
public final class ViewMicControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivSpeaker2;

  @NonNull
  public final ImageView ivSpeaker3;

  /**
   * Holds the root view, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llController;

  private ViewMicControllerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpeaker,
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

  /**
   * Inflates {@link ViewMicControllerBinding} without a parent.
   */
  @NonNull
  public static ViewMicControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewMicControllerBinding} from the layout {@code view_mic_controller.xml}.
   *
   * @param inflater The layout inflater used to inflate the binding.
   * @param parent   The parent ViewGroup of the binding's root view.
   * @param attachToParent A boolean indicating whether the inflated view should be attached to the parent view group. If true, the inflated view will be automatically added to the passed {@code parent}.
   * @return The newly created binding.
   */
  @NonNull
  public static ViewMicControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps parent's layout params and makes root the
    // inflated view, which bind() needs.
    View root = inflater.inflate(R.layout.view_mic_controller, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated root view to a new {@link ViewMicControllerBinding}.
   */
  @NonNull
  public static ViewMicControllerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The three speaker views are checked in order. The first one absent is the id reported.
      id = R.id.iv_speaker;
      ImageView ivSpeaker = rootView.findViewById(id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_speaker2;
      ImageView ivSpeaker2 = rootView.findViewById(id);
      if (ivSpeaker2 == null) {
        break missingId;
      }

      id = R.id.iv_speaker3;
      ImageView ivSpeaker3 = rootView.findViewById(id);
      if (ivSpeaker3 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. So a missing speaker is reported as a
      // missing view even when the root is not a LinearLayout.
      LinearLayout llController = (LinearLayout) rootView;

      return new ViewMicControllerBinding((LinearLayout) rootView, ivSpeaker, ivSpeaker2,
          ivSpeaker3, llController);
    }
    // Gives a full name such as "com.mirotro.a30seconds:id/iv_speaker2" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
