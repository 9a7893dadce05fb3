/*
 * Holds typed references to two TextViews in the layout_dialog_kickout resource and its
 * LinearLayout root. The inflate overloads inflate the layout and pass the root to bind, which
 * finds both children or throws before any binding is built.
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

public final class LayoutDialogKickoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView ok;

  private LayoutDialogKickoutBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull TextView ok) {
    this.rootView = rootView;
    this.message = message;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogKickoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogKickoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is handled by the flag check.
    View root = inflater.inflate(R.layout.layout_dialog_kickout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogKickoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new LayoutDialogKickoutBinding((LinearLayout) rootView, message, ok);
    }
    // If message is absent, the labeled block is left with id equal to R.id.message, and ok is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
