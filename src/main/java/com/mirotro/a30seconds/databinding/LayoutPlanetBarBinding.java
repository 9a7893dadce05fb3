/*
 * Gives typed access to the layout_planet_bar layout: a ConstraintLayout root with a start image,
 * a LinearLayout, two start texts and a MatchPlanetsView. inflate builds the tree, optionally adds
 * it to a parent, and hands it to bind. bind resolves the five children by ID and passes them,
 * with the root, to the private constructor. Callers can also call bind on a tree they have
 * already inflated.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.planet.view.MatchPlanetsView;

public final class LayoutPlanetBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final MatchPlanetsView planetView;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartHint;

  private LayoutPlanetBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStart,
      @NonNull LinearLayout llStart, @NonNull MatchPlanetsView planetView,
      @NonNull TextView tvStart, @NonNull TextView tvStartHint) {
    this.rootView = rootView;
    this.ivStart = ivStart;
    this.llStart = llStart;
    this.planetView = planetView;
    this.tvStart = tvStart;
    this.tvStartHint = tvStartHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanetBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanetBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; adding to it happens
    // separately, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_planet_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_start, ll_start, planet_view, tv_start, tv_start_hint, and only
   * the first missing one is reported, even if several are absent.
   */
  @NonNull
  public static LayoutPlanetBarBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.planet_view;
      // findViewById is generic, so its result is assigned straight to MatchPlanetsView; a view
      // with this ID but a different type fails with ClassCastException instead of the missing-ID
      // exception.
      MatchPlanetsView planetView = rootView.findViewById(id);
      if (planetView == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_hint;
      TextView tvStartHint = rootView.findViewById(id);
      if (tvStartHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found.
      return new LayoutPlanetBarBinding((ConstraintLayout) rootView, ivStart, llStart, planetView,
          tvStart, tvStartHint);
    }
    // The message names the entry of the first failed lookup, for example one ending in
    // id/planet_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
