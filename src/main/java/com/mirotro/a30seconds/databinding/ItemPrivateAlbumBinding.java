/*
 * Binds the item_private_album layout, whose root is a ConstraintLayout, to eleven final fields.
 * Two of these fields are Group helpers and one is a plain View. inflate builds the layout and
 * calls bind. bind searches each id in order and throws a NullPointerException naming the first
 * one it cannot find; otherwise it passes all the views, with the cast root, to the private
 * constructor. getRoot returns that root.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

@SuppressWarnings("unchecked")
public final class ItemPrivateAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * group and groupFailed are ConstraintLayout Group helpers; setting visibility on one applies it
   * to the views that group references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupFailed;

  @NonNull
  public final ImageView ivAuthed;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Bound as a plain View with no cast, so only View methods are available on it.
   */
  @NonNull
  public final View layer;

  @NonNull
  public final TextView tvBrowse;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvVerifyFailed;

  @NonNull
  public final TextView tvVideo;

  private ItemPrivateAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull Group groupFailed, @NonNull ImageView ivAuthed, @NonNull ImageView ivFailed,
      @NonNull ImageView ivPhoto, @NonNull View layer, @NonNull TextView tvBrowse,
      @NonNull TextView tvDiamond, @NonNull TextView tvVerify, @NonNull TextView tvVerifyFailed,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.group = group;
    this.groupFailed = groupFailed;
    this.ivAuthed = ivAuthed;
    this.ivFailed = ivFailed;
    this.ivPhoto = ivPhoto;
    this.layer = layer;
    this.tvBrowse = tvBrowse;
    this.tvDiamond = tvDiamond;
    this.tvVerify = tvVerify;
    this.tvVerifyFailed = tvVerifyFailed;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done separately so bind always
    // gets the layout root. With attachToParent true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_private_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null leaves the block with id set to that view. For
    // example, if iv_photo is missing, the two groups, iv_authed and iv_failed are found, the six
    // later searches are skipped, and the message names iv_photo.
    missingId: {
      id = R.id.group;
      Group group = (Group) rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_failed;
      Group groupFailed = (Group) rootView.findViewById(id);
      if (groupFailed == null) {
        break missingId;
      }

      id = R.id.iv_authed;
      ImageView ivAuthed = (ImageView) rootView.findViewById(id);
      if (ivAuthed == null) {
        break missingId;
      }

      id = R.id.iv_failed;
      ImageView ivFailed = (ImageView) rootView.findViewById(id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layer;
      // No cast is needed because the field's type is View, so any view type with this id is
      // accepted.
      View layer = rootView.findViewById(id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.tv_browse;
      TextView tvBrowse = (TextView) rootView.findViewById(id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = (TextView) rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = (TextView) rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tv_verify_failed;
      TextView tvVerifyFailed = (TextView) rootView.findViewById(id);
      if (tvVerifyFailed == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = (TextView) rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemPrivateAlbumBinding((ConstraintLayout) rootView, group, groupFailed, ivAuthed,
          ivFailed, ivPhoto, layer, tvBrowse, tvDiamond, tvVerify, tvVerifyFailed, tvVideo);
    }
    // Reached only through a break; the id left by the failed lookup is converted to its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
