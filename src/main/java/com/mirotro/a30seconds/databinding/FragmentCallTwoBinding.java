/*
 * Binds the views of the fragment_call_two layout to typed fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which then hand the new root to bind, or passes an already inflated root straight to bind. bind
 * casts the root to ConstraintLayout and looks up each required child by ID in a fixed order. It
 * throws a NullPointerException naming the first ID it cannot find, and builds the instance only
 * when every lookup succeeds.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

/**
 * A view binding for the fragment_call_two layout file.
 */
@SuppressWarnings("unused")
public final class FragmentCallTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clayout is the same object as rootView, because bind fills it by casting the root rather than
   * by looking up a child.
   */
  @NonNull
  public final ConstraintLayout clayout;

  @NonNull
  public final Group group;

  @NonNull
  public final Group groupForeground;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  private FragmentCallTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clayout, @NonNull Group group, @NonNull Group groupForeground,
      @NonNull RecyclerView rvTag, @NonNull Space space, @NonNull TextView tvHint,
      @NonNull TextView tvTime, @NonNull TextView tvUnlock, @NonNull View vBottom,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.clayout = clayout;
    this.group = group;
    this.groupForeground = groupForeground;
    this.rvTag = rvTag;
    this.space = space;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
    this.tvUnlock = tvUnlock;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without parent layout
    // params and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and is done by addView below, so a caller that asks to attach must also
    // supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_call_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallTwoBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a ConstraintLayout, before any ID
    // check runs.
    ConstraintLayout clayout = (ConstraintLayout) rootView;

    // id always holds the ID being checked, so after a break it names the view that was missing.
    // The labeled block lets every failed lookup jump to the single error path after it.
    int id;
    missingId: {
      id = R.id.group;
      Group group = rootView.findViewById(R.id.group);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_foreground;
      Group groupForeground = rootView.findViewById(R.id.group_foreground);
      if (groupForeground == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(R.id.rv_tag);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = rootView.findViewById(R.id.tv_unlock);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(R.id.v_bottom);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(R.id.v_top);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so every NonNull field is filled.
      return new FragmentCallTwoBinding((ConstraintLayout) rootView, clayout, group,
          groupForeground, rvTag, space, tvHint, tvTime, tvUnlock, vBottom, vTop);
    }
    // getResourceName turns the numeric ID into its full name. For example, a missing tv_time
    // gives "com.mirotro.a30seconds:id/tv_time" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
