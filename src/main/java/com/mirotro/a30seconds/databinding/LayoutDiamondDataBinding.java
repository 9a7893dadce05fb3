/*
 * Binds the layout_diamond_data layout: a ConstraintLayout root holding a RecyclerView and
 * thirteen TextViews, exposed as final fields. inflate creates the tree and delegates to bind,
 * which casts the root, then resolves each child by ID in declaration order. bind returns a fully
 * populated instance or throws, naming the first view it could not find. A caller can therefore
 * rely on every field being non-null once it holds a binding.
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

public final class LayoutDiamondDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, kept under its own name because the root view itself carries an
   * ID-derived field name.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvDiamondAlbum;

  @NonNull
  public final TextView tvDiamondAlbumT;

  @NonNull
  public final TextView tvDiamondT;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitT;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAll;

  @NonNull
  public final TextView tvTimeAllT;

  @NonNull
  public final TextView tvTimeT;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that bind has already found and checked; the constructor itself performs no
   * checks.
   */
  private LayoutDiamondDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView rvTime, @NonNull TextView tvDiamond,
      @NonNull TextView tvDiamondAlbum, @NonNull TextView tvDiamondAlbumT,
      @NonNull TextView tvDiamondT, @NonNull TextView tvFilter, @NonNull TextView tvProfit,
      @NonNull TextView tvProfitT, @NonNull TextView tvTime, @NonNull TextView tvTimeAll,
      @NonNull TextView tvTimeAllT, @NonNull TextView tvTimeT, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.rvTime = rvTime;
    this.tvDiamond = tvDiamond;
    this.tvDiamondAlbum = tvDiamondAlbum;
    this.tvDiamondAlbumT = tvDiamondAlbumT;
    this.tvDiamondT = tvDiamondT;
    this.tvFilter = tvFilter;
    this.tvProfit = tvProfit;
    this.tvProfitT = tvProfitT;
    this.tvTime = tvTime;
    this.tvTimeAll = tvTimeAll;
    this.tvTimeAllT = tvTimeAllT;
    this.tvTimeT = tvTimeT;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiamondDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiamondDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; it is attached afterwards
    // by addView. A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.layout_diamond_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiamondDataBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // The labelled block gives one exit for every failed lookup. The normal path returns from
    // inside it, so the code after the block runs only when a view was not found.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing view can be reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The RecyclerView is stored as found; nothing here gives it an adapter or layout manager.
      id = R.id.rv_time;
      RecyclerView rvTime = rootView.findViewById(id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_diamond_album;
      TextView tvDiamondAlbum = rootView.findViewById(id);
      if (tvDiamondAlbum == null) {
        break missingId;
      }

      id = R.id.tv_diamond_album_t;
      TextView tvDiamondAlbumT = rootView.findViewById(id);
      if (tvDiamondAlbumT == null) {
        break missingId;
      }

      id = R.id.tv_diamond_t;
      TextView tvDiamondT = rootView.findViewById(id);
      if (tvDiamondT == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_t;
      TextView tvProfitT = rootView.findViewById(id);
      if (tvProfitT == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_all;
      TextView tvTimeAll = rootView.findViewById(id);
      if (tvTimeAll == null) {
        break missingId;
      }

      id = R.id.tv_time_all_t;
      TextView tvTimeAllT = rootView.findViewById(id);
      if (tvTimeAllT == null) {
        break missingId;
      }

      id = R.id.tv_time_t;
      TextView tvTimeT = rootView.findViewById(id);
      if (tvTimeT == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in layout, so the root field
      // and the layout field refer to one view.
      return new LayoutDiamondDataBinding((ConstraintLayout) rootView, layout, rvTime, tvDiamond,
          tvDiamondAlbum, tvDiamondAlbumT, tvDiamondT, tvFilter, tvProfit, tvProfitT, tvTime,
          tvTimeAll, tvTimeAllT, tvTimeT, tvTitle);
    }
    // For example, if tv_diamond_album_t is absent, the rv_time, tv_diamond and tv_diamond_album
    // lookups succeed first, id holds R.id.tv_diamond_album_t, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
