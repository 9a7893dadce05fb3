/*
 * Gives typed access to the views of the dialog_vip_buy layout. inflate builds the tree and bind
 * finds seven views below the LinearLayout root. These are an IndicatorView, a close image, two
 * payment rows, a RecyclerView, a text view and a ViewPager2. bind only finds and stores these
 * views; it sets no adapter, listener or page link. Any such wiring, for example pairing the
 * indicator with the pager, is up to the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mirotro.a30seconds.R;
import com.zhpan.indicator.IndicatorView;

public final class DialogVipBuyBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final ViewPager2 vpVip;

  private DialogVipBuyBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechat,
      @NonNull RecyclerView rvVip, @NonNull TextView tvGet, @NonNull ViewPager2 vpVip) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.ivClose = ivClose;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.rvVip = rvVip;
    this.tvGet = tvGet;
    this.vpVip = vpVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done separately below, so it
    // happens exactly when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBuyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in the order indicator_view, iv_close, ll_alipay, ll_wechat, rv_vip, tv_get,
    // vp_vip. The first one that returns null ends the search. For example, if both ll_wechat and
    // vp_vip are absent, only ll_wechat is reported.
    missingId: {
      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      id = R.id.rv_vip;
      RecyclerView rvVip = rootView.findViewById(id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.vp_vip;
      ViewPager2 vpVip = rootView.findViewById(id);
      if (vpVip == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups found a view, so every public field of
      // the new binding is non-null.
      return new DialogVipBuyBinding((LinearLayout) rootView, indicatorView, ivClose, llAlipay,
          llWechat, rvVip, tvGet, vpVip);
    }
    // The missing id becomes a name such as com.mirotro.a30seconds:id/rv_vip in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
