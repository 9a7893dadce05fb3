/*
 * Binds card_appointment_man, a ConstraintLayout card holding an AudioView, a ShapeableImageView,
 * two ImageFilterViews, a LinearLayout with id credit and five TextViews. inflate produces the
 * tree and delegates to bind. bind resolves ten ids in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that carries that id's resource name. clLayout
 * is not looked up: it is the root itself, so the binding holds the same ConstraintLayout in two
 * fields.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.AudioView;

public final class CardAppointmentManBinding implements ViewBinding {
  /**
   * Same object as clLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioView audio;

  /**
   * Not a child lookup: bind assigns the root view here, so any change made through clLayout, such
   * as padding or listeners, applies to the whole card.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final LinearLayout credit;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageFilterView online;

  @NonNull
  public final ImageFilterView speechType;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYue;

  private CardAppointmentManBinding(@NonNull ConstraintLayout rootView, @NonNull AudioView audio,
      @NonNull ConstraintLayout clLayout, @NonNull LinearLayout credit,
      @NonNull ShapeableImageView ivCover, @NonNull ImageFilterView online,
      @NonNull ImageFilterView speechType, @NonNull TextView tvCredit, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull TextView tvYue) {
    this.rootView = rootView;
    this.audio = audio;
    this.clLayout = clLayout;
    this.credit = credit;
    this.ivCover = ivCover;
    this.online = online;
    this.speechType = speechType;
    this.tvCredit = tvCredit;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvYue = tvYue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAppointmentManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAppointmentManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true, the parent is used for layout params and
    // then receives the view through addView, so it must not be null in that case.
    View root = inflater.inflate(R.layout.card_appointment_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAppointmentManBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio;
      AudioView audio = rootView.findViewById(id);
      if (audio == null) {
        break missingId;
      }

      // clLayout needs no id check because it is the root view cast to ConstraintLayout. A root of
      // another type throws ClassCastException here, before any remaining lookup runs.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.credit;
      LinearLayout credit = rootView.findViewById(id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.online;
      ImageFilterView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.speech_type;
      ImageFilterView speechType = rootView.findViewById(id);
      if (speechType == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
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

      // The root is cast again and passed as both rootView and clLayout; all ten looked-up views
      // are non-null by this point.
      return new CardAppointmentManBinding((ConstraintLayout) rootView, audio, clLayout, credit,
          ivCover, online, speechType, tvCredit, tvName, tvPrice, tvTime, tvYue);
    }
    // id still holds the last id tried, which is the one that failed. For example, if tv_price is
    // absent the message names package:id/tv_price, and tv_time and tv_yue are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
