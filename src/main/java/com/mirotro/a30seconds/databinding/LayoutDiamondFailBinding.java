/*
 * Binds the layout_diamond_fail layout: a LinearLayout root plus two TextViews, tv_msg and
 * tv_todo. inflate creates the tree and hands it to bind, which casts the root first and then
 * looks up both text views. The result has every field non-null, or bind throws naming the view it
 * could not find.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class LayoutDiamondFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself under its own field name; it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout includeLayout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTodo;

  private LayoutDiamondFailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout includeLayout, @NonNull TextView tvMsg, @NonNull TextView tvTodo) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.tvMsg = tvMsg;
    this.tvTodo = tvTodo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiamondFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiamondFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching happens afterwards through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_diamond_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiamondFailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before either text
      // view is searched for.
      LinearLayout includeLayout = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_todo;
      TextView tvTodo = rootView.findViewById(id);
      if (tvTodo == null) {
        break missingId;
      }

      return new LayoutDiamondFailBinding((LinearLayout) rootView, includeLayout, tvMsg, tvTodo);
    }
    // If tv_msg is absent, the break happens while id still equals R.id.tv_msg, so tv_todo is
    // never searched for and the message names tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
