/*
 * Binds fragment_call_three to typed fields: a CardView, a constraint Group, three
 * ImageFilterViews, a LinearLayout and three TextViews beneath a ConstraintLayout root. Either
 * inflate overload builds the tree and forwards its root to bind. bind searches the tree for nine
 * children in a fixed order and passes them to the private constructor. Since only bind calls that
 * private constructor, every instance holds non-null views; the first child that cannot be found
 * instead makes bind throw a NullPointerException naming its resource ID.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class FragmentCallThreeBinding implements ViewBinding {
  /**
   * The same object as the root passed to bind, cast to ConstraintLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardPlay;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageFilterView ivPlayer;

  @NonNull
  public final ImageFilterView ivVoice;

  @NonNull
  public final LinearLayout llNotVideo;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Stores references only; bind has already ensured that none is null.
   */
  private FragmentCallThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardPlay, @NonNull Group group, @NonNull ImageFilterView ivCover,
      @NonNull ImageFilterView ivPlayer, @NonNull ImageFilterView ivVoice,
      @NonNull LinearLayout llNotVideo, @NonNull TextView tvHint, @NonNull TextView tvTime,
      @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.cardPlay = cardPlay;
    this.group = group;
    this.ivCover = ivCover;
    this.ivPlayer = ivPlayer;
    this.ivVoice = ivVoice;
    this.llNotVideo = llNotVideo;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root receives no parent layout
   * params.
   */
  @NonNull
  public static FragmentCallThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attaching happens only through addView when attachToParent is
   * true, and that path needs a non-null parent.
   */
  @NonNull
  public static FragmentCallThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallThreeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id is updated before every lookup, so a break leaves it on the failed ID. Lookups run from
    // card_play to tv_unlock, so when several views are missing only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.card_play;
      CardView cardPlay = rootView.findViewById(id);
      if (cardPlay == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageFilterView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageFilterView ivPlayer = rootView.findViewById(id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageFilterView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_not_video;
      LinearLayout llNotVideo = rootView.findViewById(id);
      if (llNotVideo == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      // This cast is the only type check on the root itself; any top view other than a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentCallThreeBinding((ConstraintLayout) rootView, cardPlay, group, ivCover,
          ivPlayer, ivVoice, llNotVideo, tvHint, tvTime, tvUnlock);
    }
    // getResourceName converts the numeric ID into a readable name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
