/*
 * Gives typed access to the views of the dialog_view_skill layout. Both inflate overloads create
 * the tree from that layout and finish in bind. bind collects the SkillPageView, the title and the
 * clear and confirm text views under the LinearLayout root. The title, tv_clear and tv_confirm ids
 * are also looked up by the multiple-time dialog binding, so each layout must declare its own copy
 * of these ids.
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
import com.mirotro.a30seconds.view.SkillPageView;

public final class DialogViewSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkillPageView skillpage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  private DialogViewSkillBinding(@NonNull LinearLayout rootView,
      @NonNull SkillPageView skillpage, @NonNull TextView title, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.skillpage = skillpage;
    this.title = title;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but false keeps the inflater from adding
    // the view. The addView below does that when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_view_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewSkillBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // findViewById searches the root and all of its descendants, so the four views may sit at any
    // depth of the layout.
    missingId: {
      id = R.id.skillpage;
      SkillPageView skillpage = rootView.findViewById(id);
      if (skillpage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogViewSkillBinding((LinearLayout) rootView, skillpage, title, tvClear,
          tvConfirm);
    }
    // Only reached after a break. At that point id holds the first required id whose lookup
    // returned null, and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
