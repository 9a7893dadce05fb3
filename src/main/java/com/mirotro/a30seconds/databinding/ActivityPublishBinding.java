/*
 * Binds the activity_publish layout, a LinearLayout root holding fourteen required views: four
 * RecyclerViews, two ImageViews, an EditText, two LinearLayouts, three TextViews, a NormalTitleBar
 * and a FrameLayout. Inflation through either overload ends in bind, which also accepts an already
 * inflated tree. bind looks the views up by ID in the order they are declared and stops at the
 * first null, throwing a NullPointerException that names that ID. Otherwise it passes all
 * fourteen, plus the cast root, to the private constructor.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityPublishBinding implements ViewBinding {
  /**
   * Unlike the child fields, this is private. getRoot returns it typed as LinearLayout, matching
   * the cast bind applies to the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cognizantList;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView delVideo;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout locationBtn;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView publishBtn;

  @NonNull
  public final RecyclerView targetList;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final RecyclerView timeList;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * The parameter order matches the field and lookup order. Because the four RecyclerViews share a
   * type, swapping two of them here would still compile.
   */
  private ActivityPublishBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cognizantList, @NonNull ImageView cover, @NonNull ImageView delVideo,
      @NonNull EditText etDesc, @NonNull LinearLayout llTag, @NonNull LinearLayout locationBtn,
      @NonNull TextView locationName, @NonNull NormalTitleBar ntb, @NonNull RecyclerView photoList,
      @NonNull TextView publishBtn, @NonNull RecyclerView targetList, @NonNull TextView textNum,
      @NonNull RecyclerView timeList, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.cognizantList = cognizantList;
    this.cover = cover;
    this.delVideo = delVideo;
    this.etDesc = etDesc;
    this.llTag = llTag;
    this.locationBtn = locationBtn;
    this.locationName = locationName;
    this.ntb = ntb;
    this.photoList = photoList;
    this.publishBtn = publishBtn;
    this.targetList = targetList;
    this.textNum = textNum;
    this.timeList = timeList;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: with no parent, the root's layout_* attributes are
    // dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's LinearLayout itself rather than the
    // parent, which keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; passing true with a null parent throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup, so a break leaves id at the failing view. If a
    // layout lacks both cover and time_list, only cover is reported, since it is checked first.
    missingId: {
      id = R.id.cognizant_list;
      RecyclerView cognizantList = rootView.findViewById(id);
      if (cognizantList == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.del_video;
      ImageView delVideo = rootView.findViewById(id);
      if (delVideo == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.location_btn;
      LinearLayout locationBtn = rootView.findViewById(id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = rootView.findViewById(id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.publish_btn;
      TextView publishBtn = rootView.findViewById(id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.target_list;
      RecyclerView targetList = rootView.findViewById(id);
      if (targetList == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = rootView.findViewById(id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.time_list;
      RecyclerView timeList = rootView.findViewById(id);
      if (timeList == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups, so a wrongly typed root throws
      // ClassCastException rather than the missing-view error.
      return new ActivityPublishBinding((LinearLayout) rootView, cognizantList, cover, delVideo,
          etDesc, llTag, locationBtn, locationName, ntb, photoList, publishBtn, targetList,
          textNum, timeList, videoContainer);
    }
    // getResourceName turns the integer ID into its full resource name, so the message shows a
    // readable name ending in id/et_desc rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
