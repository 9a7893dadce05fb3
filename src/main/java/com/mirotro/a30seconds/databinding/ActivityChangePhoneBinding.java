/*
 * Holds typed references to the nineteen child views of the activity_change_phone layout plus its
 * LinearLayout root, so activity code can read and change them without its own findViewById calls.
 * The inflate overloads inflate the layout and pass its root to bind, and bind may also be called
 * alone on a root inflated elsewhere. Construction happens only inside bind, after each of the
 * nineteen ids has been found under the root; otherwise bind throws and returns nothing.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

/**
 * Field names mirror the layout ids with underscores turned into camel case, e.g. et_code_new
 * becomes etCodeNew; renaming an id in the layout means renaming both the field and its lookup
 * here.
 */
public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etCodeNew;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneNew;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llCodeNew;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final LinearLayout llOld;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPhoneNew;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvAreaCodeNew;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGetCodeNew;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitNew;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  /**
   * Only bind calls this, passing views it has already null-checked, so each public field holds a
   * found view for as long as the binding is kept.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etCodeNew, @NonNull EditText etPhone, @NonNull EditText etPhoneNew,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llCodeNew, @NonNull LinearLayout llNew,
      @NonNull LinearLayout llOld, @NonNull LinearLayout llPhone, @NonNull LinearLayout llPhoneNew,
      @NonNull NormalTitleBar ntb, @NonNull TextView tvAreaCode, @NonNull TextView tvAreaCodeNew,
      @NonNull TextView tvGetCode, @NonNull TextView tvGetCodeNew, @NonNull TextView tvSubmit,
      @NonNull TextView tvSubmitNew, @NonNull TextView tvTip, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etCodeNew = etCodeNew;
    this.etPhone = etPhone;
    this.etPhoneNew = etPhoneNew;
    this.llCode = llCode;
    this.llCodeNew = llCodeNew;
    this.llNew = llNew;
    this.llOld = llOld;
    this.llPhone = llPhone;
    this.llPhoneNew = llPhoneNew;
    this.ntb = ntb;
    this.tvAreaCode = tvAreaCode;
    this.tvAreaCodeNew = tvAreaCodeNew;
    this.tvGetCode = tvGetCode;
    this.tvGetCodeNew = tvGetCodeNew;
    this.tvSubmit = tvSubmit;
    this.tvSubmitNew = tvSubmitNew;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return, so callers can use the root
   * without a cast, e.g. setContentView(binding.getRoot()).
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    // When attachToParent is true, parent must be non-null for addView; when it is false the new
    // root is returned unattached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so its last assigned value survives the break and
    // identifies the view that was not found.
    missingId: {
      // findViewById searches the root and all its descendants, so a view counts as present
      // anywhere in the inflated tree, not only as a direct child.
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_code_new;
      EditText etCodeNew = rootView.findViewById(id);
      if (etCodeNew == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_new;
      EditText etPhoneNew = rootView.findViewById(id);
      if (etPhoneNew == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_code_new;
      LinearLayout llCodeNew = rootView.findViewById(id);
      if (llCodeNew == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = rootView.findViewById(id);
      if (llNew == null) {
        break missingId;
      }

      // For example, if the layout has no ll_old view, the seven lookups before it succeed, this
      // one returns null, and id is left at R.id.ll_old for the error message below.
      id = R.id.ll_old;
      LinearLayout llOld = rootView.findViewById(id);
      if (llOld == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone_new;
      LinearLayout llPhoneNew = rootView.findViewById(id);
      if (llPhoneNew == null) {
        break missingId;
      }

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_area_code_new;
      TextView tvAreaCodeNew = rootView.findViewById(id);
      if (tvAreaCodeNew == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code_new;
      TextView tvGetCodeNew = rootView.findViewById(id);
      if (tvGetCodeNew == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_new;
      TextView tvSubmitNew = rootView.findViewById(id);
      if (tvSubmitNew == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Runs only when none of the nineteen checks broke out of the block; rootView must be a
      // LinearLayout for the cast to succeed.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, etCode, etCodeNew, etPhone,
          etPhoneNew, llCode, llCodeNew, llNew, llOld, llPhone, llPhoneNew, ntb, tvAreaCode,
          tvAreaCodeNew, tvGetCode, tvGetCodeNew, tvSubmit, tvSubmitNew, tvTip, tvTip2);
    }
    // Turns the numeric id back into its resource name so the message shows a layout id rather
    // than an integer; the exception propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
