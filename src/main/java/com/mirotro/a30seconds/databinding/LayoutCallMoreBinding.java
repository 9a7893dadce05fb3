/*
 * Holds typed references to the LottieAnimationView and TextView inside the layout_call_more
 * resource, with its ConstraintLayout root. Either inflate overload inflates the layout and hands
 * the root to bind, which fills the final fields through the private constructor or throws when a
 * child is absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.mirotro.a30seconds.R;

public final class LayoutCallMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView laAw;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvMore;

  private LayoutCallMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView laAw, @NonNull ConstraintLayout layout,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.laAw = laAw;
    this.layout = layout;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_call_more, parent, false);
    if (attachToParent) {
      // Needs parent non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.la_aw;
      LottieAnimationView laAw = rootView.findViewById(id);
      if (laAw == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast; any other view type throws
      // ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      return new LayoutCallMoreBinding((ConstraintLayout) rootView, laAw, layout, tvMore);
    }
    // If tv_more is missing, id was last set to R.id.tv_more, so that resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
