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
 * A view binding class for the layout {@code view_empty_publish.xml}.
 */
public final class ViewEmptyPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTip;

  /**
   * bind() only reaches this constructor once both tv_go and tv_tip were found.
   */
  private ViewEmptyPublishBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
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
   * Inflates {@link ViewEmptyPublishBinding} without a parent.
   */
  @NonNull
  public static ViewEmptyPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewEmptyPublishBinding} from the layout {@code view_empty_publish.xml}.
   *
   * @param inflater The layout inflater used to inflate the binding.
   * @param parent   The parent ViewGroup of the binding's root view.
   * @param attachToParent A boolean indicating whether the inflated view should be attached to the parent view group. If true, the inflated view will be automatically added to the passed {@code parent}.
   * @return The newly created binding.
   */
  @NonNull
  public static ViewEmptyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand. That way bind() always receives the
    // inflated root and not parent.
    View root = inflater.inflate(R.layout.view_empty_publish, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated root view to a new {@link ViewEmptyPublishBinding}.
   */
  @NonNull
  public static ViewEmptyPublishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before either id is checked.
      LinearLayout layout = (LinearLayout) rootView;

      // findViewById searches the root and its descendants. A view with this id but of another
      // type throws ClassCastException on assignment.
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

      return new ViewEmptyPublishBinding((LinearLayout) rootView, layout, tvGo, tvTip);
    }
    // Only the first missing id reaches this point; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
