/*
 * Binds fragment_call_finish, whose top view is a ConstraintLayout, to typed fields. bind treats
 * that root itself as balanceLayout, then looks up the two TextViews beneath it. The private
 * constructor stores the root twice, once as rootView and once as balanceLayout. A missing
 * TextView makes bind throw a NullPointerException naming its ID.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class FragmentCallFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final TextView tvFinisHint;

  @NonNull
  public final TextView tvTime;

  private FragmentCallFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout balanceLayout, @NonNull TextView tvFinisHint,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.balanceLayout = balanceLayout;
    this.tvFinisHint = tvFinisHint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallFinishBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      // balanceLayout is the root itself, taken by cast rather than by lookup, so it can never be
      // reported missing; a root of another type fails here with ClassCastException.
      ConstraintLayout balanceLayout = (ConstraintLayout) rootView;

      // From here id tracks the current lookup. If tv_finis_hint is absent, the message names it
      // before tv_time is tried.
      id = R.id.tv_finis_hint;
      TextView tvFinisHint = rootView.findViewById(id);
      if (tvFinisHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragmentCallFinishBinding((ConstraintLayout) rootView, balanceLayout, tvFinisHint,
          tvTime);
    }
    // Reachable only through a break, and by then id always holds a value assigned just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
