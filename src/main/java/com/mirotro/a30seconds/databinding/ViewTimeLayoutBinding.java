package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.itheima.wheelpicker.WheelPicker;
import com.mirotro.a30seconds.R;

/**
 * A view binding class for the layout {@code view_time_layout.xml}.
 */
public final class ViewTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelPicker hours;

  @NonNull
  public final WheelPicker minutes;

  private ViewTimeLayoutBinding(@NonNull FrameLayout rootView, @NonNull WheelPicker hours,
      @NonNull WheelPicker minutes) {
    this.rootView = rootView;
    this.hours = hours;
    this.minutes = minutes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ViewTimeLayoutBinding} without a parent.
   */
  @NonNull
  public static ViewTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewTimeLayoutBinding} from the layout {@code view_time_layout.xml}.
   *
   * @param inflater The layout inflater used to inflate the binding.
   * @param parent   The parent ViewGroup of the binding's root view.
   * @param attachToParent A boolean indicating whether the inflated view should be attached to the parent view group. If true, the inflated view will be automatically added to the passed {@code parent}.
   * @return The newly created binding.
   */
  @NonNull
  public static ViewTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so bind() receives the FrameLayout root
    // and not parent.
    View root = inflater.inflate(R.layout.view_time_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated root view to a new {@link ViewTimeLayoutBinding}.
   */
  @NonNull
  public static ViewTimeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // hours is checked before minutes. If both are missing, only hours is reported.
      id = R.id.hours;
      // A view with this id that is not a WheelPicker throws ClassCastException on assignment.
      WheelPicker hours = rootView.findViewById(id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      WheelPicker minutes = rootView.findViewById(id);
      if (minutes == null) {
        break missingId;
      }

      // FrameLayout is cast only here, so missing pickers are reported before a wrong root type.
      return new ViewTimeLayoutBinding((FrameLayout) rootView, hours, minutes);
    }
    // The resolved name, for example "com.mirotro.a30seconds:id/minutes", ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
