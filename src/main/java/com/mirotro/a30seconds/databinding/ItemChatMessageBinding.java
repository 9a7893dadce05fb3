/*
 * Wraps the item_chat_message layout, whose root is itself the message TextView, so no child
 * lookup is needed. bind casts the root and stores it both as the root and as tvMessage.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

import java.util.Objects;

public final class ItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView; the layout has no separate child for the message.
   */
  @NonNull
  public final TextView tvMessage;

  private ItemChatMessageBinding(@NonNull TextView rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // Fails early with a NullPointerException whose message is rootView. A non-null root that is
    // not a TextView fails the cast below with ClassCastException instead.
    Objects.requireNonNull(rootView, "rootView");
    TextView tvMessage = (TextView) rootView;
    return new ItemChatMessageBinding((TextView) rootView, tvMessage);
  }
}
