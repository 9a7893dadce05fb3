/*
 * Finds the four child views of activity_photo_browse and keeps them with the root in final
 * fields. The inflate overloads build the tree and pass its root to bind, which checks the
 * children in field order before calling the private constructor. A missing child stops bind with
 * an exception naming its id.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.round.RoundCornerFrameLayout;
import com.zhpan.indicator.IndicatorView;

public final class ActivityPhotoBrowseBinding implements ViewBinding {
  /**
   * FrameLayout to match the root cast in bind and the type getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerFrameLayout flVp;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPhotoBrowseBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerFrameLayout flVp, @NonNull IndicatorView indicatorView,
      @NonNull ImageView ivBack, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flVp = flVp;
    this.indicatorView = indicatorView;
    this.ivBack = ivBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root carries no parent LayoutParams until added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent. The explicit addView below attaches instead and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBrowseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this block leads to the throw, with id holding the lookup that failed.
    missingId: {
      id = R.id.fl_vp;
      RoundCornerFrameLayout flVp = rootView.findViewById(id);
      if (flVp == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root element must be a FrameLayout, or this cast throws ClassCastException after all
      // four lookups succeeded.
      return new ActivityPhotoBrowseBinding((FrameLayout) rootView, flVp, indicatorView, ivBack,
          viewPager);
    }
    // Reports only the first missing id in package:type/entry form, e.g.
    // com.mirotro.a30seconds:id/fl_vp when fl_vp and view_pager are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
