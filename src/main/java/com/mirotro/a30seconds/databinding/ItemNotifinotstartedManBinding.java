/*
 * Binds the item_notifinotstarted_man layout, whose root is an EasySwipeMenuLayout, to ten final
 * child fields. inflate builds the layout and calls bind. bind checks each child id in turn and
 * throws on the first one it cannot find; otherwise it passes every view, with the cast root, to
 * the private constructor. getRoot returns that root.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.EasySwipeMenuLayout;

@SuppressWarnings("unchecked")
public final class ItemNotifinotstartedManBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; all ten public fields were found by id beneath it.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ImageFilterView bg;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Bound as a CardView despite the tv prefix, so text methods cannot be called on this field.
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
  public final TextView tvTip;

  private ItemNotifinotstartedManBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ImageFilterView bg, @NonNull ConstraintLayout content,
      @NonNull ImageFilterView ivAvatar, @NonNull TextView tvCancel, @NonNull CardView tvDel,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvScore,
      @NonNull TextView tvTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.tvCancel = tvCancel;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifinotstartedManBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifinotstartedManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done next so bind
    // always receives the layout root. If attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_notifinotstarted_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifinotstartedManBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out with id still naming that view. For example, if tv_cancel is
    // missing, bg, content and iv_avatar have been found, the six later lookups are skipped, and
    // the exception reports tv_cancel.
    missingId: {
      id = R.id.bg;
      ImageFilterView bg = (ImageFilterView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = (ImageFilterView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast needs the root to be an EasySwipeMenuLayout; any other root type throws a
      // ClassCastException instead of the missing-view report.
      return new ItemNotifinotstartedManBinding((EasySwipeMenuLayout) rootView, bg, content,
          ivAvatar, tvCancel, tvDel, tvName, tvPrice, tvScore, tvTime, tvTip);
    }
    // Only reachable through a break; the id of the first view not found is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
