/*
 * Binds the fragment_private_album layout: a ConstraintLayout root holding a photo RecyclerView
 * and an empty-state TextView. Either inflate method inflates the layout and passes it to bind,
 * which looks up rv_photo and then tv_empty. The binding is created only when both exist;
 * otherwise a NullPointerException names the first one missing.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class FragmentPrivateAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, reached only from bind once both children are known to be non-null.
   */
  private FragmentPrivateAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvPhoto = rvPhoto;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout params; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_private_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateAlbumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If both views are absent, id still holds R.id.rv_photo at the break, so tv_empty is never
    // checked or named.
    missingId: {
      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentPrivateAlbumBinding((ConstraintLayout) rootView, rvPhoto, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
