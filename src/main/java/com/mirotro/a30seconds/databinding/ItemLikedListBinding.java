/*
 * Binds the item_liked_list layout to ten typed fields under a ConstraintLayout root. The layout
 * is inflated, optionally added to a parent, and handed to bind. bind resolves nine children by ID
 * in a fixed order and throws, naming the first missing one. The content field is not a child
 * lookup but the root cast to ConstraintLayout, so content and getRoot refer to the same view.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemLikedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same instance as rootView, obtained by casting rather than by ID.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDynamic;

  @NonNull
  public final ImageView ivLiked;

  @NonNull
  public final ImageView ivPlay;

  /**
   * online is typed as plain ImageView here, so the view with this ID may be any ImageView
   * subclass.
   */
  @NonNull
  public final ImageView online;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemLikedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivAvatar, @NonNull ImageView ivDynamic,
      @NonNull ImageView ivLiked, @NonNull ImageView ivPlay, @NonNull ImageView online,
      @NonNull TextView tvAction, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivDynamic = ivDynamic;
    this.ivLiked = ivLiked;
    this.ivPlay = ivPlay;
    this.online = online;
    this.tvAction = tvAction;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikedListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves layout params only; attaching is done by addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_liked_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikedListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is not yet assigned at this point. A failing cast throws ClassCastException straight
      // out of bind and never reaches the code below that reads id.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_dynamic;
      ImageView ivDynamic = rootView.findViewById(id);
      if (ivDynamic == null) {
        break missingId;
      }

      id = R.id.iv_liked;
      ImageView ivLiked = rootView.findViewById(id);
      if (ivLiked == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.online;
      ImageView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so both constructor arguments are one object.
      return new ItemLikedListBinding((ConstraintLayout) rootView, content, ivAvatar, ivDynamic,
          ivLiked, ivPlay, online, tvAction, tvInfo, tvName, tvTime);
    }
    // Example: with tv_info missing, the lookups for iv_avatar through tv_action succeed, id holds
    // R.id.tv_info, and the message ends in ":id/tv_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
