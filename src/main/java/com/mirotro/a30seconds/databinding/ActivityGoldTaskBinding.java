/*
 * Binds the views of the activity_gold_task layout, whose root is a LinearLayout, to two typed
 * fields: ntb as a NormalTitleBar and rvTask as a RecyclerView. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up each required view by ID and builds the object only when every
 * lookup succeeds, so the public fields are never null afterwards.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

/**
 * 金币
 *
 */
public final class ActivityGoldTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final RecyclerView rvTask;

  private ActivityGoldTaskBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntb,
      @NonNull RecyclerView rvTask) {
    this.rootView = rootView;
    this.ntb = ntb;
    this.rvTask = rvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters, and it makes
    // inflate return the layout's own root rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_gold_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      return new ActivityGoldTaskBinding((LinearLayout) rootView, ntb, rvTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
