/*
 * Wraps the activity_contactus layout in a title bar and four text views held in final fields.
 * inflate builds the view tree and hands it to bind, which resolves the five children in a fixed
 * order and only then creates the binding. getRoot gives back the LinearLayout root for a screen
 * to use as its content. When any child is missing, binding stops at that id and throws.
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
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityContactusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvHint;

  private ActivityContactusBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntb,
      @NonNull TextView tvCopy, @NonNull TextView tvEmail, @NonNull TextView tvGet,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ntb = ntb;
    this.tvCopy = tvCopy;
    this.tvEmail = tvEmail;
    this.tvGet = tvGet;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contactus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactusBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as an early exit: a null lookup jumps past the rest to the error
    // code below, so only the first missing view in the order ntb, tv_copy, tv_email, tv_get,
    // tv_hint is reported.
    missingId: {
      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ActivityContactusBinding((LinearLayout) rootView, ntb, tvCopy, tvEmail, tvGet,
          tvHint);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
