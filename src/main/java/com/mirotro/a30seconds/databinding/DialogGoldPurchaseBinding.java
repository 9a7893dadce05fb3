/*
 * Binds dialog_gold_purchase: a LinearLayout root with a TextView, two LinearLayouts and a
 * RecyclerView, each found by ID. The inflate overloads build the tree detached and pass it to
 * bind. bind returns an instance only when all four are present.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class DialogGoldPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goldNum;

  /**
   * This field and llWechat are both LinearLayouts found by separate IDs; bind checks that each
   * one exists and has that type.
   */
  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Reached only through bind, which supplies the root already cast to LinearLayout.
   */
  private DialogGoldPurchaseBinding(@NonNull LinearLayout rootView, @NonNull TextView goldNum,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechat,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.goldNum = goldNum;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so bind gets this layout's root. A non-null parent lends its
    // layout params and receives the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gold_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldPurchaseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The lookup order gold_num, ll_alipay, ll_wechat, rv_list decides which ID is reported when
    // more than one is absent.
    missingId: {
      id = R.id.gold_num;
      TextView goldNum = rootView.findViewById(id);
      if (goldNum == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new DialogGoldPurchaseBinding((LinearLayout) rootView, goldNum, llAlipay, llWechat,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
