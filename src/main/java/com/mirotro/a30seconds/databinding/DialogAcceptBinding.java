/*
 * Binds dialog_accept, a FrameLayout root with nine required descendants: four TextViews, two
 * ImageViews, a LinearLayout, a RelativeLayout and a LottieAnimationView. inflate turns the layout
 * into a view tree and passes it to bind. bind resolves the nine ids in order and stops at the
 * first missing one with a NullPointerException that names it. The resulting object exposes each
 * view as a public final field and the FrameLayout through getRoot.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mirotro.a30seconds.R;

public final class DialogAcceptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final LinearLayout appointTag;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView head;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final ImageView sex;

  /**
   * A LottieAnimationView, so the view with the waveView id must be of that class or the cast at
   * assignment fails.
   */
  @NonNull
  public final LottieAnimationView waveView;

  private DialogAcceptBinding(@NonNull FrameLayout rootView, @NonNull TextView accept,
      @NonNull LinearLayout appointTag, @NonNull TextView distance, @NonNull ImageView head,
      @NonNull RelativeLayout headLayout, @NonNull TextView nickname, @NonNull TextView refuse,
      @NonNull ImageView sex, @NonNull LottieAnimationView waveView) {
    this.rootView = rootView;
    this.accept = accept;
    this.appointTag = appointTag;
    this.distance = distance;
    this.head = head;
    this.headLayout = headLayout;
    this.nickname = nickname;
    this.refuse = refuse;
    this.sex = sex;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. When attachToParent is true, the view is attached by the
    // addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accept;
      TextView accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.appoint_tag;
      LinearLayout appointTag = rootView.findViewById(id);
      if (appointTag == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // head_layout is typed as RelativeLayout. A different view class with this id throws
      // ClassCastException at this assignment rather than taking the missing-id path.
      id = R.id.head_layout;
      RelativeLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = rootView.findViewById(id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.waveView;
      LottieAnimationView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one; all nine child
      // references are non-null here.
      return new DialogAcceptBinding((FrameLayout) rootView, accept, appointTag, distance, head,
          headLayout, nickname, refuse, sex, waveView);
    }
    // Names only the first missing id: if both head and sex are absent, the message ends with
    // package:id/head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
