/*
 * Binds R.layout.item_gift, a ConstraintLayout root holding the custom GradientRoundSquare
 * bgSelected, the ImageView ivGift and three TextViews for name, price and type. inflate produces
 * the tree, bind looks up the five IDs in order, and the private constructor stores them, so every
 * instance has all five fields non-null.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.GradientRoundSquare;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's GradientRoundSquare; a view of another class under bg_selected makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final GradientRoundSquare bgSelected;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvGiftType;

  private ItemGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientRoundSquare bgSelected, @NonNull ImageView ivGift,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice, @NonNull TextView tvGiftType) {
    this.rootView = rootView;
    this.bgSelected = bgSelected;
    this.ivGift = ivGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGiftType = tvGiftType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root parent's layout params without attaching it;
    // addView follows only when asked and needs parent non-null.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is bg_selected, iv_gift, tv_gift_name, tv_gift_price, tv_gift_type, and the first
   * absent ID is the one reported; with only tv_gift_price and tv_gift_type missing, the message
   * names tv_gift_price.
   */
  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_selected;
      GradientRoundSquare bgSelected = rootView.findViewById(id);
      if (bgSelected == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = rootView.findViewById(id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_gift_type;
      TextView tvGiftType = rootView.findViewById(id);
      if (tvGiftType == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five children are found.
      return new ItemGiftBinding((ConstraintLayout) rootView, bgSelected, ivGift, tvGiftName,
          tvGiftPrice, tvGiftType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
