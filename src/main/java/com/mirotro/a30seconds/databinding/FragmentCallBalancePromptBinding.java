/*
 * Binds the fragment_call_balance_prompt layout, a ConstraintLayout root with three TextViews, to
 * typed fields. inflate passes the root to bind, which uses the root itself as layout and then
 * finds tv_cz, tv_hint and tv_hint2 in that order, throwing with the resource name of the first
 * one missing.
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

public final class FragmentCallBalancePromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the root: bind casts rootView into this field instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvCz;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint2;

  private FragmentCallBalancePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView tvCz, @NonNull TextView tvHint,
      @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvCz = tvCz;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallBalancePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBalancePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the ConstraintLayout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_balance_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBalancePromptBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException here and never
      // reaches the missing-view message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_cz;
      TextView tvCz = (TextView) rootView.findViewById(id);
      if (tvCz == null) {
        break missingId;
      }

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

      return new FragmentCallBalancePromptBinding((ConstraintLayout) rootView, layout, tvCz,
          tvHint, tvHint2);
    }
    // Example: if tv_hint2 is absent, id still holds R.id.tv_hint2 when the block is left, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
