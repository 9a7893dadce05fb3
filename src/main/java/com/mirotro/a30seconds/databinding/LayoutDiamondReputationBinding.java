/*
 * Binds the layout_diamond_reputation layout, exposing its LinearLayout root and a single
 * TextView, tv_credit. inflate creates the view tree and passes it to bind. bind casts the root,
 * looks up tv_credit, and throws if that view is absent.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class LayoutDiamondReputationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root again under its own name; it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout includeLayout;

  @NonNull
  public final TextView tvCredit;

  private LayoutDiamondReputationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout includeLayout, @NonNull TextView tvCredit) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.tvCredit = tvCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiamondReputationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiamondReputationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes layout params even when it is not attached; attaching later through
    // addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_diamond_reputation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiamondReputationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // The cast runs first, so a non-LinearLayout root fails with ClassCastException before
      // tv_credit is searched for.
      LinearLayout includeLayout = (LinearLayout) rootView;

      id = R.id.tv_credit;
      TextView tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      return new LayoutDiamondReputationBinding((LinearLayout) rootView, includeLayout, tvCredit);
    }
    // With only one lookup, reaching this line means tv_credit was not found, and id holds
    // R.id.tv_credit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
