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

/**
 * A view binding class for the layout {@code view_empty_empty.xml}.
 */
public final class ViewEmptyEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTip;

  /**
   * bind() calls this only after every required view was found, so all four references are
   * non-null.
   */
  private ViewEmptyEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvGo, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvGo = tvGo;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ViewEmptyEmptyBinding} without a parent.
   */
  @NonNull
  public static ViewEmptyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewEmptyEmptyBinding} from the layout {@code view_empty_empty.xml}.
   *
   * @param inflater The layout inflater used to inflate the binding.
   * @param parent   The parent ViewGroup of the binding's root view.
   * @param attachToParent A boolean indicating whether the inflated view should be attached to the parent view group. If true, the inflated view will be automatically added to the passed {@code parent}.
   * @return The newly created binding.
   */
  @NonNull
  public static ViewEmptyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent's layout params while still returning the inflated view itself.
    View root = inflater.inflate(R.layout.view_empty_empty, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated root view to a new {@link ViewEmptyEmptyBinding}.
   */
  @NonNull
  public static ViewEmptyEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // layout is the root itself, and is cast before the child lookups run.
      LinearLayout layout = (LinearLayout) rootView;

      // The lookups run in order, tv_go then tv_tip. If both are missing, only tv_go is reported.
      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new ViewEmptyEmptyBinding((LinearLayout) rootView, layout, tvGo, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name, for example "com.mirotro.a30seconds:id/tv_go".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
