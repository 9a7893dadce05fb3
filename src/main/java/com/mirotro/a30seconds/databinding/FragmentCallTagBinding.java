/*
 * Binds the fragment_call_tag layout, a CardView root holding a ConstraintLayout with a lock
 * image, a RecyclerView and two TextViews, to typed fields. inflate passes the inflated root to
 * bind, which resolves the five children in field order and throws, naming the resource, at the
 * first one missing.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class FragmentCallTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLock;

  /**
   * A child ConstraintLayout found by the id rl_root. getRoot() returns the enclosing CardView
   * instead.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnlock;

  private FragmentCallTagBinding(@NonNull CardView rootView, @NonNull ImageView ivLock,
      @NonNull ConstraintLayout rlRoot, @NonNull RecyclerView rvTag, @NonNull TextView tvTip,
      @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.rlRoot = rlRoot;
    this.rvTag = rvTag;
    this.tvTip = tvTip;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the CardView root that bind casts.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallTagBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.rl_root;
      ConstraintLayout rlRoot = (ConstraintLayout) rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      // The found view must be a RecyclerView. A view of another class under rv_tag throws
      // ClassCastException rather than being reported missing.
      RecyclerView rvTag = (RecyclerView) rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = (TextView) rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root that is not a CardView fails
      // with ClassCastException here.
      return new FragmentCallTagBinding((CardView) rootView, ivLock, rlRoot, rvTag, tvTip,
          tvUnlock);
    }
    // Example: if iv_lock is absent, the first check leaves the block with id set to R.id.iv_lock,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
