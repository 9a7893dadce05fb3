/*
 * Exposes the five required views of the activity_gift_givelist_layout layout, rooted at a
 * LinearLayout, as typed final fields. Both inflate overloads funnel into bind, which finds each
 * view by id and constructs the binding only once all are present, so no field is ever null. A
 * missing view instead raises an exception naming its id.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityGiftGivelistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageFilterView, typed so callers can use its filter setters without casting.
   */
  @NonNull
  public final ImageFilterView callImage;

  /**
   * This is a view field, not an accessor method, despite its name; the same holds for getText.
   */
  @NonNull
  public final LinearLayout getGreeting;

  @NonNull
  public final TextView getText;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final RecyclerView rec;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActivityGiftGivelistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView callImage, @NonNull LinearLayout getGreeting,
      @NonNull TextView getText, @NonNull NormalTitleBar ntb, @NonNull RecyclerView rec) {
    this.rootView = rootView;
    this.callImage = callImage;
    this.getGreeting = getGreeting;
    this.getText = getText;
    this.ntb = ntb;
    this.rec = rec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftGivelistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftGivelistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not the parent, because attachToRoot is false; addView attaches
    // it only when asked.
    View root = inflater.inflate(R.layout.activity_gift_givelist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftGivelistLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    // For example, with get_text absent, call_image and get_greeting pass, id is R.id.get_text at
    // the break, and ntb and rec are never searched.
    missingId: {
      id = R.id.call_image;
      ImageFilterView callImage = rootView.findViewById(id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.get_greeting;
      LinearLayout getGreeting = rootView.findViewById(id);
      if (getGreeting == null) {
        break missingId;
      }

      id = R.id.get_text;
      TextView getText = rootView.findViewById(id);
      if (getText == null) {
        break missingId;
      }

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = rootView.findViewById(id);
      if (rec == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityGiftGivelistLayoutBinding((LinearLayout) rootView, callImage, getGreeting,
          getText, ntb, rec);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
