/*
 * Binds the dialog_gift_container layout, whose ConstraintLayout root carries a GiftPageView from
 * the app's view.gift package, a Group, a RecyclerView, several TextViews and other views. bind
 * resolves ten children by ID and also exposes the root itself as llGiftContainer, so that field
 * and getRoot return the same object. inflate produces the tree and delegates to bind. Any missing
 * child ends in an exception naming its ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.gift.GiftPageView;

public final class DialogGiftContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GiftPageView giftPage;

  /**
   * A ConstraintLayout Group; visibility or elevation set on it is applied to the views it
   * references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final LinearLayout llGiftBottom;

  /**
   * Same object as rootView. It is assigned from the root rather than found by lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final ConstraintLayout llGiftContainer;

  @NonNull
  public final RecyclerView rvGiftNum;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiftSend;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget class with ID view_down satisfies the lookup.
   */
  @NonNull
  public final View viewDown;

  /**
   * Takes the root plus eleven view arguments in lookup order; the root and llGiftContainer
   * receive the same reference from bind.
   */
  private DialogGiftContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GiftPageView giftPage, @NonNull Group group, @NonNull ImageView ivDrop,
      @NonNull LinearLayout llGiftBottom, @NonNull ConstraintLayout llGiftContainer,
      @NonNull RecyclerView rvGiftNum, @NonNull TextView tvGiftNum, @NonNull TextView tvGiftSend,
      @NonNull TextView tvGold, @NonNull TextView tvTitle, @NonNull View viewDown) {
    this.rootView = rootView;
    this.giftPage = giftPage;
    this.group = group;
    this.ivDrop = ivDrop;
    this.llGiftBottom = llGiftBottom;
    this.llGiftContainer = llGiftContainer;
    this.rvGiftNum = rvGiftNum;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftSend = tvGiftSend;
    this.tvGold = tvGold;
    this.tvTitle = tvTitle;
    this.viewDown = viewDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's ConstraintLayout even with a
    // parent. Passing true for attachToParent with no parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_gift_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftContainerBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.gift_page;
      GiftPageView giftPage = rootView.findViewById(id);
      if (giftPage == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = rootView.findViewById(id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.ll_gift_bottom;
      LinearLayout llGiftBottom = rootView.findViewById(id);
      if (llGiftBottom == null) {
        break missingId;
      }

      // The root layout itself is the gift container.
      ConstraintLayout llGiftContainer = (ConstraintLayout) rootView;

      // id was last set for ll_gift_bottom. The container step sets none because it cannot fail,
      // and this assignment resumes the one-ID-per-lookup pattern.
      id = R.id.rv_gift_num;
      RecyclerView rvGiftNum = rootView.findViewById(id);
      if (rvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_send;
      TextView tvGiftSend = rootView.findViewById(id);
      if (tvGiftSend == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_down;
      View viewDown = rootView.findViewById(id);
      if (viewDown == null) {
        break missingId;
      }

      return new DialogGiftContainerBinding((ConstraintLayout) rootView, giftPage, group, ivDrop,
          llGiftBottom, llGiftContainer, rvGiftNum, tvGiftNum, tvGiftSend, tvGold, tvTitle, viewDown
          );
    }
    // For example, if rv_gift_num is missing, id holds R.id.rv_gift_num here and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
