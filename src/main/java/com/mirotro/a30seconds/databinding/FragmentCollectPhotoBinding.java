/*
 * Binds a card-rooted layout with three image views, a RelativeLayout and a text view into one
 * holder of final fields. inflate builds the view tree and hands its root to bind. bind checks
 * each child in a fixed order and either returns the holder or throws a NullPointerException
 * carrying the resource name of the first missing ID. The top element must be a CardView, because
 * bind casts rootView to it.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class FragmentCollectPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoBlur;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Private: bind is the only path that creates instances, so every field is non-null once
   * constructed.
   */
  private FragmentCollectPhotoBinding(@NonNull CardView rootView, @NonNull ImageView ivAuth,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPhotoBlur, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.ivAuth = ivAuth;
    this.ivPhoto = ivPhoto;
    this.ivPhotoBlur = ivPhotoBlur;
    this.rlRoot = rlRoot;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the root gets no layout params from a parent and
    // addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, which bind needs; with true,
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_collect_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path without nesting
    // the checks.
    missingId: {
      id = R.id.iv_auth;
      ImageView ivAuth = (ImageView) rootView.findViewById(id);
      if (ivAuth == null) {
        break missingId;
      }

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

      id = R.id.rl_root;
      RelativeLayout rlRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      // R.id.tv_unlock is also used by other layouts shown here; findViewById searches only
      // rootView's subtree, so the shared ID does not clash.
      id = R.id.tv_unlock;
      TextView tvUnlock = (TextView) rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      return new FragmentCollectPhotoBinding((CardView) rootView, ivAuth, ivPhoto, ivPhotoBlur,
          rlRoot, tvUnlock);
    }
    // getResourceName turns the int ID into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
