/*
 * Gives typed access to the controls of the wiew_record layout: four ImageViews, a
 * CircleProgressBar and two TextViews under a RelativeLayout root. The inflate overloads load the
 * layout without attaching it, add it to the parent only on request, and then call bind. bind
 * checks the seven IDs in a fixed order. The first missing one ends the search with a
 * NullPointerException that carries its resource name.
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
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.CircleProgressBar;

/**
 * A view binding for the wiew_record layout file.
 */
@SuppressWarnings("unused")
public final class WiewRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSave;

  /**
   * pbRecord uses the project's own CircleProgressBar type. If the view under pb_record is of
   * another class, the assignment in bind throws ClassCastException rather than reporting a
   * missing ID.
   */
  @NonNull
  public final CircleProgressBar pbRecord;

  /**
   * The tv_time ID is also used by fragment_call_two. The lookup searches only under this root, so
   * each binding gets the tv_time from its own layout.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  private WiewRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRecord, @NonNull ImageView ivSave,
      @NonNull CircleProgressBar pbRecord, @NonNull TextView tvTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivPlay = ivPlay;
    this.ivRecord = ivRecord;
    this.ivSave = ivSave;
    this.pbRecord = pbRecord;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wiew_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiewRecordBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so it identifies the failed view when the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(R.id.iv_record);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = rootView.findViewById(R.id.iv_save);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.pb_record;
      // The type is inferred from the variable, so no explicit cast is written here.
      CircleProgressBar pbRecord = rootView.findViewById(R.id.pb_record);
      if (pbRecord == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all seven views were found. The root cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new WiewRecordBinding((RelativeLayout) rootView, ivCancel, ivPlay, ivRecord, ivSave,
          pbRecord, tvTime, tvTip);
    }
    // getResourceName gives the full name. For example, a missing tv_tip is reported as
    // "com.mirotro.a30seconds:id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
