/*
 * Wraps the item_notififinished layout, whose root is an EasySwipeMenuLayout, and exposes its
 * eleven child views as final typed fields. inflate builds the layout and calls bind. bind looks
 * up the children in a fixed order and stops at the first one it cannot find, reporting it by
 * resource name. If all are found, bind passes them, together with the cast root, to the private
 * constructor. getRoot returns that root, for the caller to add to a list or container.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.BeveLabelView;
import com.mirotro.a30seconds.view.EasySwipeMenuLayout;

@SuppressWarnings("unchecked")
public final class ItemNotififinishedBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; every public field below was found by id beneath it, and it
   * is what getRoot returns.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout credit;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final ImageFilterView ivAvatar;

  /**
   * lbCredit and viewStatus share the BeveLabelView type but are separate views, matched by the
   * ids lb_credit and view_status.
   */
  @NonNull
  public final BeveLabelView lbCredit;

  /**
   * Although its name starts with tv, this field is bound as a CardView, so only CardView and
   * ViewGroup methods are available on it.
   */
  @NonNull
  public final CardView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final BeveLabelView viewStatus;

  private ItemNotififinishedBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout credit, @NonNull ImageView icVip,
      @NonNull ImageFilterView ivAvatar, @NonNull BeveLabelView lbCredit, @NonNull CardView tvDel,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvScore,
      @NonNull TextView tvTime, @NonNull BeveLabelView viewStatus) {
    this.rootView = rootView;
    this.content = content;
    this.credit = credit;
    this.icVip = icVip;
    this.ivAvatar = ivAvatar;
    this.lbCredit = lbCredit;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotififinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params come from a container and nothing is attached; the caller
    // places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotififinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; attaching is done separately so
    // that bind always receives the layout root. A true attachToParent needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_notififinished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotififinishedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null jumps past the return. For example, if only
    // ic_vip is absent, content and credit are found, id is left as R.id.ic_vip, and the remaining
    // eight lookups are skipped.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.credit;
      LinearLayout credit = (LinearLayout) rootView.findViewById(id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.ic_vip;
      ImageView icVip = (ImageView) rootView.findViewById(id);
      if (icVip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = (ImageFilterView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lb_credit;
      BeveLabelView lbCredit = (BeveLabelView) rootView.findViewById(id);
      if (lbCredit == null) {
        break missingId;
      }

      id = R.id.tv_del;
      CardView tvDel = (CardView) rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_status;
      BeveLabelView viewStatus = (BeveLabelView) rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root must really be an EasySwipeMenuLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemNotififinishedBinding((EasySwipeMenuLayout) rootView, content, credit, icVip,
          ivAvatar, lbCredit, tvDel, tvName, tvPrice, tvScore, tvTime, viewStatus);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
