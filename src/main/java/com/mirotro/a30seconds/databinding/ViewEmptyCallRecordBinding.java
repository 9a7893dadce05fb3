package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

/**
 * A view binding class for the layout {@code view_empty_call_record.xml}.
 */
public final class ViewEmptyCallRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView. The layout's top-level view is exposed both here and
   * through getRoot().
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView matchBtn;

  @NonNull
  public final TextView tvTip;

  private ViewEmptyCallRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView matchBtn, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.layout = layout;
    this.matchBtn = matchBtn;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ViewEmptyCallRecordBinding} without a parent.
   */
  @NonNull
  public static ViewEmptyCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewEmptyCallRecordBinding} from the layout {@code view_empty_call_record.xml}.
   *
   * @param inflater The layout inflater used to inflate the binding.
   * @param parent   The parent ViewGroup of the binding's root view.
   * @param attachToParent A boolean indicating whether the inflated view should be attached to the parent view group. If true, the inflated view will be automatically added to the passed {@code parent}.
   * @return The newly created binding.
   */
  @NonNull
  public static ViewEmptyCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. It also makes
    // sure root is the inflated view rather than parent, which bind() relies on.
    View root = inflater.inflate(R.layout.view_empty_call_record, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated root view to a new {@link ViewEmptyCallRecordBinding}.
   */
  @NonNull
  public static ViewEmptyCallRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.match_btn;
      TextView matchBtn = rootView.findViewById(id);
      if (matchBtn == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new ViewEmptyCallRecordBinding((LinearLayout) rootView, layout, matchBtn, tvTip);
    }
    // getResourceName gives the full name, for example "com.mirotro.a30seconds:id/tv_tip", which
    // tells the caller which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
