/*
 * Binds the item_startag_layout tree, whose root is an EasySwipeMenuLayout also exposed as
 * swipeMenu, to sixteen public view fields plus the private root. inflate builds the tree from the
 * layout, and bind resolves the other fifteen fields by id in field order, from bg to tv_top. The
 * first failed lookup stops the search and throws a NullPointerException naming that id, so a
 * returned binding never holds a null view. Callers reach the views through the public final
 * fields and the root through getRoot().
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemStartagLayoutBinding implements ViewBinding {
  /**
   * Same object as swipeMenu. It is typed as EasySwipeMenuLayout so getRoot() returns that type
   * without a cast.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ImageFilterView bg;

  @NonNull
  public final ImageFilterView callImage;

  @NonNull
  public final LinearLayout chatTa;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout flAvatar;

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

  @NonNull
  public final EasySwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final CardView tvTop;

  /**
   * Only bind calls this private constructor. Arguments map one to one to fields, so reordering
   * parameters means updating the call in bind to match.
   */
  private ItemStartagLayoutBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ImageFilterView bg, @NonNull ImageFilterView callImage,
      @NonNull LinearLayout chatTa, @NonNull ConstraintLayout content,
      @NonNull FrameLayout flAvatar, @NonNull ImageView icSex, @NonNull ImageView icVip,
      @NonNull ImageFilterView ivAvatar, @NonNull LinearLayout llSex,
      @NonNull ImageFilterView online, @NonNull EasySwipeMenuLayout swipeMenu,
      @NonNull TextView tvAge, @NonNull TextView tvMenu, @NonNull TextView tvName,
      @NonNull TextView tvText, @NonNull CardView tvTop) {
    this.rootView = rootView;
    this.bg = bg;
    this.callImage = callImage;
    this.chatTa = chatTa;
    this.content = content;
    this.flAvatar = flAvatar;
    this.icSex = icSex;
    this.icVip = icVip;
    this.ivAvatar = ivAvatar;
    this.llSex = llSex;
    this.online = online;
    this.swipeMenu = swipeMenu;
    this.tvAge = tvAge;
    this.tvMenu = tvMenu;
    this.tvName = tvName;
    this.tvText = tvText;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root. Since the inflater is told not to attach, the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_startag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartagLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup sets id first, so a break reports the right view. For example, if the ten
    // lookups from bg to online succeed and tv_age is missing, id is R.id.tv_age and later views
    // such as tv_menu are not searched.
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

      id = R.id.chat_ta;
      LinearLayout chatTa = rootView.findViewById(id);
      if (chatTa == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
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

      // swipeMenu is the root, not a lookup, so it can't be missing. A root of another type fails
      // this cast with ClassCastException.
      EasySwipeMenuLayout swipeMenu = (EasySwipeMenuLayout) rootView;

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

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_top;
      // findViewById is generic, so the result is cast to CardView on assignment. A view with this
      // id of another type throws ClassCastException.
      CardView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // Seventeen arguments in constructor order; rootView and swipeMenu are the same view.
      return new ItemStartagLayoutBinding((EasySwipeMenuLayout) rootView, bg, callImage, chatTa,
          content, flAvatar, icSex, icVip, ivAvatar, llSex, online, swipeMenu, tvAge, tvMenu,
          tvName, tvText, tvTop);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
