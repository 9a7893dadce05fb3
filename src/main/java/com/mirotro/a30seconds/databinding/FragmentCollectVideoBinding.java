/*
 * Binds a card-rooted layout with a play frame, a cover image, two ImageFilterView images, a
 * progress bar and an unlock text view. It has the same children as FragmentCallVideoBinding
 * except root, space, tvAuth and tvTip, and follows the same flow. inflate hands the tree to bind,
 * bind checks the six IDs in order, and the private constructor stores them. getRoot returns the
 * CardView for the caller to place.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class FragmentCollectVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout cardPlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageFilterView ivPlayer;

  @NonNull
  public final ImageFilterView ivVoice;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Stores the references exactly as bind found them; the parameter order matches the lookup order
   * in bind.
   */
  private FragmentCollectVideoBinding(@NonNull CardView rootView, @NonNull FrameLayout cardPlay,
      @NonNull ImageView ivCover, @NonNull ImageFilterView ivPlayer,
      @NonNull ImageFilterView ivVoice, @NonNull ProgressBar loading, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.cardPlay = cardPlay;
    this.ivCover = ivCover;
    this.ivPlayer = ivPlayer;
    this.ivVoice = ivVoice;
    this.loading = loading;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so addView in the next overload is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs; passing true would hand back parent instead.
    View root = inflater.inflate(R.layout.fragment_collect_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the failing ID in it. The checks run
    // card_play, iv_cover, iv_player, iv_voice, loading, then tv_unlock.
    missingId: {
      id = R.id.card_play;
      FrameLayout cardPlay = (FrameLayout) rootView.findViewById(id);
      if (cardPlay == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageFilterView ivPlayer = (ImageFilterView) rootView.findViewById(id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageFilterView ivVoice = (ImageFilterView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = (TextView) rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new FragmentCollectVideoBinding((CardView) rootView, cardPlay, ivCover, ivPlayer,
          ivVoice, loading, tvUnlock);
    }
    // If getResourceName cannot resolve id, it throws Resources.NotFoundException instead of this
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
