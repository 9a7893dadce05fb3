/*
 * Binds the views of the activity_bind layout, a LinearLayout root plus a NormalTitleBar and six
 * TextViews, to final fields. The inflate overloads build the tree and hand it to bind, which
 * checks each id in order and constructs the binding only when all of them are found.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final TextView tvBindQq;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  /**
   * Looked up by R.id.tv_wecaht, an id separate from tv_bind_wechat, so both must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final TextView tvWecaht;

  private ActivityBindBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntb,
      @NonNull TextView tvBindQq, @NonNull TextView tvBindWechat, @NonNull TextView tvChange,
      @NonNull TextView tvPhone, @NonNull TextView tvQq, @NonNull TextView tvWecaht) {
    this.rootView = rootView;
    this.ntb = ntb;
    this.tvBindQq = tvBindQq;
    this.tvBindWechat = tvBindWechat;
    this.tvChange = tvChange;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvWecaht = tvWecaht;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent from becoming the return value; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Stops at the first absent id in this order. For example, with ntb present and tv_bind_qq
    // absent, id is left at R.id.tv_bind_qq and that name is reported, and the remaining ids are
    // not checked.
    missingId: {
      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.tv_bind_qq;
      TextView tvBindQq = rootView.findViewById(id);
      if (tvBindQq == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat;
      TextView tvBindWechat = rootView.findViewById(id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_wecaht;
      TextView tvWecaht = rootView.findViewById(id);
      if (tvWecaht == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new ActivityBindBinding((LinearLayout) rootView, ntb, tvBindQq, tvBindWechat, tvChange,
          tvPhone, tvQq, tvWecaht);
    }
    // Runs only after a break, when id holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
