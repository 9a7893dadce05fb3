/*
 * Binds the activity_home layout, rooted at a RelativeLayout, to an ImageView, five LinearLayouts
 * and a ViewPager2. Either inflate overload builds the view tree from that layout and hands its
 * root to bind. bind looks up all seven IDs in order and builds the object only if each one
 * resolves. The first unresolved ID stops the process with a NullPointerException carrying that
 * ID's resource name, so any binding that is returned has every field non-null.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mirotro.a30seconds.R;

/**
 * The constructor is private, so instances come only from bind, and each field refers to the view
 * found under the matching ID.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final LinearLayout llAppointment;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMatch;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPublish,
      @NonNull LinearLayout llAppointment, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMatch, @NonNull LinearLayout llMine, @NonNull LinearLayout llMsg,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivPublish = ivPublish;
    this.llAppointment = llAppointment;
    this.llBottom = llBottom;
    this.llMatch = llMatch;
    this.llMine = llMine;
    this.llMsg = llMsg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the caller must pass a non-null parent, because the inflated
    // root is added to it right after inflation.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_publish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_appointment;
      LinearLayout llAppointment = rootView.findViewById(id);
      if (llAppointment == null) {
        break missingId;
      }

      // ll_bottom is checked between ll_appointment and ll_match, so when several views are
      // missing, the message names whichever one comes first in this sequence.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_match;
      LinearLayout llMatch = rootView.findViewById(id);
      if (llMatch == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = rootView.findViewById(id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((RelativeLayout) rootView, ivPublish, llAppointment, llBottom,
          llMatch, llMine, llMsg, viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is not defined in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
