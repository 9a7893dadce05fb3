/*
 * Binds card_appointment_woman, a ConstraintLayout card with thirteen required descendants. These
 * are an AudioView, three ImageFilterViews, five TextViews, a ProgressBar, a CardView, an
 * ImageView and a LinearLayout. inflate builds the tree and passes it to bind, which resolves the
 * ids one by one and throws at the first one that is absent. A binding that is returned therefore
 * has all thirteen fields set, plus the root returned by getRoot.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.AudioView;

public final class CardAppointmentWomanBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the man card, no other field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioView audio;

  @NonNull
  public final ImageFilterView call;

  @NonNull
  public final LinearLayout credit;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ProgressBar loading;

  /**
   * A TextView here, while the field of the same name in CardAppointmentManBinding is an
   * ImageFilterView, so code handling both cards cannot treat the two online fields alike.
   */
  @NonNull
  public final TextView online;

  @NonNull
  public final CardView playerContainer;

  @NonNull
  public final TextView reward;

  @NonNull
  public final ImageFilterView speechType;

  @NonNull
  public final ImageView startPlay;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYue;

  private CardAppointmentWomanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioView audio, @NonNull ImageFilterView call, @NonNull LinearLayout credit,
      @NonNull ImageFilterView ivCover, @NonNull ProgressBar loading, @NonNull TextView online,
      @NonNull CardView playerContainer, @NonNull TextView reward,
      @NonNull ImageFilterView speechType, @NonNull ImageView startPlay,
      @NonNull TextView tvCredit, @NonNull TextView tvTime, @NonNull TextView tvYue) {
    this.rootView = rootView;
    this.audio = audio;
    this.call = call;
    this.credit = credit;
    this.ivCover = ivCover;
    this.loading = loading;
    this.online = online;
    this.playerContainer = playerContainer;
    this.reward = reward;
    this.speechType = speechType;
    this.startPlay = startPlay;
    this.tvCredit = tvCredit;
    this.tvTime = tvTime;
    this.tvYue = tvYue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAppointmentWomanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAppointmentWomanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false: the parent, if given, only shapes the root's layout params. Attaching
    // happens in the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.card_appointment_woman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAppointmentWomanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent; audio is checked
      // first.
      id = R.id.audio;
      AudioView audio = rootView.findViewById(id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.call;
      ImageFilterView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.credit;
      LinearLayout credit = rootView.findViewById(id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageFilterView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.online;
      // The TextView cast is unchecked until this assignment, so an online view of another type
      // throws ClassCastException instead of being reported as missing.
      TextView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.player_container;
      CardView playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.speech_type;
      ImageFilterView speechType = rootView.findViewById(id);
      if (speechType == null) {
        break missingId;
      }

      id = R.id.start_play;
      ImageView startPlay = rootView.findViewById(id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      TextView tvYue = rootView.findViewById(id);
      if (tvYue == null) {
        break missingId;
      }

      // Only reached once all thirteen lookups returned non-null; the root must be a
      // ConstraintLayout or this cast throws.
      return new CardAppointmentWomanBinding((ConstraintLayout) rootView, audio, call, credit,
          ivCover, loading, online, playerContainer, reward, speechType, startPlay, tvCredit,
          tvTime, tvYue);
    }
    // id is the last one assigned before the break, which is the first missing view. For example,
    // a layout without start_play reports package:id/start_play, and the later tv_ ids are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
