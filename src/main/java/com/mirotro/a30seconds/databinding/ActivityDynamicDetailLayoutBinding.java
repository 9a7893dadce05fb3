/*
 * Gives typed access to the five required views of the activity_dynamic_detail_layout layout,
 * whose root is a CustomFrameLayout. inflate builds the tree without attaching it, optionally adds
 * it to a parent, and hands it to bind. bind resolves each view by id and only then calls the
 * private constructor, so every field of a returned binding is non-null. If any view is absent,
 * bind throws a NullPointerException naming the first missing id instead of returning.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.CustomFrameLayout;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityDynamicDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomFrameLayout rootView;

  @NonNull
  public final EditText commentsContent;

  @NonNull
  public final ImageView commentsSend;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, after its null checks, so no argument can be null.
   */
  private ActivityDynamicDetailLayoutBinding(@NonNull CustomFrameLayout rootView,
      @NonNull EditText commentsContent, @NonNull ImageView commentsSend,
      @NonNull NormalTitleBar ntb, @NonNull RecyclerView recList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.commentsContent = commentsContent;
    this.commentsSend = commentsSend;
    this.ntb = ntb;
    this.recList = recList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CustomFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so root is the layout's own
    // root view; parent only lends layout params until addView below.
    View root = inflater.inflate(R.layout.activity_dynamic_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    // Checks run in the order comments_content, comments_send, ntb, rec_list, refresh_layout; a
    // layout lacking both rec_list and refresh_layout reports only rec_list, because the first
    // break ends the block.
    missingId: {
      id = R.id.comments_content;
      EditText commentsContent = rootView.findViewById(id);
      if (commentsContent == null) {
        break missingId;
      }

      id = R.id.comments_send;
      ImageView commentsSend = rootView.findViewById(id);
      if (commentsSend == null) {
        break missingId;
      }

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.rec_list;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CustomFrameLayout; bind on any other root type
      // throws ClassCastException.
      return new ActivityDynamicDetailLayoutBinding((CustomFrameLayout) rootView, commentsContent,
          commentsSend, ntb, recList, refreshLayout);
    }
    // getResourceName converts id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
