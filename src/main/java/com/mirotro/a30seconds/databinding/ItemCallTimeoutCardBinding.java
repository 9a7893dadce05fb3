/*
 * Holds typed references to the views of the item_call_timeout_card layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up each of the seven child views
 * by ID and builds the holder only when every one is found. Otherwise it throws, naming the first
 * ID it could not find. Callers then read the public final fields, which stay tied to the view
 * tree they were bound to.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemCallTimeoutCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callSex;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView reputation;

  @NonNull
  public final TextView tvAgeLc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  private ItemCallTimeoutCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView callSex,
      @NonNull ImageFilterView headImg, @NonNull TextView reputation, @NonNull TextView tvAgeLc,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.callSex = callSex;
    this.headImg = headImg;
    this.reputation = reputation;
    this.tvAgeLc = tvAgeLc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallTimeoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallTimeoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the parent only supplies layout parameters; the view is
    // added below, and only on request. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_call_timeout_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallTimeoutCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, and id always holds the last ID tried. If head_img is absent,
    // for example, the break leaves id at R.id.head_img, so the message names that view and not
    // one checked earlier.
    missingId: {
      id = R.id.call_sex;
      ImageView callSex = rootView.findViewById(id);
      if (callSex == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.reputation;
      TextView reputation = rootView.findViewById(id);
      if (reputation == null) {
        break missingId;
      }

      id = R.id.tv_age_lc;
      TextView tvAgeLc = rootView.findViewById(id);
      if (tvAgeLc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // all seven children were found.
      return new ItemCallTimeoutCardBinding((LinearLayout) rootView, callSex, headImg, reputation,
          tvAgeLc, tvName, tvPrice, tvTime);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
