/*
 * Wraps the dialog_area_code layout, whose LinearLayout root must contain one RecyclerView with ID
 * rv_area_code; inflate creates the tree and bind checks and casts it.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class DialogAreaCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAreaCode;

  private DialogAreaCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAreaCode) {
    this.rootView = rootView;
    this.rvAreaCode = rvAreaCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, then added to parent only on
    // request; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaCodeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_area_code;
      RecyclerView rvAreaCode = rootView.findViewById(id);
      if (rvAreaCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogAreaCodeBinding((LinearLayout) rootView, rvAreaCode);
    }
    // Only one lookup exists here, so reaching this line always means rv_area_code was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
