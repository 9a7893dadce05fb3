/*
 * Binds the dialog_birthday layout, a RelativeLayout root holding two TextViews and a
 * WheelDatePicker from the app's own view.date package. inflate builds the tree and delegates to
 * bind. bind either fills all three fields or throws, naming the first missing view.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.date.WheelDatePicker;

public final class DialogBirthdayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as the app's WheelDatePicker, so a view with this ID of another class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final WheelDatePicker wpDate;

  private DialogBirthdayBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull TextView tvConfirm, @NonNull WheelDatePicker wpDate) {
    this.rootView = rootView;
    this.title = title;
    this.tvConfirm = tvConfirm;
    this.wpDate = wpDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind always receives the layout's own
    // RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order title, tv_confirm, wp_date, so if both title and wp_date are
    // absent, only title is reported.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wp_date;
      WheelDatePicker wpDate = rootView.findViewById(id);
      if (wpDate == null) {
        break missingId;
      }

      return new DialogBirthdayBinding((RelativeLayout) rootView, title, tvConfirm, wpDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
