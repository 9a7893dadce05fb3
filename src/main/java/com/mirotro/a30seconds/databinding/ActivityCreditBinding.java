/*
 * Wraps the activity_credit layout: a RelativeLayout root holding a tip row, a title bar, a
 * SmartRefreshLayout, a credit list and three text views. Both inflate overloads end in bind,
 * which resolves the seven children in turn and only then builds the binding. Because the
 * constructor is private and called only from bind, every instance carries non-null references to
 * all seven views. A missing child makes bind throw an exception naming its id.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityCreditBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which is also the type getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCredit;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUp;

  private ActivityCreditBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTip,
      @NonNull NormalTitleBar ntb, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCredit, @NonNull TextView tvCredit, @NonNull TextView tvTip,
      @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.ntb = ntb;
    this.refreshLayout = refreshLayout;
    this.rvCredit = rvCredit;
    this.tvCredit = tvCredit;
    this.tvTip = tvTip;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by hand below rather than by the inflater, so parent may be null when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so at a break id holds the one that returned null; with
    // ll_tip present and ntb missing, the message names ntb.
    missingId: {
      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      // This lookup uses the id refreshLayout as written, so renaming that id in the layout means
      // changing this line too.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_credit;
      RecyclerView rvCredit = rootView.findViewById(id);
      if (rvCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = rootView.findViewById(id);
      if (tvUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityCreditBinding((RelativeLayout) rootView, llTip, ntb, refreshLayout,
          rvCredit, tvCredit, tvTip, tvUp);
    }
    // getResourceName turns the failing id into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
