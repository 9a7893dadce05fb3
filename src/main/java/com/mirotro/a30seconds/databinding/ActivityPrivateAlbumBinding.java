/*
 * Binds the activity_private_album layout, a LinearLayout root holding a NormalTitleBar, a
 * SmartRefreshLayout and a RecyclerView. The inflate overloads create the tree and pass it to
 * bind. bind finds the three children by ID, in that order, and returns an instance holding them,
 * or throws a NullPointerException naming the first ID it could not find.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityPrivateAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAlbum;

  private ActivityPrivateAlbumBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntb,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAlbum) {
    this.rootView = rootView;
    this.ntb = ntb;
    this.refreshLayout = refreshLayout;
    this.rvAlbum = rvAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are ignored and the returned view is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout's own LinearLayout, which bind
    // then requires.
    View root = inflater.inflate(R.layout.activity_private_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = rootView.findViewById(id);
      if (rvAlbum == null) {
        break missingId;
      }

      return new ActivityPrivateAlbumBinding((LinearLayout) rootView, ntb, refreshLayout, rvAlbum);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null, for
    // example R.id.rv_album when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
