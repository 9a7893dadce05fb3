/*
 * Binds the dialog_call layout, collecting ten views under a RelativeLayout root: six TextViews, a
 * LinearLayout, an ImageFilterView, an ImageView and a RecyclerView. Callers obtain an instance
 * through either inflate overload or through bind on an existing tree. bind is the single place
 * where IDs are resolved and checked, so a constructed instance always has all ten fields
 * non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class DialogCallBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ageLocation;

  @NonNull
  public final TextView call;

  @NonNull
  public final TextView cancel;

  /**
   * credit is a LinearLayout container, while tvCredit below is a separate TextView; the two are
   * looked up by different IDs.
   */
  @NonNull
  public final LinearLayout credit;

  /**
   * ImageFilterView comes from the ConstraintLayout library, so that dependency must be present
   * for this binding to load.
   */
  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final RecyclerView skillRec;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvPrice;

  /**
   * Argument order must match the call at the end of bind. Several parameters share the TextView
   * type, so a swap would still compile but bind views to the wrong fields.
   */
  private DialogCallBinding(@NonNull RelativeLayout rootView, @NonNull TextView ageLocation,
      @NonNull TextView call, @NonNull TextView cancel, @NonNull LinearLayout credit,
      @NonNull ImageFilterView headImg, @NonNull TextView nickName, @NonNull ImageView sex,
      @NonNull RecyclerView skillRec, @NonNull TextView tvCredit, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ageLocation = ageLocation;
    this.call = call;
    this.cancel = cancel;
    this.credit = credit;
    this.headImg = headImg;
    this.nickName = nickName;
    this.sex = sex;
    this.skillRec = skillRec;
    this.tvCredit = tvCredit;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so layout params can come from parent while bind still receives the
    // RelativeLayout root; attachment happens by hand only when asked.
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // For example, if head_img is absent, the first four lookups succeed and id is then set to
    // R.id.head_img. That lookup returns null, and the break leaves id naming head_img in the
    // exception.
    missingId: {
      id = R.id.age_location;
      TextView ageLocation = rootView.findViewById(id);
      if (ageLocation == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.credit;
      LinearLayout credit = rootView.findViewById(id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.skill_rec;
      RecyclerView skillRec = rootView.findViewById(id);
      if (skillRec == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new DialogCallBinding((RelativeLayout) rootView, ageLocation, call, cancel, credit,
          headImg, nickName, sex, skillRec, tvCredit, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
