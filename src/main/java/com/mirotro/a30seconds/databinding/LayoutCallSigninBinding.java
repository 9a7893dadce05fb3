/*
 * Holds typed references to the children of the layout_call_signin resource: two ConstraintLayout
 * Group helpers, two LottieAnimationViews, one ImageView and three TextViews, plus the
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind, which
 * checks all eight children in declaration order before calling the private constructor. Because
 * every lookup must succeed first, a returned binding has no null field, and the rootView and
 * layout fields refer to one object.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mirotro.a30seconds.R;

public final class LayoutCallSigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group and groupDiamond are ConstraintLayout helpers that change the visibility of the views
   * they reference, not containers of them.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupDiamond;

  @NonNull
  public final LottieAnimationView ivBg;

  @NonNull
  public final LottieAnimationView ivBg2;

  @NonNull
  public final ImageView ivCallSignIn;

  /**
   * Same instance as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvGreat;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSuccess2;

  private LayoutCallSigninBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull Group groupDiamond, @NonNull LottieAnimationView ivBg,
      @NonNull LottieAnimationView ivBg2, @NonNull ImageView ivCallSignIn,
      @NonNull ConstraintLayout layout, @NonNull TextView tvGreat, @NonNull TextView tvSuccess,
      @NonNull TextView tvSuccess2) {
    this.rootView = rootView;
    this.group = group;
    this.groupDiamond = groupDiamond;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivCallSignIn = ivCallSignIn;
    this.layout = layout;
    this.tvGreat = tvGreat;
    this.tvSuccess = tvSuccess;
    this.tvSuccess2 = tvSuccess2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.layout_call_signin, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallSigninBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.group;
      // findViewById searches the root and its descendants and yields null when no view has the
      // id, which is what each check here tests for.
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_diamond;
      Group groupDiamond = rootView.findViewById(id);
      if (groupDiamond == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      LottieAnimationView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      LottieAnimationView ivBg2 = rootView.findViewById(id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_call_sign_in;
      ImageView ivCallSignIn = rootView.findViewById(id);
      if (ivCallSignIn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout, even after
      // the earlier lookups succeed.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_great;
      TextView tvGreat = rootView.findViewById(id);
      if (tvGreat == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success2;
      TextView tvSuccess2 = rootView.findViewById(id);
      if (tvSuccess2 == null) {
        break missingId;
      }

      return new LayoutCallSigninBinding((ConstraintLayout) rootView, group, groupDiamond, ivBg,
          ivBg2, ivCallSignIn, layout, tvGreat, tvSuccess, tvSuccess2);
    }
    // With group, groupDiamond and ivBg found but iv_bg2 absent, id is R.id.iv_bg2 and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
