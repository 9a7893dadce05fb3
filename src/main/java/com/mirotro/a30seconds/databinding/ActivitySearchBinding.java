/*
 * Binds the activity_search layout, a ConstraintLayout root holding ten required views: an
 * EditText, a FrameLayout, two ImageViews, a RecyclerView, three TextViews and two plain Views.
 * Either inflate overload hands the new tree to bind, which also serves trees inflated elsewhere.
 * bind searches for each ID in declaration order and returns a fully populated instance when all
 * ten exist. Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flRecommend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed as plain View, so any widget with this ID is accepted; only its presence is checked, not
   * its class.
   */
  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  /**
   * Private; bind calls it only after every argument has passed its null check.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull FrameLayout flRecommend, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvResult, @NonNull TextView tvRecommend, @NonNull TextView tvResult,
      @NonNull TextView tvSearch, @NonNull View viewSpace, @NonNull View viewSpace2) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flRecommend = flRecommend;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.rvResult = rvResult;
    this.tvRecommend = tvRecommend;
    this.tvResult = tvResult;
    this.tvSearch = tvSearch;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes go unused and the caller must attach
    // the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root rather than
    // parent, as the cast in bind needs.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break reports the exact failing view. If view_space2
    // alone is missing, nine lookups succeed and the message names view_space2.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_recommend;
      FrameLayout flRecommend = rootView.findViewById(id);
      if (flRecommend == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = rootView.findViewById(id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = rootView.findViewById(id);
      if (viewSpace2 == null) {
        break missingId;
      }

      return new ActivitySearchBinding((ConstraintLayout) rootView, etContent, flRecommend, ivBack,
          ivDelete, rvResult, tvRecommend, tvResult, tvSearch, viewSpace, viewSpace2);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
