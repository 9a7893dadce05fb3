/*
 * Wraps the layout_invitation_wait layout, a LinearLayout root holding an avatar image and a state
 * text, in typed fields. The inflate overloads build the tree and pass it to bind, which looks up
 * the two children by ID and creates the instance through the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class LayoutInvitationWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvState;

  /**
   * Same object as the root: bind casts the root view itself into this field rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout vgRoot;

  private LayoutInvitationWaitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvState, @NonNull LinearLayout vgRoot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvState = tvState;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvitationWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvitationWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout parameters; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_invitation_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_avatar, then tv_state; the first null breaks out of the labelled block while id
   * still names the failed lookup.
   */
  @NonNull
  public static LayoutInvitationWaitBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-LinearLayout root that has both
      // children fails here with ClassCastException rather than the missing-ID exception.
      LinearLayout vgRoot = (LinearLayout) rootView;

      return new LayoutInvitationWaitBinding((LinearLayout) rootView, ivAvatar, tvState, vgRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
