/*
 * Holds typed references to the views of the activity_about layout, whose root must be a
 * LinearLayout. Callers either use an inflate method, which ends in bind, or pass an already
 * inflated view to bind directly. bind resolves every view by id once and stores it in a final
 * field, so later code reads the fields instead of calling findViewById again. If any id is
 * absent, bind throws before an instance exists, so no field is ever null.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final TextView tvAgreementPrivate;

  @NonNull
  public final TextView tvAgreementService;

  @NonNull
  public final TextView tvUnregister;

  @NonNull
  public final TextView tvUserGuide;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView versionName;

  /**
   * Private, so bind is the only way to build an instance, and it checks every field for null
   * first.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntb,
      @NonNull TextView tvAgreementPrivate, @NonNull TextView tvAgreementService,
      @NonNull TextView tvUnregister, @NonNull TextView tvUserGuide, @NonNull TextView tvVersion,
      @NonNull TextView tvWebsite, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.ntb = ntb;
    this.tvAgreementPrivate = tvAgreementPrivate;
    this.tvAgreementService = tvAgreementService;
    this.tvUnregister = tvUnregister;
    this.tvUserGuide = tvUserGuide;
    this.tvVersion = tvVersion;
    this.tvWebsite = tvWebsite;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from XML are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root rather
    // than the parent, which bind needs for its cast. parent is still passed so the root's layout
    // parameters are built for it. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found. The return inside is reached only when every lookup succeeded, so the statements
    // after the block run only on failure.
    missingId: {
      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.tv_agreement_private;
      TextView tvAgreementPrivate = rootView.findViewById(id);
      if (tvAgreementPrivate == null) {
        break missingId;
      }

      id = R.id.tv_agreement_service;
      TextView tvAgreementService = rootView.findViewById(id);
      if (tvAgreementService == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      TextView tvUnregister = rootView.findViewById(id);
      if (tvUnregister == null) {
        break missingId;
      }

      id = R.id.tv_user_guide;
      TextView tvUserGuide = rootView.findViewById(id);
      if (tvUserGuide == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = rootView.findViewById(id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, ntb, tvAgreementPrivate,
          tvAgreementService, tvUnregister, tvUserGuide, tvVersion, tvWebsite, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
