/*
 * Binds the item_greeting_layout tree, rooted in an EasySwipeMenuLayout, to eighteen typed fields.
 * Instances come only from bind: the inflate overloads build the tree and pass it on, and bind
 * resolves seventeen children by ID in a fixed order. If a child is missing, bind aborts with an
 * exception naming the first missing ID. The swipeMenu field is not looked up but taken from the
 * root itself, so swipeMenu and getRoot return the same object. All references are final, so a
 * binding stays tied to the tree it was created from.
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
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.EasySwipeMenuLayout;

public final class ItemGreetingLayoutBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ImageFilterView bg;

  @NonNull
  public final ImageFilterView callImage;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout getGreeting;

  @NonNull
  public final TextView getText;

  @NonNull
  public final ImageView icSex;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final ImageFilterView online;

  /**
   * Holds the root cast to EasySwipeMenuLayout rather than a child found by ID, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as CardView, so the view with ID tv_top must be a CardView or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView tvTop;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private ItemGreetingLayoutBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ImageFilterView bg, @NonNull ImageFilterView callImage,
      @NonNull ConstraintLayout content, @NonNull LinearLayout getGreeting,
      @NonNull TextView getText, @NonNull ImageView icSex, @NonNull ImageView icVip,
      @NonNull ImageFilterView ivAvatar, @NonNull LinearLayout llSex,
      @NonNull ImageFilterView online, @NonNull EasySwipeMenuLayout swipeMenu,
      @NonNull TextView tvAction, @NonNull TextView tvAge, @NonNull TextView tvMenu,
      @NonNull TextView tvName, @NonNull TextView tvReward, @NonNull TextView tvText,
      @NonNull CardView tvTop) {
    this.rootView = rootView;
    this.bg = bg;
    this.callImage = callImage;
    this.content = content;
    this.getGreeting = getGreeting;
    this.getText = getText;
    this.icSex = icSex;
    this.icVip = icVip;
    this.ivAvatar = ivAvatar;
    this.llSex = llSex;
    this.online = online;
    this.swipeMenu = swipeMenu;
    this.tvAction = tvAction;
    this.tvAge = tvAge;
    this.tvMenu = tvMenu;
    this.tvName = tvName;
    this.tvReward = tvReward;
    this.tvText = tvText;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves layout params only; addView attaches afterwards, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_greeting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it holding the ID that was not found;
    // the error path below reads it.
    missingId: {
      id = R.id.bg;
      ImageFilterView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.call_image;
      ImageFilterView callImage = rootView.findViewById(id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.get_greeting;
      LinearLayout getGreeting = rootView.findViewById(id);
      if (getGreeting == null) {
        break missingId;
      }

      id = R.id.get_text;
      TextView getText = rootView.findViewById(id);
      if (getText == null) {
        break missingId;
      }

      id = R.id.ic_sex;
      ImageView icSex = rootView.findViewById(id);
      if (icSex == null) {
        break missingId;
      }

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

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.online;
      ImageFilterView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      // The root is cast, not searched, so no ID is recorded for this step. Checks for bg through
      // online run first, so a missing bg is reported even if the root has the wrong type. If all
      // of those pass and the root is not an EasySwipeMenuLayout, ClassCastException is thrown
      // here before tv_action is looked up.
      EasySwipeMenuLayout swipeMenu = (EasySwipeMenuLayout) rootView;

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_top;
      CardView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The root appears twice: once as rootView and once, through swipeMenu, as a field.
      return new ItemGreetingLayoutBinding((EasySwipeMenuLayout) rootView, bg, callImage, content,
          getGreeting, getText, icSex, icVip, ivAvatar, llSex, online, swipeMenu, tvAction, tvAge,
          tvMenu, tvName, tvReward, tvText, tvTop);
    }
    // Example: if every view up to tv_menu and tv_name exists but tv_reward does not, id holds
    // R.id.tv_reward and the message ends in ":id/tv_reward".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
