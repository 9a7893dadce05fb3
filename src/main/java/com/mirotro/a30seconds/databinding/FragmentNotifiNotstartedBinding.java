/*
 * Holds typed references to three child views of the fragment_notifi_notstarted layout, whose root
 * is a LinearLayout. The inflate overloads load the layout and hand its root to bind. bind checks
 * record, refreshLayout and rv_notifi in that order. It stops at the first one that is missing and
 * throws a NullPointerException naming it.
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

/**
 * A view binding for the fragment_notifi_notstarted layout file.
 */
@SuppressWarnings("unused")
public final class FragmentNotifiNotstartedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout record;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNotifi;

  private FragmentNotifiNotstartedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout record, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvNotifi) {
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
  public static FragmentNotifiNotstartedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifiNotstartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifi_notstarted, parent, false);
    // When attaching is requested, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifiNotstartedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID of the view that was
    // not found.
    missingId: {
      id = R.id.record;
      LinearLayout record = rootView.findViewById(R.id.record);
      if (record == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_notifi;
      RecyclerView rvNotifi = rootView.findViewById(R.id.rv_notifi);
      if (rvNotifi == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed. A root of the wrong
      // type therefore surfaces as a ClassCastException only when every ID exists.
      return new FragmentNotifiNotstartedBinding((LinearLayout) rootView, record, refreshLayout,
          rvNotifi);
    }
    // A missing rv_notifi, for example, produces a message ending in ":id/rv_notifi".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
