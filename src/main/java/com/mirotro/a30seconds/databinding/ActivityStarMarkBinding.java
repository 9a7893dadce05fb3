/*
 * Binds the activity_star_mark layout: a ConstraintLayout root holding a SmartRefreshLayout, a
 * RecyclerView and image and text views, exposed as final fields. inflate builds the layout
 * without letting the inflater attach it, optionally adds it to the parent, and then calls bind.
 * bind resolves each id in a fixed order, and either constructs the binding or throws a
 * NullPointerException naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirotro.a30seconds.R;

/**
 * Every public field is non-null, because the only constructor is private and is reached only
 * after bind has found each view.
 */
public final class ActivityStarMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind makes no cast and accepts a view of any type with the bg_star id.
   */
  @NonNull
  public final View bgStar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStarMark;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip1;

  @NonNull
  public final TextView tvVip2;

  @NonNull
  public final TextView tvVip3;

  private ActivityStarMarkBinding(@NonNull ConstraintLayout rootView, @NonNull View bgStar,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvStarMark, @NonNull TextView tvNum, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvVip1, @NonNull TextView tvVip2,
      @NonNull TextView tvVip3) {
    this.rootView = rootView;
    this.bgStar = bgStar;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvStarMark = rvStarMark;
    this.tvNum = tvNum;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvVip1 = tvVip1;
    this.tvVip2 = tvVip2;
    this.tvVip3 = tvVip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; a given parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.activity_star_mark, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarMarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null one breaks out. For example, a missing tv_tip
    // stops the search after tv_num and reports tv_tip, whatever follows.
    missingId: {
      id = R.id.bg_star;
      View bgStar = rootView.findViewById(id);
      if (bgStar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The cast requires refresh_layout to be a SmartRefreshLayout; another type throws
      // ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_star_mark;
      RecyclerView rvStarMark = (RecyclerView) rootView.findViewById(id);
      if (rvStarMark == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip1;
      TextView tvVip1 = (TextView) rootView.findViewById(id);
      if (tvVip1 == null) {
        break missingId;
      }

      id = R.id.tv_vip2;
      TextView tvVip2 = (TextView) rootView.findViewById(id);
      if (tvVip2 == null) {
        break missingId;
      }

      id = R.id.tv_vip3;
      TextView tvVip3 = (TextView) rootView.findViewById(id);
      if (tvVip3 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view error.
      return new ActivityStarMarkBinding((ConstraintLayout) rootView, bgStar, ivBack, refreshLayout,
          rvStarMark, tvNum, tvTip, tvTitle, tvVip1, tvVip2, tvVip3);
    }
    // Only a break reaches this point, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
