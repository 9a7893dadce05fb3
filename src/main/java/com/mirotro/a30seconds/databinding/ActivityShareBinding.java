/*
 * Holds direct references to the views of the activity_share layout so that callers need no
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * finds every required child by id. It throws a NullPointerException naming the first one that is
 * absent, or else hands all of them to the private constructor. The root is a ConstraintLayout and
 * is exposed both through getRoot and as clRoot.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

/**
 * Instances come only from bind, so every public field is non-null once a binding is returned, and
 * no field is ever reassigned.
 */
public final class ActivityShareBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind stores the same object in clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  /**
   * Not found by id: bind assigns the root view itself here, so clRoot == getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageFilterView ivQq;

  @NonNull
  public final ImageFilterView ivQq1;

  @NonNull
  public final ImageFilterView ivWc;

  @NonNull
  public final ImageFilterView ivWc1;

  @NonNull
  public final ImageFilterView ivWcf;

  @NonNull
  public final ImageFilterView ivWcf1;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShare1;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeImage;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View vTop;

  /**
   * Private so that each argument has already passed bind's null checks; it only stores
   * references.
   */
  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clImage,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clText, @NonNull ImageView ivClose,
      @NonNull ImageView ivCode, @NonNull ImageFilterView ivQq, @NonNull ImageFilterView ivQq1,
      @NonNull ImageFilterView ivWc, @NonNull ImageFilterView ivWc1, @NonNull ImageFilterView ivWcf,
      @NonNull ImageFilterView ivWcf1, @NonNull LinearLayout llShare, @NonNull LinearLayout llShare1,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCode, @NonNull TextView tvCodeImage,
      @NonNull TextView tvCopy, @NonNull TextView tvSave, @NonNull View vTop) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.clRoot = clRoot;
    this.clText = clText;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.ivQq = ivQq;
    this.ivQq1 = ivQq1;
    this.ivWc = ivWc;
    this.ivWc1 = ivWc1;
    this.ivWcf = ivWcf;
    this.ivWcf1 = ivWcf1;
    this.llShare = llShare;
    this.llShare1 = llShare1;
    this.rlContent = rlContent;
    this.tvCode = tvCode;
    this.tvCodeImage = tvCodeImage;
    this.tvCopy = tvCopy;
    this.tvSave = tvSave;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root gets no layout params from a parent, and the
   * caller must place getRoot() into a view tree itself.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root, which bind needs;
    // with true it would return the parent. A given parent only supplies layout params, and
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block is a single exit: a failed lookup breaks out with id still set to that
    // lookup and skips the return.
    missingId: {
      id = R.id.cl_image;
      // The cast assumes cl_image is declared as a ConstraintLayout; another type throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clImage = (ConstraintLayout) rootView.findViewById(id);
      if (clImage == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after cl_image has already been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_text;
      ConstraintLayout clText = (ConstraintLayout) rootView.findViewById(id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = (ImageView) rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageFilterView ivQq = (ImageFilterView) rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      // Example: if iv_qq_1 is missing, the lookups through iv_qq succeed and id becomes
      // R.id.iv_qq_1. The break then skips every later lookup, so the message names iv_qq_1 even
      // if later views are also missing.
      id = R.id.iv_qq_1;
      ImageFilterView ivQq1 = (ImageFilterView) rootView.findViewById(id);
      if (ivQq1 == null) {
        break missingId;
      }

      id = R.id.iv_wc;
      ImageFilterView ivWc = (ImageFilterView) rootView.findViewById(id);
      if (ivWc == null) {
        break missingId;
      }

      id = R.id.iv_wc_1;
      ImageFilterView ivWc1 = (ImageFilterView) rootView.findViewById(id);
      if (ivWc1 == null) {
        break missingId;
      }

      id = R.id.iv_wcf;
      ImageFilterView ivWcf = (ImageFilterView) rootView.findViewById(id);
      if (ivWcf == null) {
        break missingId;
      }

      id = R.id.iv_wcf_1;
      ImageFilterView ivWcf1 = (ImageFilterView) rootView.findViewById(id);
      if (ivWcf1 == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_1;
      LinearLayout llShare1 = (LinearLayout) rootView.findViewById(id);
      if (llShare1 == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_image;
      TextView tvCodeImage = (TextView) rootView.findViewById(id);
      if (tvCodeImage == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.v_top;
      // Typed as plain View, so no cast is made and a view of any type with the v_top id is
      // accepted.
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      return new ActivityShareBinding((ConstraintLayout) rootView, clImage, clRoot, clText,
          ivClose, ivCode, ivQq, ivQq1, ivWc, ivWc1, ivWcf, ivWcf1, llShare, llShare1, rlContent,
          tvCode, tvCodeImage, tvCopy, tvSave, vTop);
    }
    // Reached only through a break. The id is turned into its resource name, e.g.
    // "com.mirotro.a30seconds:id/tv_copy", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; a wrong view type instead surfaces earlier as
    // ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
