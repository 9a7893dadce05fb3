/*
 * Binds the layout_planet_header layout to typed fields. Its ConstraintLayout root holds a banner
 * section, an arrow image, a MagicIndicator, a Space, a refresh text, two WaveView instances and
 * an XBanner. inflate creates the tree and passes it to bind, which resolves the children by ID in
 * declaration order and stops at the first one absent. The resulting object stores references
 * only, so view state lives in the views and the caller decides when the tree is attached or
 * discarded.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.stx.xhb.androidx.XBanner;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.WaveView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutPlanetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Not found by ID: bind stores the root itself here, so layout and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final WaveView waveView;

  @NonNull
  public final WaveView waveViewBg;

  @NonNull
  public final XBanner xbanner;

  private LayoutPlanetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerLayout, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout layout, @NonNull MagicIndicator magicIndicator,
      @NonNull Space space, @NonNull TextView tvRefresh, @NonNull WaveView waveView,
      @NonNull WaveView waveViewBg, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.ivArrow = ivArrow;
    this.layout = layout;
    this.magicIndicator = magicIndicator;
    this.space = space;
    this.tvRefresh = tvRefresh;
    this.waveView = waveView;
    this.waveViewBg = waveViewBg;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout parameters; the manual
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_planet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight ID lookups plus one cast of the root; id always holds the most recent lookup, and the
   * cast into layout needs no ID, so it leaves id unchanged.
   */
  @NonNull
  public static LayoutPlanetHeaderBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // Placed between lookups but needs no ID; if the root is not a ConstraintLayout, this throws
      // ClassCastException before magic_indicator is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      // waveView and waveViewBg share the WaveView type but have separate IDs, so each one is
      // checked on its own and either can be the reported one.
      id = R.id.wave_view;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.wave_view_bg;
      WaveView waveViewBg = rootView.findViewById(id);
      if (waveViewBg == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      // The root appears twice in the arguments, as rootView and as layout.
      return new LayoutPlanetHeaderBinding((ConstraintLayout) rootView, bannerLayout, ivArrow,
          layout, magicIndicator, space, tvRefresh, waveView, waveViewBg, xbanner);
    }
    // Resolves the failed ID to its resource name, so a missing xbanner yields a message ending in
    // id/xbanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
