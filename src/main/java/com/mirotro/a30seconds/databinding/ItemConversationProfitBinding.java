/*
 * Binds item_conversation_profit, a LinearLayout holding a checkbox and two text views. bind looks
 * up cb_agreement, tv_condition and tv_profit by ID. llRoot is the root itself, cast rather than
 * searched, so it can never be reported missing. The resulting holder exposes the root twice,
 * through getRoot() and as llRoot.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemConversationProfitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  /**
   * Always the same LinearLayout instance as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvProfit;

  private ItemConversationProfitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbAgreement, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCondition, @NonNull TextView tvProfit) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.llRoot = llRoot;
    this.tvCondition = tvCondition;
    this.tvProfit = tvProfit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_conversation_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationProfitBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_agreement;
      AppCompatCheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      // No search and no change to id here. A root that is not a LinearLayout fails this cast at
      // once. If tv_condition is then missing, id is set just before that lookup, so the message
      // still names the right view.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      // llRoot and the cast root are one object, so they are passed twice to fill both fields.
      return new ItemConversationProfitBinding((LinearLayout) rootView, cbAgreement, llRoot,
          tvCondition, tvProfit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
