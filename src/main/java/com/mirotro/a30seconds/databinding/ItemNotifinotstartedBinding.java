/*
 * Gives typed access to the item_notifinotstarted layout, whose root is a SwipeMenuLayout from the
 * swipemenulib library, through sixteen final fields. inflate produces the layout and calls bind.
 * bind searches fifteen ids in order and throws a NullPointerException naming the first one it
 * cannot find. The swipeMenu field is not searched for; it is filled with the root itself. The
 * constructor only stores what bind supplies, so every field is either inside the root that
 * getRoot returns or is that root.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mirotro.a30seconds.R;

@SuppressWarnings("unchecked")
public final class ItemNotifinotstartedBinding implements ViewBinding {
  /**
   * The same object as swipeMenu; both come from casting the view given to bind.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageFilterView bg;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout credit;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView online;

  /**
   * Only the RecyclerView reference is bound here; nothing in this class gives it an adapter or a
   * layout manager.
   */
  @NonNull
  public final RecyclerView skillRec;

  /**
   * Refers to the root layout, not a child, so there is no id lookup and no missing-view check for
   * it.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  /**
   * Bound as a CardView despite the tv prefix, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final CardView tvTop;

  private ItemNotifinotstartedBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageFilterView bg, @NonNull ConstraintLayout content, @NonNull LinearLayout credit,
      @NonNull TextView hint, @NonNull ImageView icVip, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageFilterView online, @NonNull RecyclerView skillRec,
      @NonNull SwipeMenuLayout swipeMenu, @NonNull LinearLayout tagContainer,
      @NonNull TextView tvMenu, @NonNull TextView tvName, @NonNull TextView tvScore,
      @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull CardView tvTop) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.credit = credit;
    this.hint = hint;
    this.icVip = icVip;
    this.ivAvatar = ivAvatar;
    this.online = online;
    this.skillRec = skillRec;
    this.swipeMenu = swipeMenu;
    this.tagContainer = tagContainer;
    this.tvMenu = tvMenu;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifinotstartedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifinotstartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params, and attaching happens
    // separately so bind gets the layout root. With attachToParent true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_notifinotstarted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifinotstartedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block with id naming that view. For example, if hint is
    // missing, bg, content and credit are already found, the eleven later searches are skipped,
    // and the message names hint.
    missingId: {
      id = R.id.bg;
      ImageFilterView bg = (ImageFilterView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.credit;
      LinearLayout credit = (LinearLayout) rootView.findViewById(id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = (TextView) rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.ic_vip;
      ImageView icVip = (ImageView) rootView.findViewById(id);
      if (icVip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = (ImageFilterView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.online;
      ImageFilterView online = (ImageFilterView) rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.skill_rec;
      RecyclerView skillRec = (RecyclerView) rootView.findViewById(id);
      if (skillRec == null) {
        break missingId;
      }

      // The root is taken directly as swipeMenu and id is not changed here. A failure at the next
      // lookup therefore reports tag_container, not this view.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      id = R.id.tag_container;
      LinearLayout tagContainer = (LinearLayout) rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      CardView tvTop = (CardView) rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is cast once more and passed as rootView, while swipeMenu already holds the same
      // object; a root of any other type fails the cast with a ClassCastException.
      return new ItemNotifinotstartedBinding((SwipeMenuLayout) rootView, bg, content, credit, hint,
          icVip, ivAvatar, online, skillRec, swipeMenu, tagContainer, tvMenu, tvName, tvScore,
          tvText, tvTime, tvTop);
    }
    // Only a break reaches this point; the resource name of the id left by the failed lookup
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
