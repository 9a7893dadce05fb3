/*
 * Binds the activity_goldoin_history layout, rooted at a LinearLayout, to a nested binding for the
 * included coin view, a NormalTitleBar, a SmartRefreshLayout and a RecyclerView. The inflate
 * overloads create the views and pass the root to bind, which resolves the four IDs in order and
 * constructs the object only once all of them are present. A missing view stops binding with a
 * NullPointerException whose message carries the resource name of the first missing ID.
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

/**
 * 金币历史交易
 *
 */
public final class ActivityGoldoinHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutGoldcoinBalanceBinding includeCoin;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGoldcoinHistory;

  private ActivityGoldoinHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGoldcoinBalanceBinding includeCoin, @NonNull NormalTitleBar ntb,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGoldcoinHistory) {
    this.rootView = rootView;
    this.includeCoin = includeCoin;
    this.ntb = ntb;
    this.refreshLayout = refreshLayout;
    this.rvGoldcoinHistory = rvGoldcoinHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and only then optionally added to parent, so bind always
    // receives the layout's own root, whatever the value of attachToParent.
    View root = inflater.inflate(R.layout.activity_goldoin_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldoinHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_coin;
      View includeCoin = rootView.findViewById(id);
      if (includeCoin == null) {
        break missingId;
      }
      // The included view is bound right away, before ntb is looked up, so any exception from that
      // nested bind appears before the later IDs are checked.
      LayoutGoldcoinBalanceBinding binding_includeCoin = LayoutGoldcoinBalanceBinding.bind(includeCoin);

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

      id = R.id.rv_goldcoin_history;
      RecyclerView rvGoldcoinHistory = rootView.findViewById(id);
      if (rvGoldcoinHistory == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout. A root of another type fails
      // here with a ClassCastException, after all the lookups have succeeded.
      return new ActivityGoldoinHistoryBinding((LinearLayout) rootView, binding_includeCoin, ntb,
          refreshLayout, rvGoldcoinHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
