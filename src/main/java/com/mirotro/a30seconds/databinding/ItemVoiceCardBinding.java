/*
 * Binds the item_voice_card layout, whose root is a CardView, to its iv_next, rl_item and tv_msg
 * children. bind looks them up in that order and throws a NullPointerException naming the first
 * missing ID, then casts the root while building the result.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemVoiceCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView, so the view with ID iv_next must be a TextView or subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivNext;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvMsg;

  private ItemVoiceCardBinding(@NonNull CardView rootView, @NonNull TextView ivNext,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.rlItem = rlItem;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_next;
      TextView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The CardView cast is the last step, so a wrong root type surfaces as ClassCastException
      // only after every child was found.
      return new ItemVoiceCardBinding((CardView) rootView, ivNext, rlItem, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
