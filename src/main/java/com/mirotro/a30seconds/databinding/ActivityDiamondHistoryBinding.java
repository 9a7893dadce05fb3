/*
 * Wraps the activity_diamond_history layout: an included balance section wrapped by a
 * LayoutDiamondBalanceBinding, plus a title bar, a SmartRefreshLayout and a RecyclerView. inflate
 * creates the tree and passes it to bind, which finds and binds the included section first and
 * then resolves the other three views. The binding is built only when every lookup succeeds, and
 * any missing id ends binding with an exception naming it.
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

public final class ActivityDiamondHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding rather than the view itself; its root view is reached through that
   * binding.
   */
  @NonNull
  public final LayoutDiamondBalanceBinding includeDiamond;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDiamondHistory;

  private ActivityDiamondHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDiamondBalanceBinding includeDiamond, @NonNull NormalTitleBar ntb,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDiamondHistory) {
    this.rootView = rootView;
    this.includeDiamond = includeDiamond;
    this.ntb = ntb;
    this.refreshLayout = refreshLayout;
    this.rvDiamondHistory = rvDiamondHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiamondHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiamondHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diamond_history, parent, false);
    if (attachToParent) {
      // Attaching comes before bind, so if a child is missing the root is already in parent when
      // the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_diamond;
      // Typed as plain View because it is passed to the nested bind instead of being stored.
      View includeDiamond = rootView.findViewById(id);
      if (includeDiamond == null) {
        break missingId;
      }
      // Bound at once, so this nested bind runs before ntb, refreshLayout and rv_diamond_history
      // are checked.
      LayoutDiamondBalanceBinding binding_includeDiamond = LayoutDiamondBalanceBinding.bind(includeDiamond);

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      // Uses the id refreshLayout exactly as written; it must match the id in the layout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_diamond_history;
      RecyclerView rvDiamondHistory = rootView.findViewById(id);
      if (rvDiamondHistory == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other type.
      return new ActivityDiamondHistoryBinding((LinearLayout) rootView, binding_includeDiamond, ntb,
          refreshLayout, rvDiamondHistory);
    }
    // Only reached through a break, with id holding the first of the four lookups that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
