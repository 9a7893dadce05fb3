/*
 * Binds the item_vip_dialog layout, a LinearLayout root holding title, message, price,
 * original-price and sale text views, to typed fields. inflate builds the tree and passes it to
 * bind. bind checks tv_msg, tv_original, tv_price, tv_sale1 and tv_title in that order and throws
 * a NullPointerException naming the first one absent.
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

public final class ItemVipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind casts the root rather than finding an ll_vip
   * child.
   */
  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSale1;

  @NonNull
  public final TextView tvTitle;

  private ItemVipDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llVip,
      @NonNull TextView tvMsg, @NonNull TextView tvOriginal, @NonNull TextView tvPrice,
      @NonNull TextView tvSale1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llVip = llVip;
    this.tvMsg = tvMsg;
    this.tvOriginal = tvOriginal;
    this.tvPrice = tvPrice;
    this.tvSale1 = tvSale1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException and id is never read.
      LinearLayout llVip = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale1;
      TextView tvSale1 = rootView.findViewById(id);
      if (tvSale1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVipDialogBinding((LinearLayout) rootView, llVip, tvMsg, tvOriginal, tvPrice,
          tvSale1, tvTitle);
    }
    // id holds the ID of the failed lookup. For example, when tv_msg and tv_original are found but
    // tv_price is not, the message names tv_price and tv_sale1 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
