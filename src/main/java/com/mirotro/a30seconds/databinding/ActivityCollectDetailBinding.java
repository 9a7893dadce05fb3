/*
 * Collects the thirteen child views of the activity_collect_detail layout under its FrameLayout
 * root into one object with typed final fields. Besides platform widgets it references a
 * ViewPager2, an IndicatorView, a ScaleRatingBar and the app's own RoundCornerFrameLayout, each
 * found by id with its type taken from the local declaration. Callers inflate through inflate or
 * pass an existing root to bind. The binding exists only if bind finds every id; otherwise bind
 * throws naming the first absent one.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.willy.ratingbar.ScaleRatingBar;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.round.RoundCornerFrameLayout;
import com.zhpan.indicator.IndicatorView;

public final class ActivityCollectDetailBinding implements ViewBinding {
  /**
   * The root is private, so the only access is getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerFrameLayout flVp;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvSkill;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the views in the same order bind finds them; only bind calls it, so no argument is ever
   * null.
   */
  private ActivityCollectDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerFrameLayout flVp, @NonNull IndicatorView indicatorView,
      @NonNull ImageView ivBack, @NonNull ImageView ivGender, @NonNull ImageView ivStart,
      @NonNull LinearLayout llCall, @NonNull ScaleRatingBar ratingBar,
      @NonNull RecyclerView rvSkill, @NonNull TextView tvCredit, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvSkill, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flVp = flVp;
    this.indicatorView = indicatorView;
    this.ivBack = ivBack;
    this.ivGender = ivGender;
    this.ivStart = ivStart;
    this.llCall = llCall;
    this.ratingBar = ratingBar;
    this.rvSkill = rvSkill;
    this.tvCredit = tvCredit;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvSkill = tvSkill;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs;
    // attaching, when asked for, happens through addView.
    View root = inflater.inflate(R.layout.activity_collect_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_vp;
      // findViewById is generic, so the declared type of each local sets the cast; a view whose id
      // matches but whose class differs fails with ClassCastException at this assignment rather
      // than returning null.
      RoundCornerFrameLayout flVp = rootView.findViewById(id);
      if (flVp == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      // For example, a layout missing rating_bar passes the six earlier checks, breaks here with
      // id equal to R.id.rating_bar, and the thrown message names rating_bar.
      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_skill;
      RecyclerView rvSkill = rootView.findViewById(id);
      if (rvSkill == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = rootView.findViewById(id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the cast requires a FrameLayout root.
      return new ActivityCollectDetailBinding((FrameLayout) rootView, flVp, indicatorView, ivBack,
          ivGender, ivStart, llCall, ratingBar, rvSkill, tvCredit, tvDistance, tvName, tvSkill,
          viewPager);
    }
    // The resource name includes package and type, e.g. a missing view_pager is reported as
    // package:id/view_pager, which makes the absent id readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
