/*
 * Binds the fragment_call_photo layout, a CardView root holding a ConstraintLayout with two
 * images, a Space and three TextViews, to typed fields. inflate passes the inflated CardView to
 * bind, which looks up the seven children in field order. bind throws a NullPointerException
 * naming the first missing id, so a returned binding has every field set.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class FragmentCallPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoBlur;

  /**
   * A child ConstraintLayout found by the id root. It is a different view from the CardView that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnlock;

  private FragmentCallPhotoBinding(@NonNull CardView rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPhotoBlur, @NonNull ConstraintLayout root, @NonNull Space space,
      @NonNull TextView tvAuth, @NonNull TextView tvTip, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPhotoBlur = ivPhotoBlur;
    this.root = root;
    this.space = space;
    this.tvAuth = tvAuth;
    this.tvTip = tvTip;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local is the inflated CardView, not the root field, which bind fills later by looking
    // up R.id.root. Attaching by hand requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_blur;
      ImageView ivPhotoBlur = (ImageView) rootView.findViewById(id);
      if (ivPhotoBlur == null) {
        break missingId;
      }

      id = R.id.root;
      // findViewById also matches the view it is called on, so a CardView carrying the id root
      // would be returned here and make this cast fail.
      ConstraintLayout root = (ConstraintLayout) rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = (TextView) rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = (TextView) rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The CardView cast runs only after all seven lookups succeed, so a root of another type
      // fails with ClassCastException, not the missing-view message.
      return new FragmentCallPhotoBinding((CardView) rootView, ivPhoto, ivPhotoBlur, root, space,
          tvAuth, tvTip, tvUnlock);
    }
    // Example: if tv_auth is absent, the block is left with id set to R.id.tv_auth, and that
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
