/*
 * Binds a ConstraintLayout-rooted layout holding one ImageFilterView and two text views. inflate
 * always delegates to bind, which looks up the children in order and builds the holder, or throws
 * naming the first one not found. Unlike the other children, layout is not searched for, because
 * it is the root view itself.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class FragmentCallWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivWaiting;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint2;

  private FragmentCallWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivWaiting, @NonNull ConstraintLayout layout,
      @NonNull TextView tvHint, @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.ivWaiting = ivWaiting;
    this.layout = layout;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout's own root rather than parent;
    // attaching happens next and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_call_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallWaitingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_waiting;
      ImageFilterView ivWaiting = (ImageFilterView) rootView.findViewById(id);
      if (ivWaiting == null) {
        break missingId;
      }

      // No lookup and no null check: layout is the root cast directly, so layout and getRoot()
      // return the same object. id still holds R.id.iv_waiting here but is overwritten before the
      // next check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = (TextView) rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      return new FragmentCallWaitingBinding((ConstraintLayout) rootView, ivWaiting, layout, tvHint,
          tvHint2);
    }
    // Reached only by a break; id is the first ID for which findViewById returned null. For
    // example, if only tv_hint2 is absent, the message names tv_hint2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
