/*
 * Holds the avatar, content and time views of the item_right_msg layout under a ConstraintLayout
 * root. Both inflate overloads end in bind, which looks up the three children by id in a fixed
 * order. It throws a NullPointerException naming the first one not found, so callers either get a
 * binding with every field set or an exception.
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

public final class ItemRightMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivHeadimg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemRightMsgBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRightMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_right_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If iv_headimg and tv_content are found but tv_time is not, id still holds R.id.tv_time at
    // the break, so the message names tv_time.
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

      // The root is cast without a check, so bind on a view that is not a ConstraintLayout throws
      // ClassCastException after all lookups pass.
      return new ItemRightMsgBinding((ConstraintLayout) rootView, ivHeadimg, tvContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
