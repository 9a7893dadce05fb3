/*
 * Binds the activity_add_voicesign layout, a RelativeLayout root containing an ImageView, a
 * RecordView and a RecyclerView. inflate builds the tree and routes it through bind. bind checks
 * iv_back, record_view and rv_card in that order and throws a NullPointerException naming the
 * first one not found. Otherwise it returns a binding whose three fields are all non-null.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.RecordView;

public final class ActivityAddVoicesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as RecordView, so callers use it without a cast.
   */
  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RecyclerView rvCard;

  private ActivityAddVoicesignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecordView recordView, @NonNull RecyclerView rvCard) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recordView = recordView;
    this.rvCard = rvCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVoicesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVoicesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this point. addView below attaches the root
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_voicesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVoicesignBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.record_view;
      RecordView recordView = rootView.findViewById(id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.rv_card;
      RecyclerView rvCard = rootView.findViewById(id);
      if (rvCard == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so bind expects that root type.
      return new ActivityAddVoicesignBinding((RelativeLayout) rootView, ivBack, recordView, rvCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
