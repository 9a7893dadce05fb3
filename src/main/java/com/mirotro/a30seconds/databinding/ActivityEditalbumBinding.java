/*
 * Binds the activity_editalbum layout: inflate builds the tree, and bind finds four required views
 * under the LinearLayout root in a fixed order. bind throws a NullPointerException naming the
 * first ID not found, so a built instance never holds null.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityEditalbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private ActivityEditalbumBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntb,
      @NonNull RecyclerView rvAlbum, @NonNull TextView tvApprove, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ntb = ntb;
    this.rvAlbum = rvAlbum;
    this.tvApprove = tvApprove;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditalbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root; parent, if given, only
    // supplies layout params, and a true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_editalbum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditalbumBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out skips the return, and id keeps the ID whose lookup failed.
    missingId: {
      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = rootView.findViewById(id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_approve;
      TextView tvApprove = rootView.findViewById(id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityEditalbumBinding((LinearLayout) rootView, ntb, rvAlbum, tvApprove,
          tvSubmit);
    }
    // Example: if ntb and rv_album are found but tv_approve is not, id is R.id.tv_approve and
    // tv_submit is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
