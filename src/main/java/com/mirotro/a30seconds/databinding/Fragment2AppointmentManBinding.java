/*
 * Gives typed access to the fragment2_appointment_man layout. Its root is a LinearLayout holding a
 * GiftNoticeView, a tab row of four text tabs, a SmartRefreshLayout and a RecyclerView list.
 * inflate builds the tree from that layout and always ends in bind. bind looks up the eight views
 * in order and returns a binding only if all are found. Otherwise it throws with the resource name
 * of the first missing id. The binding holds references only; tab selection, refresh handling and
 * the list adapter are not set up here.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.gift.GiftNoticeView;

public final class Fragment2AppointmentManBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GiftNoticeView giftNoticeView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tabAppointDate;

  @NonNull
  public final TextView tabHeartTag;

  @NonNull
  public final TextView tabHot;

  @NonNull
  public final TextView tabNew;

  private Fragment2AppointmentManBinding(@NonNull LinearLayout rootView,
      @NonNull GiftNoticeView giftNoticeView, @NonNull LinearLayout llTab,
      @NonNull RecyclerView recList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tabAppointDate, @NonNull TextView tabHeartTag, @NonNull TextView tabHot,
      @NonNull TextView tabNew) {
    this.rootView = rootView;
    this.giftNoticeView = giftNoticeView;
    this.llTab = llTab;
    this.recList = recList;
    this.refreshLayout = refreshLayout;
    this.tabAppointDate = tabAppointDate;
    this.tabHeartTag = tabHeartTag;
    this.tabHot = tabHot;
    this.tabNew = tabNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment2AppointmentManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment2AppointmentManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by the addView below so that it
    // follows attachToParent.
    View root = inflater.inflate(R.layout.fragment2_appointment_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment2AppointmentManBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order is gift_notice_view, ll_tab, rec_list, refresh_layout, then the four tabs.
    // When several ids are absent, only the earliest one in this order is reported.
    missingId: {
      id = R.id.gift_notice_view;
      GiftNoticeView giftNoticeView = rootView.findViewById(id);
      if (giftNoticeView == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rec_list;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      // findViewById searches the whole tree, so rec_list is found even if it is nested inside the
      // refresh layout that is looked up after it.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_appoint_date;
      TextView tabAppointDate = rootView.findViewById(id);
      if (tabAppointDate == null) {
        break missingId;
      }

      id = R.id.tab_heart_tag;
      TextView tabHeartTag = rootView.findViewById(id);
      if (tabHeartTag == null) {
        break missingId;
      }

      id = R.id.tab_hot;
      TextView tabHot = rootView.findViewById(id);
      if (tabHot == null) {
        break missingId;
      }

      id = R.id.tab_new;
      TextView tabNew = rootView.findViewById(id);
      if (tabNew == null) {
        break missingId;
      }

      // Reached only when all eight views were found, so each public field is non-null for the
      // life of the binding.
      return new Fragment2AppointmentManBinding((LinearLayout) rootView, giftNoticeView, llTab,
          recList, refreshLayout, tabAppointDate, tabHeartTag, tabHot, tabNew);
    }
    // The kept id resolves to a name such as com.mirotro.a30seconds:id/tab_hot. That name is
    // appended to the message of the exception thrown on the next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
