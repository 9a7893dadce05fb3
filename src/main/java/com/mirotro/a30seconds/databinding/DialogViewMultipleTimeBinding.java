/*
 * Gives typed access to the views of the dialog_view_multiple_time layout. Both inflate overloads
 * build the view tree from that layout and then pass its root to bind. bind looks up the
 * MultipleTimeView, the title and the clear and confirm text views, and wraps them with the
 * LinearLayout root. A layout that lacks any of these four ids therefore fails when bind runs, not
 * later when a field is first used.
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
import com.mirotro.a30seconds.view.MultipleTimeView;

public final class DialogViewMultipleTimeBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleTimeView timeView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  private DialogViewMultipleTimeBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleTimeView timeView, @NonNull TextView title, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.timeView = timeView;
    this.title = title;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewMultipleTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewMultipleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false stops the inflater
    // from attaching the view. Attaching happens only through the addView below, as attachToParent
    // decides.
    View root = inflater.inflate(R.layout.dialog_view_multiple_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewMultipleTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.time_view;
      MultipleTimeView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogViewMultipleTimeBinding((LinearLayout) rootView, timeView, title, tvClear,
          tvConfirm);
    }
    // getResourceName gives the package:type/entry form of the kept id. For example, if tv_clear
    // is the first id not found, the message ends in com.mirotro.a30seconds:id/tv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
