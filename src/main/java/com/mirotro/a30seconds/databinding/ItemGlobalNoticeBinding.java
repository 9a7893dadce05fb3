/*
 * Wraps the item_global_notice layout, whose root is itself the notice TextView. No child lookup
 * can fail, so bind rejects only a null root or one that is not a TextView.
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

public final class ItemGlobalNoticeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView: the layout has a single view, exposed both through
   * getRoot and through this field.
   */
  @NonNull
  public final TextView tvNotice;

  private ItemGlobalNoticeBinding(@NonNull TextView rootView, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_global_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalNoticeBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException naming the argument before the casts run. A
    // non-null root of another type instead fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvNotice = (TextView) rootView;

    return new ItemGlobalNoticeBinding((TextView) rootView, tvNotice);
  }
}
