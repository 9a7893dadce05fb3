/*
 * Binds a ConstraintLayout-rooted layout with a RecyclerView and a text view. bind looks up rec
 * and then tv_empty, and builds the holder only when both are present; otherwise it throws naming
 * the missing one.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class FragmentGiftPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final TextView tvEmpty;

  private FragmentGiftPanelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rec,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rec = rec;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root reaches bind rather than parent; the parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.fragment_gift_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error text: with both views absent, id stays R.id.rec.
      id = R.id.rec;
      RecyclerView rec = (RecyclerView) rootView.findViewById(id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Both references are stored as found; bind sets no adapter or text on them.
      return new FragmentGiftPanelBinding((ConstraintLayout) rootView, rec, tvEmpty);
    }
    // Reached only through a break, with id set by the last assignment before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
