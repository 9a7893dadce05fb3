/*
 * Binds the item_gift_send layout to typed fields so callers can read its six child views without
 * looking them up. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * every child by ID, stops at the first one that is absent, and only then builds the instance.
 * getRoot returns the outer LinearLayout that was bound.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemGiftSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final RelativeLayout infoRl;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView nickNameTv;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * was found in the tree.
   */
  private ItemGiftSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftIv,
      @NonNull TextView giftNum, @NonNull ImageView headIv, @NonNull RelativeLayout infoRl,
      @NonNull TextView infoTv, @NonNull TextView nickNameTv) {
    this.rootView = rootView;
    this.giftIv = giftIv;
    this.giftNum = giftNum;
    this.headIv = headIv;
    this.infoRl = infoRl;
    this.infoTv = infoTv;
    this.nickNameTv = nickNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params while the add is
    // deferred. Attaching is then done by addView below, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftSendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found. Checks run in field order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.giftIv;
      ImageView giftIv = rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.gift_num;
      TextView giftNum = rootView.findViewById(id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.infoRl;
      RelativeLayout infoRl = rootView.findViewById(id);
      if (infoRl == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = rootView.findViewById(id);
      if (nickNameTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ItemGiftSendBinding((LinearLayout) rootView, giftIv, giftNum, headIv, infoRl,
          infoTv, nickNameTv);
    }
    // Example: if giftIv is present but gift_num is not, id is R.id.gift_num and the message ends
    // with its resource name, "…:id/gift_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
