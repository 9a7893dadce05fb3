/*
 * Binds the dialog_view_time layout. inflate builds the tree, bind finds the TimeSelectorView and
 * the tv_next TextView inside it, and the private constructor stores them with the LinearLayout
 * root. Any child missing from the tree stops bind with a NullPointerException naming its resource
 * ID, so a returned binding always has both fields set.
 */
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
import com.mirotro.a30seconds.view.TimeSelectorView;

public final class DialogViewTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimeSelectorView timeView;

  @NonNull
  public final TextView tvNext;

  private DialogViewTimeBinding(@NonNull LinearLayout rootView, @NonNull TimeSelectorView timeView,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.timeView = timeView;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent only for layout params and attaches through addView when
   * attachToParent is true; that path needs a non-null parent.
   */
  @NonNull
  public static DialogViewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewTimeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id is assigned before each lookup, so after a break it names the view that was absent.
    // time_view is checked first, then tv_next.
    missingId: {
      id = R.id.time_view;
      TimeSelectorView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different top-level type throws ClassCastException.
      return new DialogViewTimeBinding((LinearLayout) rootView, timeView, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
