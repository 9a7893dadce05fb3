/*
 * Binds the fragment_notifi layout's LinearLayout root and its three required children: record,
 * refreshLayout and rvNotifi. Either inflate method inflates the layout and hands it to bind,
 * which looks the children up in that order and throws a NullPointerException naming the first
 * absent id.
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

public final class FragmentNotifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout record;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNotifi;

  /**
   * Only bind calls this, after all three lookups have succeeded, so every stored view is
   * non-null.
   */
  private FragmentNotifiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout record,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvNotifi) {
    this.rootView = rootView;
    this.record = record;
    this.refreshLayout = refreshLayout;
    this.rvNotifi = rvNotifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout params; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_notifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookup order decides the message: if both refreshLayout and rv_notifi are absent, id
    // holds R.id.refreshLayout when the block breaks, so only refreshLayout is named.
    missingId: {
      id = R.id.record;
      LinearLayout record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_notifi;
      RecyclerView rvNotifi = rootView.findViewById(id);
      if (rvNotifi == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentNotifiBinding((LinearLayout) rootView, record, refreshLayout, rvNotifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
