/*
 * Binds fragment_official_message_layout, whose root is the refresh layout itself, so the binding
 * holds that one view twice: as the private root and as the public refreshLayout field. Only one
 * child, rv_notifi, is looked up, and bind throws a NullPointerException naming it if it is
 * absent.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirotro.a30seconds.R;

public final class FragmentOfficialMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same object as rootView, so getRoot() and this field return the same instance.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNotifi;

  private FragmentOfficialMessageLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvNotifi) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvNotifi = rvNotifi;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_official_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficialMessageLayoutBinding bind(@NonNull View rootView) {
    // The root view is itself the refresh layout.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // With a single lookup no labeled block is needed; the id is turned into its resource name
    // only when the lookup fails.
    int id = R.id.rv_notifi;
    RecyclerView rvNotifi = rootView.findViewById(id);
    if (rvNotifi == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast above already throws ClassCastException for a root that is not a
    // SmartRefreshLayout, before the lookup runs, so this second cast cannot fail.
    return new FragmentOfficialMessageLayoutBinding((SmartRefreshLayout) rootView, refreshLayout,
        rvNotifi);
  }
}
