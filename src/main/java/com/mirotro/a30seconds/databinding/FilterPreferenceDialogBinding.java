/*
 * Gives typed access to the views of the filter_preference_dialog layout, whose root is a
 * ScrollView. inflate builds the tree and bind looks up thirteen required views in a fixed order.
 * These are two RangeSeekBars, four sex-choice and action text views alongside confirm and reset,
 * five SwitchCompat toggles and the LinearLayout holding them. Only when every lookup succeeds
 * does bind build the binding. The first id not found is reported by resource name in a
 * NullPointerException. No listeners or values are set here; callers read and drive the fields
 * directly.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.mirotro.a30seconds.R;

public final class FilterPreferenceDialogBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings here, the root is a ScrollView, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RangeSeekBar ageSb;

  @NonNull
  public final TextView allSex;

  @NonNull
  public final RangeSeekBar reputationSb;

  @NonNull
  public final SwitchCompat stAuth;

  @NonNull
  public final SwitchCompat stIsphoto;

  @NonNull
  public final SwitchCompat stIsvideo;

  @NonNull
  public final SwitchCompat stIsvoice;

  @NonNull
  public final SwitchCompat stLocal;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvWomen;

  private FilterPreferenceDialogBinding(@NonNull ScrollView rootView, @NonNull RangeSeekBar ageSb,
      @NonNull TextView allSex, @NonNull RangeSeekBar reputationSb, @NonNull SwitchCompat stAuth,
      @NonNull SwitchCompat stIsphoto, @NonNull SwitchCompat stIsvideo,
      @NonNull SwitchCompat stIsvoice, @NonNull SwitchCompat stLocal,
      @NonNull LinearLayout switchLayout, @NonNull TextView tvConfirm, @NonNull TextView tvMan,
      @NonNull TextView tvReset, @NonNull TextView tvWomen) {
    this.rootView = rootView;
    this.ageSb = ageSb;
    this.allSex = allSex;
    this.reputationSb = reputationSb;
    this.stAuth = stAuth;
    this.stIsphoto = stIsphoto;
    this.stIsvideo = stIsvideo;
    this.stIsvoice = stIsvoice;
    this.stLocal = stLocal;
    this.switchLayout = switchLayout;
    this.tvConfirm = tvConfirm;
    this.tvMan = tvMan;
    this.tvReset = tvReset;
    this.tvWomen = tvWomen;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPreferenceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPreferenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for layout params. The addView below attaches it, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_preference_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPreferenceDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run from age_sb through tv_women in the order below. For example, if st_local and
    // tv_reset are both missing, the error names st_local because it is checked first.
    missingId: {
      id = R.id.age_sb;
      RangeSeekBar ageSb = rootView.findViewById(id);
      if (ageSb == null) {
        break missingId;
      }

      id = R.id.all_sex;
      TextView allSex = rootView.findViewById(id);
      if (allSex == null) {
        break missingId;
      }

      id = R.id.reputation_sb;
      RangeSeekBar reputationSb = rootView.findViewById(id);
      if (reputationSb == null) {
        break missingId;
      }

      id = R.id.st_auth;
      SwitchCompat stAuth = rootView.findViewById(id);
      if (stAuth == null) {
        break missingId;
      }

      id = R.id.st_isphoto;
      SwitchCompat stIsphoto = rootView.findViewById(id);
      if (stIsphoto == null) {
        break missingId;
      }

      id = R.id.st_isvideo;
      SwitchCompat stIsvideo = rootView.findViewById(id);
      if (stIsvideo == null) {
        break missingId;
      }

      id = R.id.st_isvoice;
      SwitchCompat stIsvoice = rootView.findViewById(id);
      if (stIsvoice == null) {
        break missingId;
      }

      id = R.id.st_local;
      SwitchCompat stLocal = rootView.findViewById(id);
      if (stLocal == null) {
        break missingId;
      }

      // switch_layout is required on its own even though the switches are found directly.
      // findViewById searches the whole tree, so the switches need not be inside it for their
      // lookups to succeed.
      id = R.id.switch_layout;
      LinearLayout switchLayout = rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = rootView.findViewById(id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_women;
      TextView tvWomen = rootView.findViewById(id);
      if (tvWomen == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned a view, so no field of the binding is
      // null. The cast here fails if the layout's root is not a ScrollView.
      return new FilterPreferenceDialogBinding((ScrollView) rootView, ageSb, allSex, reputationSb,
          stAuth, stIsphoto, stIsvideo, stIsvoice, stLocal, switchLayout, tvConfirm, tvMan, tvReset,
          tvWomen);
    }
    // id still holds the failing lookup's id, which becomes a name such as
    // com.mirotro.a30seconds:id/st_isvoice in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
