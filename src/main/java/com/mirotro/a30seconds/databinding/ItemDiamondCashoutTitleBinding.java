/*
 * Wraps item_diamond_cashout_title, a layout that is a single TextView. bind casts the root and
 * stores it as both rootView and tvCredit, so the two fields always hold one object.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

import java.util.Objects;

public final class ItemDiamondCashoutTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCredit;

  private ItemDiamondCashoutTitleBinding(@NonNull TextView rootView, @NonNull TextView tvCredit) {
    this.rootView = rootView;
    this.tvCredit = tvCredit;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondCashoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondCashoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. A true attachToParent needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.item_diamond_cashout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondCashoutTitleBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message rootView; a root of another view type
    // fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    TextView tvCredit = (TextView) rootView;
    return new ItemDiamondCashoutTitleBinding((TextView) rootView, tvCredit);
  }
}
