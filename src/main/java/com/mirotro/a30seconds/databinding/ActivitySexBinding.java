/*
 * Binds the activity_sex layout's two ImageViews and one TextView to typed fields. inflate builds
 * R.layout.activity_sex, bind looks up the three children, and the private constructor stores them
 * with the LinearLayout root. A missing child makes bind throw a NullPointerException naming that
 * ID, so no instance ever has a null field.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ActivitySexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final TextView tvNext;

  private ActivitySexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMan,
      @NonNull ImageView ivWoman, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the root is added to it with
   * addView after inflating unattached.
   */
  @NonNull
  public static ActivitySexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Lookups run in the order iv_man, iv_woman, tv_next, and the first null breaks out with id
    // still set to that view's ID.
    missingId: {
      id = R.id.iv_man;
      ImageView ivMan = rootView.findViewById(id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      ImageView ivWoman = rootView.findViewById(id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout here, so a layout whose top view is another type
      // fails with ClassCastException even when all three children exist.
      return new ActivitySexBinding((LinearLayout) rootView, ivMan, ivWoman, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
