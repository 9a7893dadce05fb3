/*
 * Binds a card-rooted layout with a lock image, a RelativeLayout, a RecyclerView and an unlock
 * text view. inflate creates the view tree without attaching during inflation, optionally adds it
 * to the parent, then passes it to bind, which checks all four children in order. A missing child
 * aborts with a NullPointerException naming its ID, so nothing is returned half-built.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class FragmentCollectTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvUnlock;

  private FragmentCollectTagBinding(@NonNull CardView rootView, @NonNull ImageView ivLock,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvTag, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.rlRoot = rlRoot;
    this.rvTag = rvTag;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated view as the return value; the parent, if any, only
    // supplies layout params, and a true flag needs it non-null.
    View root = inflater.inflate(R.layout.fragment_collect_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      // The RecyclerView is only found here; bind sets no adapter or layout manager on it.
      RecyclerView rvTag = (RecyclerView) rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = (TextView) rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a CardView; the
      // missing-ID path does not cover that case.
      return new FragmentCollectTagBinding((CardView) rootView, ivLock, rlRoot, rvTag, tvUnlock);
    }
    // Example: if rv_tag is absent, iv_lock and rl_root pass, the break leaves id at R.id.rv_tag,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
