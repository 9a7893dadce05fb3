/*
 * Gives typed access to the views of the dialog_view_price layout. inflate builds the tree from
 * that layout and hands its root to bind. bind finds the confirm text, the expend_unit text and
 * the WheelPicker, and keeps them with the LinearLayout root. If any of the three ids is absent,
 * bind throws instead of returning a partly filled binding.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.itheima.wheelpicker.WheelPicker;
import com.mirotro.a30seconds.R;

public final class DialogViewPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView expendUnit;

  @NonNull
  public final WheelPicker whellPicker;

  private DialogViewPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView expendUnit, @NonNull WheelPicker whellPicker) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.expendUnit = expendUnit;
    this.whellPicker = whellPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from it. The view is attached by
    // addView below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_view_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in the order confirm, expend_unit, whell_picker. If several are missing, the
    // error names the first one in this order.
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.expend_unit;
      TextView expendUnit = rootView.findViewById(id);
      if (expendUnit == null) {
        break missingId;
      }

      id = R.id.whell_picker;
      WheelPicker whellPicker = rootView.findViewById(id);
      if (whellPicker == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. getRoot returns that same object.
      return new DialogViewPriceBinding((LinearLayout) rootView, confirm, expendUnit, whellPicker);
    }
    // The kept id is turned into its resource name, such as
    // com.mirotro.a30seconds:id/whell_picker, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
