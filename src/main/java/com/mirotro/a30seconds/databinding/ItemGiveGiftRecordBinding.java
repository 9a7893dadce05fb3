/*
 * Maps the item_give_gift_record layout onto typed fields for nine child views under a
 * ConstraintLayout root. Callers either inflate the layout, with or without a parent, or pass an
 * existing tree to bind. Both paths end in bind, which looks up each child by ID in a fixed order
 * and throws, naming the first ID it cannot find. A built instance therefore holds only non-null
 * references, and getRoot returns the root that was bound.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemGiveGiftRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * call, ivAvatar and online are typed as ImageFilterView. findViewById's generic result is cast
   * on assignment, so the layout must use that class for those IDs or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageFilterView call;

  @NonNull
  public final LinearLayout credit;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView online;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  private ItemGiveGiftRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView call, @NonNull LinearLayout credit, @NonNull ImageView icVip,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageFilterView online,
      @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvScore,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.call = call;
    this.credit = credit;
    this.icVip = icVip;
    this.ivAvatar = ivAvatar;
    this.online = online;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_give_gift_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveGiftRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so after a break, id names the child that was
    // missing.
    missingId: {
      id = R.id.call;
      ImageFilterView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.credit;
      LinearLayout credit = rootView.findViewById(id);
      if (credit == null) {
        break missingId;
      }

      // Layout IDs are snake_case while fields are camelCase: ic_vip binds to icVip, iv_avatar to
      // ivAvatar, and so on.
      id = R.id.ic_vip;
      ImageView icVip = rootView.findViewById(id);
      if (icVip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.online;
      ImageFilterView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemGiveGiftRecordBinding((ConstraintLayout) rootView, call, credit, icVip,
          ivAvatar, online, tvDuration, tvName, tvScore, tvTime);
    }
    // getResourceName turns the int ID into a readable "package:type/name" string, and throws
    // Resources.NotFoundException if the root's resources do not know the ID. Example: with only
    // tv_time missing, the message ends in ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
