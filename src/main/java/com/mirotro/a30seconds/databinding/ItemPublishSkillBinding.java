/*
 * Wraps the views of the item_publish_skill layout in one object. inflate builds the view tree and
 * hands its root to bind. bind finds the image and text children by id and keeps the root itself
 * as both the root view and llSkill. A failed lookup throws a NullPointerException naming the
 * missing id, so a returned binding always holds non-null views.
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
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemPublishSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSkill;

  @NonNull
  public final LinearLayout llSkill;

  @NonNull
  public final TextView tvSkill;

  private ItemPublishSkillBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSkill,
      @NonNull LinearLayout llSkill, @NonNull TextView tvSkill) {
    this.rootView = rootView;
    this.ivSkill = ivSkill;
    this.llSkill = llSkill;
    this.tvSkill = tvSkill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from the parent, while false
    // keeps it detached so the addView below does the attaching. When attachToParent is true,
    // parent must therefore be non-null.
    View root = inflater.inflate(R.layout.item_publish_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishSkillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_skill;
      ImageView ivSkill = rootView.findViewById(id);
      if (ivSkill == null) {
        break missingId;
      }

      // llSkill is the root itself, so it needs no lookup and can't be missing. A root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout llSkill = (LinearLayout) rootView;

      id = R.id.tv_skill;
      TextView tvSkill = rootView.findViewById(id);
      if (tvSkill == null) {
        break missingId;
      }

      return new ItemPublishSkillBinding((LinearLayout) rootView, ivSkill, llSkill, tvSkill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
