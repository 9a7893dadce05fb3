/*
 * Binds the item_album_edit layout, a ConstraintLayout holding three ImageViews exposed as
 * ivAddPic, ivAuthed and ivDelete. Both inflate overloads funnel into bind, which resolves the
 * views in that order and stops at the first absent id. bind may also be called on a root inflated
 * elsewhere, provided it is a ConstraintLayout containing all three ids.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemAlbumEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddPic;

  @NonNull
  public final ImageView ivAuthed;

  @NonNull
  public final ImageView ivDelete;

  private ItemAlbumEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddPic,
      @NonNull ImageView ivAuthed, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.ivAddPic = ivAddPic;
    this.ivAuthed = ivAuthed;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout parameters from parent but does not add the view. addView below
    // does that only when attachToParent is true, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_album_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_add_pic;
      ImageView ivAddPic = rootView.findViewById(id);
      if (ivAddPic == null) {
        break missingId;
      }

      id = R.id.iv_authed;
      ImageView ivAuthed = rootView.findViewById(id);
      if (ivAuthed == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ItemAlbumEditBinding((ConstraintLayout) rootView, ivAddPic, ivAuthed, ivDelete);
    }
    // Reached only after a break, so id holds the resource id whose lookup returned null.
    // getResourceName turns it into the readable package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
