/*
 * Binds the item_mine_collect layout, whose root is a LinearLayout. The children are a CardView,
 * four ImageViews, a background LinearLayout and one TextView. inflate produces the view tree and
 * delegates to bind, which finds each child by ID and wraps them all in one immutable object.
 * Lookups stop at the first absent view, and bind then throws rather than returning a partial
 * binding, so every public field is non-null on a returned instance.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemMineCollectBinding implements ViewBinding {
  /**
   * The LinearLayout root of the inflated tree. It is exposed only through getRoot and is not
   * looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cdImg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvCall;

  private ItemMineCollectBinding(@NonNull LinearLayout rootView, @NonNull CardView cdImg,
      @NonNull ImageView ivHead, @NonNull ImageView ivHi, @NonNull ImageView ivNew,
      @NonNull ImageView ivOnline, @NonNull LinearLayout llBg, @NonNull TextView tvCall) {
    this.rootView = rootView;
    this.cdImg = cdImg;
    this.ivHead = ivHead;
    this.ivHi = ivHi;
    this.ivNew = ivNew;
    this.ivOnline = ivOnline;
    this.llBg = llBg;
    this.tvCall = tvCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root with the parent's layout params. Keeping
    // attachToRoot false makes the call return the layout root, and the root is then added to the
    // parent only when asked. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_mine_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCollectBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // The lookups run in the order of the fields. When several views are missing, id keeps the
    // first one hit, for example cd_img before iv_new.
    missingId: {
      id = R.id.cd_img;
      CardView cdImg = rootView.findViewById(id);
      if (cdImg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = rootView.findViewById(id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed. A root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new ItemMineCollectBinding((LinearLayout) rootView, cdImg, ivHead, ivHi, ivNew,
          ivOnline, llBg, tvCall);
    }
    // The resource name of the first missing ID is built into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
