/*
 * Binds the item_star_tag layout, whose RelativeLayout root carries an avatar ImageView, two
 * ImageFilterViews for the favor and online marks, and an index TextView. Both inflate overloads
 * go through bind, which checks the four id lookups in order and throws a NullPointerException
 * naming the first missing view. rlLayout is not looked up; it is the root itself, so it shares
 * getRoot()'s view.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemStarTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageFilterView ivFavor;

  @NonNull
  public final ImageFilterView ivOnline;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvIndex;

  private ItemStarTagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageFilterView ivFavor, @NonNull ImageFilterView ivOnline,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFavor = ivFavor;
    this.ivOnline = ivOnline;
    this.rlLayout = rlLayout;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView is called on parent, so a null parent is not allowed then.
    // Passing false to the inflater keeps the root detached until that call.
    View root = inflater.inflate(R.layout.item_star_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With iv_avatar and iv_favor present but iv_online absent, the break leaves id at
    // R.id.iv_online and the exception names that id. tv_index is then never searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_favor;
      ImageFilterView ivFavor = rootView.findViewById(id);
      if (ivFavor == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageFilterView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // rootView and rlLayout are the same object, passed twice.
      return new ItemStarTagBinding((RelativeLayout) rootView, ivAvatar, ivFavor, ivOnline,
          rlLayout, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
