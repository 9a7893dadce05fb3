/*
 * Holds typed references to the fourteen required views of the activity_edit_info layout under a
 * ConstraintLayout root. Both inflate overloads create the tree and funnel it into bind, which
 * looks up every id and constructs the binding only when all are found; bind also works on a tree
 * inflated elsewhere. Fields are final and set once, so a binding stays tied to the view tree it
 * was made from. A missing id ends bind with an exception instead of a partial binding.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;
import com.mirotro.a30seconds.view.TextItemView;

public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageFilterView rather than ImageView, so its extra image-filter setters are
   * available to callers without a cast.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivEditAvatar;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Despite the ll prefix, this field and llNickname and llSex are TextItemView, so the lookups in
   * bind cast to that type.
   */
  @NonNull
  public final TextItemView llAge;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextItemView llNickname;

  @NonNull
  public final TextItemView llSex;

  @NonNull
  public final NormalTitleBar ntb;

  /**
   * Typed as EditText, not TextView, despite the tv prefix, so callers get editable-text methods
   * directly.
   */
  @NonNull
  public final EditText tvArea;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNext;

  /**
   * A plain View with id view; only View methods are available through this field.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller and passes all fourteen views after checking each one.
   */
  private ActivityEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivEditAvatar,
      @NonNull ImageView ivLocation, @NonNull TextItemView llAge, @NonNull LinearLayout llId,
      @NonNull LinearLayout llLocation, @NonNull TextItemView llNickname, @NonNull TextItemView llSex,
      @NonNull NormalTitleBar ntb, @NonNull EditText tvArea, @NonNull TextView tvCopy,
      @NonNull TextView tvId, @NonNull TextView tvNext, @NonNull View view) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivEditAvatar = ivEditAvatar;
    this.ivLocation = ivLocation;
    this.llAge = llAge;
    this.llId = llId;
    this.llLocation = llLocation;
    this.llNickname = llNickname;
    this.llSex = llSex;
    this.ntb = ntb;
    this.tvArea = tvArea;
    this.tvCopy = tvCopy;
    this.tvId = tvId;
    this.tvNext = tvNext;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params while keeping the
    // return value the layout root; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    // id is reassigned before every lookup so that, on a break, it names exactly the view that
    // failed. For example, if ll_sex is missing, seven lookups have passed and id is R.id.ll_sex.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_edit_avatar;
      ImageView ivEditAvatar = rootView.findViewById(id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_age;
      TextItemView llAge = rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = rootView.findViewById(id);
      if (llId == null) {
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

      id = R.id.ll_sex;
      TextItemView llSex = rootView.findViewById(id);
      if (llSex == null) {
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

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // This is the last check, so a layout missing only this view still fails even though the
      // other thirteen were found.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type makes this cast throw.
      return new ActivityEditInfoBinding((ConstraintLayout) rootView, ivAvatar, ivEditAvatar,
          ivLocation, llAge, llId, llLocation, llNickname, llSex, ntb, tvArea, tvCopy, tvId, tvNext,
          view);
    }
    // Resolves id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
