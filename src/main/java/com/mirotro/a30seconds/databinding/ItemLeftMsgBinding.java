/*
 * Maps the item_left_msg layout, a ConstraintLayout holding an image and two text views, onto
 * typed fields. The inflate overloads build the tree and pass it to bind. bind looks up
 * iv_headimg, tv_content and tv_time in that order and throws, naming the first absent ID, instead
 * of returning a binding with a null field.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemLeftMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivHeadimg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemLeftMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivHeadimg, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeadimg = ivHeadimg;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_left_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its search, so a break carries the missing ID to the error path
    // below.
    missingId: {
      id = R.id.iv_headimg;
      ImageFilterView ivHeadimg = rootView.findViewById(id);
      if (ivHeadimg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemLeftMsgBinding((ConstraintLayout) rootView, ivHeadimg, tvContent, tvTime);
    }
    // Example: if iv_headimg and tv_content exist but tv_time does not, id holds R.id.tv_time and
    // the message ends in ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
