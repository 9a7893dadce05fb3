/*
 * Binds the item_called_head layout, rooted at a FrameLayout, to typed fields for two
 * ImageFilterViews, a nested FrameLayout and a ScaleRatingBar from an external rating-bar library.
 * inflate builds the view tree and hands it to bind. bind resolves the four IDs in order and
 * either returns the holder or throws with the name of the first ID it could not find.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.ScaleRatingBar;
import com.mirotro.a30seconds.R;

public final class ItemCalledHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final FrameLayout ivHead;

  @NonNull
  public final ImageFilterView online;

  @NonNull
  public final ScaleRatingBar ratingBar;

  private ItemCalledHeadBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView ivAvatar,
      @NonNull FrameLayout ivHead, @NonNull ImageFilterView online,
      @NonNull ScaleRatingBar ratingBar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHead = ivHead;
    this.online = online;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalledHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is left without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalledHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. If attachToParent is true with a null parent,
    // the addView call throws.
    View root = inflater.inflate(R.layout.item_called_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalledHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores its ID in id before searching, so the first null result breaks out with id
    // naming that view. A missing rating_bar after three successful lookups leaves id at
    // R.id.rating_bar.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_head;
      FrameLayout ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.online;
      ImageFilterView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException for any other root type.
      return new ItemCalledHeadBinding((FrameLayout) rootView, ivAvatar, ivHead, online, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
