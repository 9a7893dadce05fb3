/*
 * Binds the trim-video layout: a LinearLayout root holding a GlVideoView, tab and container
 * layouts, indicator views, a RecyclerView and other children, each kept in a public final field.
 * inflate builds the tree and defers to bind. bind looks up all fifteen child IDs in a fixed order
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * ID it could not find. The fields are set once in the private constructor and never reassigned,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.mirotro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.marvhong.videoeffect.GlVideoView;
import com.mirotro.common.R;

public final class ActivityTrimVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final HorizontalScrollView hsvEffect;

  @NonNull
  public final LinearLayout idSeekBarLayout;

  /**
   * Holds the view found under R.id.layout; no ID named layout_2 is looked up.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final LinearLayout llEffectContainer;

  @NonNull
  public final LinearLayout llEffectTab;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTrimContainer;

  @NonNull
  public final LinearLayout llTrimTab;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final TextView videoShootTip;

  @NonNull
  public final RecyclerView videoThumbListview;

  @NonNull
  public final View viewEffectIndicator;

  @NonNull
  public final View viewTrimIndicator;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityTrimVideoBinding(@NonNull LinearLayout rootView,
      @NonNull GlVideoView glsurfaceview, @NonNull HorizontalScrollView hsvEffect,
      @NonNull LinearLayout idSeekBarLayout, @NonNull LinearLayout layout_2,
      @NonNull RelativeLayout layoutSurfaceView, @NonNull LinearLayout llEffectContainer,
      @NonNull LinearLayout llEffectTab, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTrimContainer, @NonNull LinearLayout llTrimTab,
      @NonNull ImageView positionIcon, @NonNull TextView videoShootTip,
      @NonNull RecyclerView videoThumbListview, @NonNull View viewEffectIndicator,
      @NonNull View viewTrimIndicator) {
    this.rootView = rootView;
    this.glsurfaceview = glsurfaceview;
    this.hsvEffect = hsvEffect;
    this.idSeekBarLayout = idSeekBarLayout;
    this.layout_2 = layout_2;
    this.layoutSurfaceView = layoutSurfaceView;
    this.llEffectContainer = llEffectContainer;
    this.llEffectTab = llEffectTab;
    this.llTab = llTab;
    this.llTrimContainer = llTrimContainer;
    this.llTrimTab = llTrimTab;
    this.positionIcon = positionIcon;
    this.videoShootTip = videoShootTip;
    this.videoThumbListview = videoThumbListview;
    this.viewEffectIndicator = viewEffectIndicator;
    this.viewTrimIndicator = viewTrimIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return parent
    // rather than the inflated root, and bind must receive the root. A non-null parent still
    // provides LayoutParams. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_trim_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the failure path: each break jumps past the return to the throw, with
    // id still set to the ID just searched. Lookups run in this order, so if both ll_tab and
    // positionIcon are absent the message names ll_tab.
    missingId: {
      id = R.id.glsurfaceview;
      // findViewById takes its type from the variable, so a view with this ID but another class
      // throws ClassCastException rather than counting as missing.
      GlVideoView glsurfaceview = rootView.findViewById(id);
      if (glsurfaceview == null) {
        break missingId;
      }

      id = R.id.hsv_effect;
      HorizontalScrollView hsvEffect = rootView.findViewById(id);
      if (hsvEffect == null) {
        break missingId;
      }

      id = R.id.id_seekBarLayout;
      LinearLayout idSeekBarLayout = rootView.findViewById(id);
      if (idSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = rootView.findViewById(id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.ll_effect_container;
      LinearLayout llEffectContainer = rootView.findViewById(id);
      if (llEffectContainer == null) {
        break missingId;
      }

      id = R.id.ll_effect_tab;
      LinearLayout llEffectTab = rootView.findViewById(id);
      if (llEffectTab == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_trim_container;
      LinearLayout llTrimContainer = rootView.findViewById(id);
      if (llTrimContainer == null) {
        break missingId;
      }

      id = R.id.ll_trim_tab;
      LinearLayout llTrimTab = rootView.findViewById(id);
      if (llTrimTab == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = rootView.findViewById(id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.video_shoot_tip;
      TextView videoShootTip = rootView.findViewById(id);
      if (videoShootTip == null) {
        break missingId;
      }

      id = R.id.video_thumb_listview;
      RecyclerView videoThumbListview = rootView.findViewById(id);
      if (videoThumbListview == null) {
        break missingId;
      }

      id = R.id.view_effect_indicator;
      View viewEffectIndicator = rootView.findViewById(id);
      if (viewEffectIndicator == null) {
        break missingId;
      }

      id = R.id.view_trim_indicator;
      View viewTrimIndicator = rootView.findViewById(id);
      if (viewTrimIndicator == null) {
        break missingId;
      }

      // The root itself is not looked up; it is cast to LinearLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new ActivityTrimVideoBinding((LinearLayout) rootView, glsurfaceview, hsvEffect,
          idSeekBarLayout, layout2, layoutSurfaceView, llEffectContainer, llEffectTab, llTab,
          llTrimContainer, llTrimTab, positionIcon, videoShootTip, videoThumbListview,
          viewEffectIndicator, viewTrimIndicator);
    }
    // getResourceName gives the package:type/entry form, so the message ends with the ID's name,
    // for example id/video_shoot_tip when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
