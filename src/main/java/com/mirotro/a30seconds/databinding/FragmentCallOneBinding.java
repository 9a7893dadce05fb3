/*
 * Binds fragment_call_one to typed fields: a constraint Group, two ImageFilterViews and three
 * TextViews under a ConstraintLayout root. inflate builds the tree from the layout resource and
 * passes the root to bind. bind finds the six children by ID in a fixed order and hands them to
 * the private constructor. The first child not found ends bind with a NullPointerException whose
 * message carries that view's resource name, so callers never receive a binding with a null field.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class FragmentCallOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up and required like the other children, even though it is a ConstraintLayout helper
   * rather than visible content.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageFilterView ivPhoto;

  @NonNull
  public final ImageFilterView ivPhotoAvatar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnlock;

  private FragmentCallOneBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageFilterView ivPhoto, @NonNull ImageFilterView ivPhotoAvatar,
      @NonNull TextView tvHint, @NonNull TextView tvTime, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.group = group;
    this.ivPhoto = ivPhoto;
    this.ivPhotoAvatar = ivPhotoAvatar;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is inflated unattached and then
   * added with parent.addView.
   */
  @NonNull
  public static FragmentCallOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallOneBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Checked in the order group, iv_photo, iv_photo_avatar, tv_hint, tv_time, tv_unlock. If both
    // iv_photo and tv_hint were absent, the exception would name iv_photo, because it fails first.
    missingId: {
      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageFilterView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_avatar;
      ImageFilterView ivPhotoAvatar = rootView.findViewById(id);
      if (ivPhotoAvatar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views; the root cast throws
      // ClassCastException if the top view is not a ConstraintLayout.
      return new FragmentCallOneBinding((ConstraintLayout) rootView, group, ivPhoto, ivPhotoAvatar,
          tvHint, tvTime, tvUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
