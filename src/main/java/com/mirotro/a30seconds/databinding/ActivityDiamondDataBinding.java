/*
 * Wraps the activity_diamond_data layout: three included sections, each wrapped by a
 * LayoutDiamondDataBinding, plus a title bar, a RecyclerView and a text view. inflate builds the
 * tree and calls bind, which finds each included root by id and binds it at once before moving to
 * the next id. Only after all six lookups succeed is the binding created, so each nested binding
 * and view field is non-null. A missing id ends binding with an exception naming that id.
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
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityDiamondDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three section fields share one binding type and differ only in the id each was found
   * under.
   */
  @NonNull
  public final LayoutDiamondDataBinding layoutDay;

  @NonNull
  public final LayoutDiamondDataBinding layoutLast;

  @NonNull
  public final LayoutDiamondDataBinding layoutMonth;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDiamond;

  private ActivityDiamondDataBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDiamondDataBinding layoutDay, @NonNull LayoutDiamondDataBinding layoutLast,
      @NonNull LayoutDiamondDataBinding layoutMonth, @NonNull NormalTitleBar ntb,
      @NonNull RecyclerView rvList, @NonNull TextView tvDiamond) {
    this.rootView = rootView;
    this.layoutDay = layoutDay;
    this.layoutLast = layoutLast;
    this.layoutMonth = layoutMonth;
    this.ntb = ntb;
    this.rvList = rvList;
    this.tvDiamond = tvDiamond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiamondDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiamondDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attachToParent true needs a non-null parent,
    // as attaching is done by hand.
    View root = inflater.inflate(R.layout.activity_diamond_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_day;
      // Typed as plain View because it is only handed to the nested bind, not stored itself.
      View layoutDay = rootView.findViewById(id);
      if (layoutDay == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, before the next id is looked up, so
      // the sections are bound in the order day, last, month.
      LayoutDiamondDataBinding binding_layoutDay = LayoutDiamondDataBinding.bind(layoutDay);

      id = R.id.layout_last;
      View layoutLast = rootView.findViewById(id);
      if (layoutLast == null) {
        break missingId;
      }
      LayoutDiamondDataBinding binding_layoutLast = LayoutDiamondDataBinding.bind(layoutLast);

      id = R.id.layout_month;
      View layoutMonth = rootView.findViewById(id);
      if (layoutMonth == null) {
        break missingId;
      }
      LayoutDiamondDataBinding binding_layoutMonth = LayoutDiamondDataBinding.bind(layoutMonth);

      // If this lookup fails after all three sections were bound, those nested bindings are
      // discarded and the error names ntb.
      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityDiamondDataBinding((LinearLayout) rootView, binding_layoutDay,
          binding_layoutLast, binding_layoutMonth, ntb, rvList, tvDiamond);
    }
    // id still holds the failing lookup, whether it was one of the included sections or a plain
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
