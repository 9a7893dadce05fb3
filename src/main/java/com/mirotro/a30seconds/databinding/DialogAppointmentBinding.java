/*
 * Holds typed references to the views of the dialog_appointment layout: its LinearLayout root plus
 * seven children found by ID. Both inflate overloads build the view tree and hand it to bind. bind
 * can also be called directly on a tree inflated elsewhere. It either returns an instance with
 * every field set or throws, so callers never see a null view field.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class DialogAppointmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a layout with any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final TextView residueGold;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Private, so instances come only from bind, after each view has been checked to be non-null.
   */
  private DialogAppointmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView confirm, @NonNull ImageFilterView headImg, @NonNull RecyclerView rec,
      @NonNull TextView residueGold, @NonNull TextView tvFree, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.headImg = headImg;
    this.rec = rec;
    this.residueGold = residueGold;
    this.tvFree = tvFree;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A given parent only supplies layout params. Attaching is done by
    // hand below, so bind sees the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_appointment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = rootView.findViewById(id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.residue_gold;
      TextView residueGold = rootView.findViewById(id);
      if (residueGold == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      return new DialogAppointmentBinding((LinearLayout) rootView, cancel, confirm, headImg, rec,
          residueGold, tvFree, tvRecharge);
    }
    // After a break, id holds the ID of the failed lookup. getResourceName turns it into a
    // package:type/entry name, so a missing RecyclerView is reported as one ending in id/rec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
