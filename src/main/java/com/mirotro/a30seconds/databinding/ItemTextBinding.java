/*
 * Binds the item_text layout: a RelativeLayout root, exposed again as itemRoot, with a right-arrow
 * ImageView and description and title TextViews. inflate builds the tree, and bind resolves
 * item_arrow_right, item_desc and item_title by id in that order. bind throws a
 * NullPointerException naming the first one absent, so every field of a returned binding is set.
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
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemArrowRight;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final TextView itemTitle;

  private ItemTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemArrowRight,
      @NonNull TextView itemDesc, @NonNull RelativeLayout itemRoot, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemArrowRight = itemArrowRight;
    this.itemDesc = itemDesc;
    this.itemRoot = itemRoot;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent sets the root's layout params while the inflater leaves it detached. addView then
    // attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If item_arrow_right is found but item_desc is missing, id is R.id.item_desc at the break,
    // and item_title is never searched.
    missingId: {
      id = R.id.item_arrow_right;
      ImageView itemArrowRight = rootView.findViewById(id);
      if (itemArrowRight == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = rootView.findViewById(id);
      if (itemDesc == null) {
        break missingId;
      }

      // itemRoot is the root itself, so no lookup is needed. A root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemTextBinding((RelativeLayout) rootView, itemArrowRight, itemDesc, itemRoot,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
