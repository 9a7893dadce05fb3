/*
 * Binds the activity_chat_layout layout, turning its LinearLayout root and four children (an
 * EditText, an ImageView, a NormalTitleBar and a RecyclerView) into final fields. inflate creates
 * the root and delegates to bind, which checks the four ids in order and either constructs the
 * binding or throws naming the first absent id.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityChatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView msgSend;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final RecyclerView rvNotification;

  /**
   * Private; reached only from bind once content, msg_send, ntb and rv_notification were all
   * found.
   */
  private ActivityChatLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull ImageView msgSend, @NonNull NormalTitleBar ntb,
      @NonNull RecyclerView rvNotification) {
    this.rootView = rootView;
    this.content = content;
    this.msgSend = msgSend;
    this.ntb = ntb;
    this.rvNotification = rvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // while still returning the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // For example, if content exists but msg_send does not, the break leaves id at R.id.msg_send
      // and the exception message ends with id/msg_send.
      id = R.id.msg_send;
      ImageView msgSend = rootView.findViewById(id);
      if (msgSend == null) {
        break missingId;
      }

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.rv_notification;
      RecyclerView rvNotification = rootView.findViewById(id);
      if (rvNotification == null) {
        break missingId;
      }

      return new ActivityChatLayoutBinding((LinearLayout) rootView, content, msgSend, ntb,
          rvNotification);
    }
    // Only reached through a break, so id is always an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
