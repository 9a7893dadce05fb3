/*
 * Gives typed access to the three views of the activity_add_tag layout, a NormalTitleBar, a
 * RecyclerView and a TextView, under a RelativeLayout root. Both inflate overloads build the view
 * tree and delegate to bind. bind resolves ntb, rv_tag and tv_next by id in that order and
 * constructs the binding only once all three are found.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityAddTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvNext;

  private ActivityAddTagBinding(@NonNull RelativeLayout rootView, @NonNull NormalTitleBar ntb,
      @NonNull RecyclerView rvTag, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ntb = ntb;
    this.rvTag = rvTag;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_tag, parent, false);
    // The root is added to parent only when asked, and then parent must not be null; otherwise the
    // caller owns the detached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTagBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A break skips the constructor call; only full success reaches the return at the end of the
    // block.
    missingId: {
      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityAddTagBinding((RelativeLayout) rootView, ntb, rvTag, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
