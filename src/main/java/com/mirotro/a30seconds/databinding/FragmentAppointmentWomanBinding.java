/*
 * Binds the fragment_appointment_woman layout, whose root is a RelativeLayout, to typed fields.
 * The fields cover an empty-state view, a draggable image, four ImageFilterView items, a
 * SmartRefreshLayout and a RecyclerView. inflate hands the inflated root to bind, which can also
 * take a tree inflated elsewhere. bind resolves the eight children in field order and throws on
 * the first one missing, naming its resource, so a returned binding never has an empty field.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.DragFloatImageView;

public final class FragmentAppointmentWomanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final DragFloatImageView ivAddAppointment;

  @NonNull
  public final ImageFilterView ivGame;

  @NonNull
  public final ImageFilterView ivMusic;

  @NonNull
  public final ImageFilterView ivVideo;

  @NonNull
  public final ImageFilterView ivXin;

  /**
   * A child located by the id refreshLayout. getRoot() returns the enclosing RelativeLayout, not
   * this view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private FragmentAppointmentWomanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull DragFloatImageView ivAddAppointment,
      @NonNull ImageFilterView ivGame, @NonNull ImageFilterView ivMusic,
      @NonNull ImageFilterView ivVideo, @NonNull ImageFilterView ivXin,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivAddAppointment = ivAddAppointment;
    this.ivGame = ivGame;
    this.ivMusic = ivMusic;
    this.ivVideo = ivVideo;
    this.ivXin = ivXin;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentWomanBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from a parent, so the caller places
    // getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentWomanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the RelativeLayout root that bind needs
    // to cast. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_appointment_woman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentWomanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = (LinearLayout) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_add_appointment;
      // The found view must be a DragFloatImageView. A view of another class under this id throws
      // ClassCastException rather than being reported missing.
      DragFloatImageView ivAddAppointment = (DragFloatImageView) rootView.findViewById(id);
      if (ivAddAppointment == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageFilterView ivGame = (ImageFilterView) rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageFilterView ivMusic = (ImageFilterView) rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageFilterView ivVideo = (ImageFilterView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_xin;
      ImageFilterView ivXin = (ImageFilterView) rootView.findViewById(id);
      if (ivXin == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The id here is camel case, unlike the others. If the layout names it differently, bind
      // fails at this lookup with the missing-view exception.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds, so a root of another
      // type gives ClassCastException instead of the missing-view message.
      return new FragmentAppointmentWomanBinding((RelativeLayout) rootView, emptyView,
          ivAddAppointment, ivGame, ivMusic, ivVideo, ivXin, refreshLayout, rv);
    }
    // Example: if rv is absent, the block is left with id set to R.id.rv, and getResourceName
    // turns it into the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
