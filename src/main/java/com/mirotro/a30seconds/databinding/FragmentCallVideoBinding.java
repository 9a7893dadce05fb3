/*
 * Binds a card-rooted layout holding a play frame, a cover image, two ImageFilterView images, a
 * progress bar, an inner ConstraintLayout, a spacer and three text views into one holder of final
 * fields. Both inflate overloads end in bind. bind resolves every child once, in a fixed order,
 * and passes them to the private constructor. getRoot then hands back the top CardView for the
 * caller to place.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class FragmentCallVideoBinding implements ViewBinding {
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
  public final ConstraintLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private FragmentCallVideoBinding(@NonNull CardView rootView, @NonNull FrameLayout cardPlay,
      @NonNull ImageView ivCover, @NonNull ImageFilterView ivPlayer,
      @NonNull ImageFilterView ivVoice, @NonNull ProgressBar loading,
      @NonNull ConstraintLayout root, @NonNull Space space, @NonNull TextView tvAuth,
      @NonNull TextView tvTip, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.cardPlay = cardPlay;
    this.ivCover = ivCover;
    this.ivPlayer = ivPlayer;
    this.ivVoice = ivVoice;
    this.loading = loading;
    this.root = root;
    this.space = space;
    this.tvAuth = tvAuth;
    this.tvTip = tvTip;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching: with true, LayoutInflater returns
    // the parent rather than the inflated view, and bind would search the wrong root. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_call_video, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallVideoBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the first view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, so only a complete set of children
    // reaches the constructor and no half-built holder is returned.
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

      // This inner ConstraintLayout under R.id.root is a separate field from rootView, which is
      // the CardView returned by getRoot.
      id = R.id.root;
      ConstraintLayout root = (ConstraintLayout) rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = (TextView) rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = (TextView) rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a CardView; the
      // missing-ID path does not cover that case.
      return new FragmentCallVideoBinding((CardView) rootView, cardPlay, ivCover, ivPlayer, ivVoice,
          loading, root, space, tvAuth, tvTip, tvUnlock);
    }
    // Example: if iv_voice is absent, card_play, iv_cover and iv_player pass, the break leaves id
    // at R.id.iv_voice, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
