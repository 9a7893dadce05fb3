/*
 * Gives typed access to the fragment_notifi_finished layout: a LinearLayout root holding a title
 * bar, a refresh layout, two RecyclerViews, a RelativeLayout and a tip TextView. Either inflate
 * method produces the root view and passes it to bind, which resolves each child by id in a fixed
 * order. The binding is constructed only after every lookup succeeds. The first absent id stops
 * the search and is turned into a resource name for the exception message.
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

/**
 * Binding for fragment_notifi_finished. All six child fields are non-null because bind() throws
 * before construction if one is missing.
 */
public final class FragmentNotifiFinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView calledRec;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCalled;

  @NonNull
  public final RecyclerView rvNotifi;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; its arguments are the views bind has already checked, stored unchanged in final
   * fields.
   */
  private FragmentNotifiFinishedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView calledRec, @NonNull NormalTitleBar ntb,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCalled,
      @NonNull RecyclerView rvNotifi, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.calledRec = calledRec;
    this.ntb = ntb;
    this.refreshLayout = refreshLayout;
    this.rlCalled = rlCalled;
    this.rvNotifi = rvNotifi;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifiFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifiFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a given parent only supplies layout params, and the addView
    // below is the only place the root is attached.
    View root = inflater.inflate(R.layout.fragment_notifi_finished, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifiFinishedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookup order called_rec, ntb, refreshLayout, rl_called, rv_notifi, tvTip decides which
    // id is reported when several are missing: with rl_called and tvTip both absent, the block
    // breaks at rl_called and tvTip is never checked.
    missingId: {
      id = R.id.called_rec;
      RecyclerView calledRec = rootView.findViewById(id);
      if (calledRec == null) {
        break missingId;
      }

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_called;
      RelativeLayout rlCalled = rootView.findViewById(id);
      if (rlCalled == null) {
        break missingId;
      }

      id = R.id.rv_notifi;
      RecyclerView rvNotifi = rootView.findViewById(id);
      if (rvNotifi == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentNotifiFinishedBinding((LinearLayout) rootView, calledRec, ntb,
          refreshLayout, rlCalled, rvNotifi, tvTip);
    }
    // getResourceName turns the int id into its package:type/entry form so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
