/*
 * Binds the activity_system_setting layout, whose LinearLayout root holds image views,
 * LinearLayouts, TextItemView rows, a NormalTitleBar and two TextViews, all exposed as final
 * fields. Each inflate overload inflates the layout unattached, adds it to the parent when asked,
 * and passes the root to bind. bind resolves every id in turn. When all are found, the private
 * constructor builds the binding; otherwise a NullPointerException reports the first missing id.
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
import com.mirotro.a30seconds.view.NormalTitleBar;
import com.mirotro.a30seconds.view.TextItemView;

/**
 * Instances come only from bind or inflate, so each field is non-null and refers to a view found
 * under rootView.
 */
public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  /**
   * Typed TextItemView, like five other fields; bind's casts require the layout to declare these
   * ids with that class or a subclass, or a ClassCastException is thrown.
   */
  @NonNull
  public final TextItemView llAbout;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final TextItemView llBlacklist;

  @NonNull
  public final LinearLayout llCodeMine;

  @NonNull
  public final TextItemView llCustomerService;

  @NonNull
  public final TextItemView llFeedback;

  @NonNull
  public final TextItemView llLanguage;

  @NonNull
  public final TextItemView llNotifiPrivacy;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvInviteCode;

  /**
   * Assigns references in declaration order without checks, because bind has already rejected any
   * null view.
   */
  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQq,
      @NonNull ImageView ivWechat, @NonNull TextItemView llAbout,
      @NonNull LinearLayout llBind, @NonNull TextItemView llBlacklist,
      @NonNull LinearLayout llCodeMine, @NonNull TextItemView llCustomerService,
      @NonNull TextItemView llFeedback, @NonNull TextItemView llLanguage,
      @NonNull TextItemView llNotifiPrivacy, @NonNull NormalTitleBar ntb,
      @NonNull TextView tvExit, @NonNull TextView tvInviteCode) {
    this.rootView = rootView;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.llAbout = llAbout;
    this.llBind = llBind;
    this.llBlacklist = llBlacklist;
    this.llCodeMine = llCodeMine;
    this.llCustomerService = llCustomerService;
    this.llFeedback = llFeedback;
    this.llLanguage = llLanguage;
    this.llNotifiPrivacy = llNotifiPrivacy;
    this.ntb = ntb;
    this.tvExit = tvExit;
    this.tvInviteCode = tvInviteCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no parent layout params; the
    // caller adds getRoot() to the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: with true the inflater would return the parent instead of the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups follow field order. For example, if ll_bind is absent, iv_qq, iv_wechat and ll_about
    // are found, id becomes R.id.ll_bind, the break skips the rest, and only ll_bind is reported.
    missingId: {
      id = R.id.iv_qq;
      ImageView ivQq = (ImageView) rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = (ImageView) rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_about;
      TextItemView llAbout = (TextItemView) rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = (LinearLayout) rootView.findViewById(id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_blacklist;
      TextItemView llBlacklist = (TextItemView) rootView.findViewById(id);
      if (llBlacklist == null) {
        break missingId;
      }

      id = R.id.ll_code_mine;
      LinearLayout llCodeMine = (LinearLayout) rootView.findViewById(id);
      if (llCodeMine == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      TextItemView llCustomerService = (TextItemView) rootView.findViewById(id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      TextItemView llFeedback = (TextItemView) rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_language;
      TextItemView llLanguage = (TextItemView) rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_notifi_privacy;
      TextItemView llNotifiPrivacy = (TextItemView) rootView.findViewById(id);
      if (llNotifiPrivacy == null) {
        break missingId;
      }

      id = R.id.ntb;
      // The cast requires the ntb id to be on a NormalTitleBar; any other type fails with
      // ClassCastException rather than the missing-view error.
      NormalTitleBar ntb = (NormalTitleBar) rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = (TextView) rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = (TextView) rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded; a root of
      // any other type throws ClassCastException.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, ivQq, ivWechat, llAbout,
          llBind, llBlacklist, llCodeMine, llCustomerService, llFeedback, llLanguage,
          llNotifiPrivacy, ntb, tvExit, tvInviteCode);
    }
    // getResourceName turns the numeric id into a readable name such as
    // "com.mirotro.a30seconds:id/ntb".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by NullPointerException with this message, while a view of the
    // wrong type shows up as ClassCastException from one of the casts above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
