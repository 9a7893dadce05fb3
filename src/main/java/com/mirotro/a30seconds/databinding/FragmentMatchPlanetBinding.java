/*
 * Holds typed references to the views of the fragment_match_planet layout, including two included
 * layouts that are exposed as their own binding objects. The inflate overloads build the tree and
 * pass its root to bind. bind looks up each id in turn and either passes them all to the private
 * constructor or throws, naming the first id it could not find. getRoot returns the top-level
 * ConstraintLayout given to bind.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.CustomViewPager;
import com.mirotro.a30seconds.view.gift.GiftNoticeView;

/**
 * All fields are final and filled only through bind, so each instance stays tied to one inflated
 * tree.
 */
public final class FragmentMatchPlanetBinding implements ViewBinding {
  /**
   * bind casts the root view to ConstraintLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A binding built from the view found under R.id.bar_planet, not the view itself; the same holds
   * for headerPlanet with R.id.header_planet.
   */
  @NonNull
  public final LayoutPlanetBarBinding barPlanet;

  @NonNull
  public final GiftNoticeView giftNoticeView;

  @NonNull
  public final LayoutPlanetHeaderBinding headerPlanet;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivStar;

  /**
   * Distinct from rootView: this is the CoordinatorLayout found by R.id.root within the tree,
   * while rootView is the tree's top-level ConstraintLayout.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final SwitchCompat sMatchMode;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView topMarginView;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentMatchPlanetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayoutPlanetBarBinding barPlanet,
      @NonNull GiftNoticeView giftNoticeView, @NonNull LayoutPlanetHeaderBinding headerPlanet,
      @NonNull ImageView ivFilter, @NonNull ImageView ivSearch, @NonNull ImageView ivStar,
      @NonNull CoordinatorLayout root, @NonNull SwitchCompat sMatchMode,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView topMarginView,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barPlanet = barPlanet;
    this.giftNoticeView = giftNoticeView;
    this.headerPlanet = headerPlanet;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.ivStar = ivStar;
    this.root = root;
    this.sMatchMode = sMatchMode;
    this.toolbarLayout = toolbarLayout;
    this.topMarginView = topMarginView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchPlanetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated view rather than parent; parent,
    // when given, only supplies layout params. Attaching is done by hand before bind, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_planet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchPlanetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is reported below.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id; the order below decides
    // which id is reported when several are missing.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Found as a plain View and then wrapped by the include's binding class; a null here breaks
      // out before that wrapping happens.
      id = R.id.bar_planet;
      View barPlanet = rootView.findViewById(id);
      if (barPlanet == null) {
        break missingId;
      }
      LayoutPlanetBarBinding binding_barPlanet = LayoutPlanetBarBinding.bind(barPlanet);

      id = R.id.gift_notice_view;
      GiftNoticeView giftNoticeView = rootView.findViewById(id);
      if (giftNoticeView == null) {
        break missingId;
      }

      id = R.id.header_planet;
      View headerPlanet = rootView.findViewById(id);
      if (headerPlanet == null) {
        break missingId;
      }
      LayoutPlanetHeaderBinding binding_headerPlanet = LayoutPlanetHeaderBinding.bind(headerPlanet);

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.root;
      CoordinatorLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.s_match_mode;
      SwitchCompat sMatchMode = rootView.findViewById(id);
      if (sMatchMode == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.top_margin_view;
      TextView topMarginView = rootView.findViewById(id);
      if (topMarginView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the bound
      // root is not a ConstraintLayout.
      return new FragmentMatchPlanetBinding((ConstraintLayout) rootView, appBar,
          binding_barPlanet, giftNoticeView, binding_headerPlanet, ivFilter, ivSearch, ivStar,
          root, sMatchMode, toolbarLayout, topMarginView, viewPager);
    }
    // getResourceName turns the id left by the break into a name of the form package:id/entry; for
    // example, a missing iv_search gives a name ending in id/iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
