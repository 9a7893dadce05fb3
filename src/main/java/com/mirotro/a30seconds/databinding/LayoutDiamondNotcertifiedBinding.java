/*
 * Binds the layout_diamond_notcertified layout: a LinearLayout root and two TextViews, tv_auth and
 * tv_msg. inflate builds the tree and forwards it to bind. bind casts the root, resolves tv_auth
 * and then tv_msg, and returns a complete binding or throws for the first missing one.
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

public final class LayoutDiamondNotcertifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind stores one cast root in both fields.
   */
  @NonNull
  public final LinearLayout includeLayout;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvMsg;

  private LayoutDiamondNotcertifiedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout includeLayout, @NonNull TextView tvAuth, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.tvAuth = tvAuth;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiamondNotcertifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiamondNotcertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only on request, so the root still
    // receives parent-based layout params when it is not attached.
    View root = inflater.inflate(R.layout.layout_diamond_notcertified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiamondNotcertifiedBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type raises ClassCastException
      // rather than a missing-view error.
      LinearLayout includeLayout = (LinearLayout) rootView;

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new LayoutDiamondNotcertifiedBinding((LinearLayout) rootView, includeLayout, tvAuth,
          tvMsg);
    }
    // The resource name is resolved from id, which still holds the ID of the first lookup that
    // returned null. With tv_auth present and tv_msg absent, the message names tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
