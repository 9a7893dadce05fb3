/*
 * Binds the item_audio_layout layout, a LinearLayout holding an untyped view exposed as
 * itemActiveSoundAnim and a TextView exposed as itemActiveSoundTime. The inflate overloads build
 * the tree and defer to bind. bind checks item_active_sound_anim before item_active_sound_time and
 * builds the instance only when both are found.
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

public final class ItemAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers must cast it themselves to use any subclass behaviour.
   */
  @NonNull
  public final View itemActiveSoundAnim;

  @NonNull
  public final TextView itemActiveSoundTime;

  private ItemAudioLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View itemActiveSoundAnim, @NonNull TextView itemActiveSoundTime) {
    this.rootView = rootView;
    this.itemActiveSoundAnim = itemActiveSoundAnim;
    this.itemActiveSoundTime = itemActiveSoundTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. It is attached below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.item_active_sound_anim;
      View itemActiveSoundAnim = rootView.findViewById(id);
      if (itemActiveSoundAnim == null) {
        break missingId;
      }

      id = R.id.item_active_sound_time;
      TextView itemActiveSoundTime = rootView.findViewById(id);
      if (itemActiveSoundTime == null) {
        break missingId;
      }

      return new ItemAudioLayoutBinding((LinearLayout) rootView, itemActiveSoundAnim,
          itemActiveSoundTime);
    }
    // id still holds the last id assigned, which is the one whose lookup failed, because each
    // break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
