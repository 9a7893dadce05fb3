/*
 * Binds the activity_star_tag layout, which has a ConstraintLayout root. It exposes thirteen child
 * views as final non-null fields: eight ImageViews, a LottieAnimationView, a LinearLayout, a
 * RecyclerView and two TextViews. Both inflate overloads share one path: inflate the layout
 * unattached, optionally add it to the parent, then bind. bind looks up the thirteen ids one after
 * another and returns a binding only when all are found; otherwise it throws, naming the first
 * absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mirotro.a30seconds.R;

/**
 * The fields are final and set once by the constructor, so a binding keeps pointing at the same
 * views for its lifetime.
 */
public final class ActivityStarTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivStarPlace;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LottieAnimationView laAw;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so every instance has passed bind's null checks and all thirteen fields are set.
   */
  private ActivityStarTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull ImageView ivRanking,
      @NonNull ImageView ivStar, @NonNull ImageView ivStarPlace, @NonNull ImageView ivVip,
      @NonNull ImageView ivWallet, @NonNull LottieAnimationView laAw,
      @NonNull LinearLayout llLike, @NonNull RecyclerView rv, @NonNull TextView tvCall,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivRanking = ivRanking;
    this.ivStar = ivStar;
    this.ivStarPlace = ivStarPlace;
    this.ivVip = ivVip;
    this.ivWallet = ivWallet;
    this.laAw = laAw;
    this.llLike = llLike;
    this.rv = rv;
    this.tvCall = tvCall;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, and the root gets no parent
   * layout params, so the caller adds getRoot() to a view tree itself.
   */
  @NonNull
  public static ActivityStarTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_star_tag, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the return with id set to that lookup. For example, with la_aw
    // missing, the eight image views are found, id becomes R.id.la_aw, and the error names la_aw.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = (ImageView) rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView ivRanking = (ImageView) rootView.findViewById(id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = (ImageView) rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_star_place;
      ImageView ivStarPlace = (ImageView) rootView.findViewById(id);
      if (ivStarPlace == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = (ImageView) rootView.findViewById(id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.la_aw;
      // The cast needs la_aw to be a LottieAnimationView; a different type throws
      // ClassCastException, not the missing-view error.
      LottieAnimationView laAw = (LottieAnimationView) rootView.findViewById(id);
      if (laAw == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = (LinearLayout) rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = (TextView) rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a root of another
      // type surfaces here as ClassCastException.
      return new ActivityStarTagBinding((ConstraintLayout) rootView, ivAvatar, ivBack, ivFilter,
          ivRanking, ivStar, ivStarPlace, ivVip, ivWallet, laAw, llLike, rv, tvCall, tvNext);
    }
    // Only a break reaches this line, so the message reports just the first missing view, even
    // when later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
