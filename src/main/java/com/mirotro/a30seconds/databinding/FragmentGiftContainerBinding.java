/*
 * Binds a RelativeLayout-rooted layout holding an SVGAImageView from the svgaplayer library and a
 * LinearLayout. inflate produces the tree, and bind resolves both children, throwing a
 * NullPointerException with the resource name of the first one not found.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.mirotro.a30seconds.R;

public final class FragmentGiftContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SVGAImageView, so the element under iv_svga must be that class or a subclass, or the
   * cast in bind throws.
   */
  @NonNull
  public final SVGAImageView ivSvga;

  @NonNull
  public final LinearLayout llGiftParent;

  private FragmentGiftContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView ivSvga, @NonNull LinearLayout llGiftParent) {
    this.rootView = rootView;
    this.ivSvga = ivSvga;
    this.llGiftParent = llGiftParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root; a true attach flag relies on
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names iv_svga.
      id = R.id.iv_svga;
      SVGAImageView ivSvga = (SVGAImageView) rootView.findViewById(id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.ll_gift_parent;
      LinearLayout llGiftParent = (LinearLayout) rootView.findViewById(id);
      if (llGiftParent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentGiftContainerBinding((RelativeLayout) rootView, ivSvga, llGiftParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
