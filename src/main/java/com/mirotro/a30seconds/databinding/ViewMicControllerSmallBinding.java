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
 * A view binding class for the layout {@code view_mic_controller_small.xml}.
 */
public final class ViewMicControllerSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivSpeaker2;

  @NonNull
  public final ImageView ivSpeaker3;

  /**
   * The same object as the root; both this field and getRoot() refer to it.
   */
  @NonNull
  public final LinearLayout llController;

  private ViewMicControllerSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSpeaker, @NonNull ImageView ivSpeaker2, @NonNull ImageView ivSpeaker3,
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
   * Inflates {@link ViewMicControllerSmallBinding} without a parent.
   */
  @NonNull
  public static ViewMicControllerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewMicControllerSmallBinding} from the layout {@code view_mic_controller_small.xml}.
   *
   * @param inflater The layout inflater used to inflate the binding.
   * @param parent   The parent ViewGroup of the binding's root view.
   * @param attachToParent A boolean indicating whether the inflated view should be attached to the parent view group. If true, the inflated view will be automatically added to the passed {@code parent}.
   * @return The newly created binding.
   */
  @NonNull
  public static ViewMicControllerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is always the inflated view; parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_mic_controller_small, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated root view to a new {@link ViewMicControllerSmallBinding}.
   */
  @NonNull
  public static ViewMicControllerSmallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in order iv_speaker, iv_speaker2, iv_speaker3, and stop at the first null.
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

      // Cast after the lookups. A non-LinearLayout root with all ids present fails here with
      // ClassCastException.
      LinearLayout llController = (LinearLayout) rootView;

      return new ViewMicControllerSmallBinding((LinearLayout) rootView, ivSpeaker, ivSpeaker2,
          ivSpeaker3, llController);
    }
    // The resolved name, for example "com.mirotro.a30seconds:id/iv_speaker3", goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
