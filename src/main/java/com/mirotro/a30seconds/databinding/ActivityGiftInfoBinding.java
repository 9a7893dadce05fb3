/*
 * Wraps the activity_gift_info layout in four typed view fields under a LinearLayout root. inflate
 * builds the tree and optionally attaches it, then bind resolves each id. bind calls the private
 * constructor only if no view is missing and otherwise throws with the first absent id.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityGiftInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final TextView num;

  @NonNull
  public final RecyclerView rec;

  /**
   * Looked up by the camel-case id refreshLayout, unlike the underscore-style ids used for the
   * other views here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; only bind creates instances, after its null checks.
   */
  private ActivityGiftInfoBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntb,
      @NonNull TextView num, @NonNull RecyclerView rec, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ntb = ntb;
    this.num = num;
    this.rec = rec;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_gift_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    // For example, if rec is absent, ntb and num pass, id is R.id.rec at the break, and
    // refreshLayout is never searched.
    missingId: {
      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = rootView.findViewById(id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new ActivityGiftInfoBinding((LinearLayout) rootView, ntb, num, rec, refreshLayout);
    }
    // Converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
