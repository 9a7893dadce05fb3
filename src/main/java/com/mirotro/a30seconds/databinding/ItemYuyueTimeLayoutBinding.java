/*
 * Binds the item_yuyue_time_layout view, a FrameLayout root with two text views, tv_tag and
 * tv_time. inflate passes the new tree to bind, which looks up tv_tag first and tv_time second and
 * throws a NullPointerException naming the first one missing.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemYuyueTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both view fields are final and set once in the constructor, so they keep pointing at the views
   * of the tree bound at creation.
   */
  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  private ItemYuyueTimeLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuyueTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params; the
    // caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuyueTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_yuyue_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuyueTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemYuyueTimeLayoutBinding((FrameLayout) rootView, tvTag, tvTime);
    }
    // Reached only through a break; for example, a layout with tv_tag but without tv_time reports
    // tv_time's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
