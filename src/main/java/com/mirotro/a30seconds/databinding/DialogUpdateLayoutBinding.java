/*
 * Binds dialog_update_layout, a LinearLayout root with three TextViews found by the IDs
 * btn_update, desc and version_code. bind is shared by both inflate overloads and by callers
 * holding an already inflated tree. It fills every field or throws.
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

public final class DialogUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnUpdate is typed TextView, so the view with this ID may be a TextView or any subclass of it,
   * such as Button.
   */
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView versionCode;

  private DialogUpdateLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpdate,
      @NonNull TextView desc, @NonNull TextView versionCode) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.desc = desc;
    this.versionCode = versionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.dialog_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = rootView.findViewById(id);
      if (versionCode == null) {
        break missingId;
      }

      return new DialogUpdateLayoutBinding((LinearLayout) rootView, btnUpdate, desc, versionCode);
    }
    // For example, with btn_update and desc present but version_code absent, id is
    // R.id.version_code here and the message ends with id/version_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
