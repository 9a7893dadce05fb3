/*
 * Wraps the activity_setting layout so callers get each of its nineteen child views as a typed,
 * non-null field instead of looking each one up by ID. Both inflate overloads build the view tree
 * from R.layout.activity_setting and hand its root to bind. bind finds every child under that root
 * and passes them, with the root, to the private constructor. Because the constructor is private,
 * bind is the only way to create an instance, so a binding exists only when every required view
 * was found. A missing view ends bind with a NullPointerException that names the resource, rather
 * than returning a binding with a null field.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;
import com.mirotro.a30seconds.view.TextItemView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flOne;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextItemView llAbout;

  @NonNull
  public final TextItemView llAge;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final TextItemView llFeedback;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextItemView llNickname;

  @NonNull
  public final LinearLayout llNotifi;

  @NonNull
  public final NormalTitleBar ntb;

  /**
   * Held as an EditText rather than a plain TextView, so bind's assignment from findViewById
   * throws ClassCastException if the view at tv_area is not one.
   */
  @NonNull
  public final EditText tvArea;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvUnregister;

  /**
   * Only stores references; every lookup and null check happens in bind before this runs, so each
   * field is set once and never reassigned.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flOne,
      @NonNull ImageView ivLocation, @NonNull ImageView ivQq, @NonNull ImageView ivWechat,
      @NonNull TextItemView llAbout, @NonNull TextItemView llAge, @NonNull LinearLayout llBind,
      @NonNull LinearLayout llEmail, @NonNull TextItemView llFeedback,
      @NonNull LinearLayout llLocation, @NonNull TextItemView llNickname,
      @NonNull LinearLayout llNotifi, @NonNull NormalTitleBar ntb, @NonNull EditText tvArea,
      @NonNull TextView tvCopy, @NonNull TextView tvEmail, @NonNull TextView tvExit,
      @NonNull TextView tvId, @NonNull TextView tvUnregister) {
    this.rootView = rootView;
    this.flOne = flOne;
    this.ivLocation = ivLocation;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.llAbout = llAbout;
    this.llAge = llAge;
    this.llBind = llBind;
    this.llEmail = llEmail;
    this.llFeedback = llFeedback;
    this.llLocation = llLocation;
    this.llNickname = llNickname;
    this.llNotifi = llNotifi;
    this.ntb = ntb;
    this.tvArea = tvArea;
    this.tvCopy = tvCopy;
    this.tvEmail = tvEmail;
    this.tvExit = tvExit;
    this.tvId = tvId;
    this.tvUnregister = tvUnregister;
  }

  /**
   * Returns the top view of the inflated tree, the same object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root gets no layout params from
   * a parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are resolved against it.
   * The inflater is told not to attach; attaching is done here with addView when attachToParent is
   * true, and that path needs a non-null parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child by ID in the tree under rootView and stops at the first missing one;
   * rootView must be a LinearLayout, since it is cast to one when the binding is built.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // The labeled block lets any failed lookup jump past the return with one break. id is set
    // before each lookup, so after a break it holds exactly the ID that was not found.
    missingId: {
      id = R.id.fl_one;
      LinearLayout flOne = rootView.findViewById(id);
      if (flOne == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_about;
      TextItemView llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_age;
      TextItemView llAge = rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = rootView.findViewById(id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      TextItemView llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      TextItemView llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_notifi;
      LinearLayout llNotifi = rootView.findViewById(id);
      if (llNotifi == null) {
        break missingId;
      }

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.tv_area;
      EditText tvArea = rootView.findViewById(id);
      if (tvArea == null) {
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

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      TextView tvUnregister = rootView.findViewById(id);
      if (tvUnregister == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new ActivitySettingBinding((LinearLayout) rootView, flOne, ivLocation, ivQq, ivWechat,
          llAbout, llAge, llBind, llEmail, llFeedback, llLocation, llNickname, llNotifi, ntb,
          tvArea, tvCopy, tvEmail, tvExit, tvId, tvUnregister);
    }
    // Turns the numeric ID into its resource name so the message says which view the layout lacks.
    // For example, a layout without tv_exit passes tv_email, breaks at tv_exit, and reports a name
    // of the form package:id/tv_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
