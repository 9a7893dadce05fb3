/*
 * Looks up the views of the activity_nickname layout once and keeps them in final fields, so
 * callers reach each child without calling findViewById again. Either inflate overload builds the
 * view tree and hands its root to bind. bind can also be called on a tree inflated elsewhere. It
 * resolves the eight children in a fixed order and passes them, with the root, to the private
 * constructor, so an instance exists only when every view was found.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.AnimationCountView;

public final class ActivityNicknameBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, and getRoot returns this narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView laDiamond;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final AnimationCountView tvDiamond;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ActivityNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etNickname, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView laDiamond, @NonNull LinearLayout llDiamond,
      @NonNull AnimationCountView tvDiamond, @NonNull TextView tvNext, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.ivBack = ivBack;
    this.laDiamond = laDiamond;
    this.llDiamond = llDiamond;
    this.tvDiamond = tvDiamond;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so its layout_
    // attributes only take effect once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed but attachToRoot is false, so the inflater builds LayoutParams suited to
    // the parent without attaching. Attaching happens below, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicknameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block ends just before the throw, so a break skips the return and lands on the
    // error path with id still set to the failed lookup.
    missingId: {
      id = R.id.et_nickname;
      AppCompatEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.la_diamond;
      LottieAnimationView laDiamond = rootView.findViewById(id);
      if (laDiamond == null) {
        break missingId;
      }

      id = R.id.ll_diamond;
      LinearLayout llDiamond = rootView.findViewById(id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      AnimationCountView tvDiamond = rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all eight children were found.
      return new ActivityNicknameBinding((ConstraintLayout) rootView, etNickname, ivBack, laDiamond,
          llDiamond, tvDiamond, tvNext, tvTip, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // com.mirotro.a30seconds:id/tv_tip when tv_tip is the first missing view, even if tv_title is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
