/*
 * Gives typed access to the views of item_match_recommend: seven ImageViews, a LinearLayout, three
 * TextViews and the ConstraintLayout root. inflate creates the tree and passes its root to bind.
 * bind resolves each child by ID in field order and stops at the first one that is missing. The
 * root appears twice in the binding: once as the private rootView_ behind getRoot and once as the
 * public rootView field, and both hold the same object. Any child that cannot be found makes bind
 * throw instead of returning a partial binding.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemMatchRecommendBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. The public rootView field further down
   * refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llTag;

  /**
   * Not looked up by ID. bind fills it with the root view itself, so it and rootView_ name one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private ItemMatchRecommendBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView ivCall,
      @NonNull ImageView ivGender, @NonNull ImageView ivHead, @NonNull ImageView ivOnline,
      @NonNull ImageView ivSayHi, @NonNull ImageView ivStar, @NonNull ImageView ivTag,
      @NonNull LinearLayout llTag, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView_ = rootView_;
    this.ivCall = ivCall;
    this.ivGender = ivGender;
    this.ivHead = ivHead;
    this.ivOnline = ivOnline;
    this.ivSayHi = ivSayHi;
    this.ivStar = ivStar;
    this.ivTag = ivTag;
    this.llTag = llTag;
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMatchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done manually so that bind always
    // receives the layout root rather than the parent. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_match_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_say_hi;
      ImageView ivSayHi = rootView.findViewById(id);
      if (ivSayHi == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      // The root is cast here, after the eight ID lookups above. If the root is not a
      // ConstraintLayout, a ClassCastException is thrown instead of the missing-view error, but
      // only once those eight views were found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast root is passed twice: first as the binding's root, and then as the local
      // rootView_, which lands in the public rootView field.
      return new ItemMatchRecommendBinding((ConstraintLayout) rootView, ivCall, ivGender, ivHead,
          ivOnline, ivSayHi, ivStar, ivTag, llTag, rootView_, tvDistance, tvName, tvTag);
    }
    // The name reported is the first missing ID in lookup order. For example, if iv_gender and
    // tv_name are both absent, the break happens at iv_gender, so only that name appears in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
