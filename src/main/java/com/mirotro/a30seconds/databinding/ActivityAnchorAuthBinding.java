/*
 * Binds the views of the activity_anchor_auth layout to typed, final fields so callers can reach
 * each widget without doing their own lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up every required id under the root in a fixed order and stops at the
 * first one that is absent. It calls the private constructor only after every lookup has
 * succeeded, so a layout missing any listed id never yields a partial binding and instead ends in
 * a NullPointerException naming that id. An instance holds nothing beyond these view references
 * and the root that getRoot returns.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

public final class ActivityAnchorAuthBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind casts the view it
   * receives to LinearLayout, so a root of any other class fails with a ClassCastException before
   * any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and marked non-null because the constructor is reached only
   * after bind has found every one of them, so callers need no null checks.
   */
  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LottieAnimationView itemSoundAnim;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * ivEmblem and ivFace are typed as ImageFilterView while the neighbouring image fields are plain
   * ImageView, so the layout must declare those two ids with a compatible class or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivEmblem;

  @NonNull
  public final ImageView ivEmblemImg;

  @NonNull
  public final ImageFilterView ivFace;

  @NonNull
  public final ImageView ivFaceImg;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ConstraintLayout layoutIdentity;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final LinearLayout llAuthing;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final NormalTitleBar ntb;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardImg;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEmblem;

  @NonNull
  public final TextView tvFace;

  @NonNull
  public final TextView tvGoVoice;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipVoice;

  @NonNull
  public final TextView tvVoice;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument unchanged. Many
   * parameters share the TextView type, so bind's argument list must follow this order exactly,
   * because swapping two TextView arguments still compiles but points the fields at the wrong
   * views.
   */
  private ActivityAnchorAuthBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbAgreement, @NonNull EditText etCard, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull LottieAnimationView itemSoundAnim,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAvatar, @NonNull ImageFilterView ivEmblem,
      @NonNull ImageView ivEmblemImg, @NonNull ImageFilterView ivFace,
      @NonNull ImageView ivFaceImg, @NonNull ImageView ivOne, @NonNull ImageView ivPlay,
      @NonNull ImageView ivService, @NonNull ConstraintLayout layoutIdentity,
      @NonNull ConstraintLayout layoutInfo, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llAnchor, @NonNull LinearLayout llAuthing,
      @NonNull LinearLayout llVoice, @NonNull NestedScrollView nsView,
      @NonNull NormalTitleBar ntb, @NonNull TextView tvAgreement, @NonNull TextView tvAuth,
      @NonNull TextView tvCard, @NonNull TextView tvCardImg, @NonNull TextView tvContact,
      @NonNull TextView tvEmblem, @NonNull TextView tvFace, @NonNull TextView tvGoVoice,
      @NonNull TextView tvHeader, @NonNull TextView tvIdentity, @NonNull TextView tvName,
      @NonNull TextView tvNext, @NonNull TextView tvPhone, @NonNull TextView tvServiceName,
      @NonNull TextView tvSubmit, @NonNull TextView tvTip, @NonNull TextView tvTipVoice,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.etCard = etCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.itemSoundAnim = itemSoundAnim;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivEmblem = ivEmblem;
    this.ivEmblemImg = ivEmblemImg;
    this.ivFace = ivFace;
    this.ivFaceImg = ivFaceImg;
    this.ivOne = ivOne;
    this.ivPlay = ivPlay;
    this.ivService = ivService;
    this.layoutIdentity = layoutIdentity;
    this.layoutInfo = layoutInfo;
    this.llAgreement = llAgreement;
    this.llAnchor = llAnchor;
    this.llAuthing = llAuthing;
    this.llVoice = llVoice;
    this.nsView = nsView;
    this.ntb = ntb;
    this.tvAgreement = tvAgreement;
    this.tvAuth = tvAuth;
    this.tvCard = tvCard;
    this.tvCardImg = tvCardImg;
    this.tvContact = tvContact;
    this.tvEmblem = tvEmblem;
    this.tvFace = tvFace;
    this.tvGoVoice = tvGoVoice;
    this.tvHeader = tvHeader;
    this.tvIdentity = tvIdentity;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
    this.tvServiceName = tvServiceName;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.tvTipVoice = tvTipVoice;
    this.tvVoice = tvVoice;
  }

  /**
   * Returns the same root object that bind received, narrowed to LinearLayout for callers that
   * need layout-specific calls.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflated root gets no layout params from a parent and is not
   * attached anywhere, which leaves placement to the caller.
   */
  @NonNull
  public static ActivityAnchorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only as a source of layout params and always passes false to the inflater, so
   * the returned view is the layout root rather than the parent; attaching is then done by
   * addView. Passing attachToParent as true requires a non-null parent, since addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityAnchorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_anchor_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if an id is missing, the NullPointerException is
    // thrown after the view has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required id beneath rootView, which may come from inflate or from an existing
   * hierarchy; findViewById checks rootView itself and searches all of its descendants, so how
   * deeply the containers are nested does not matter.
   */
  @NonNull
  public static ActivityAnchorAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so on a break id still names the view that was
    // absent. For example, if cb_agreement is found but et_card is not, the second check breaks
    // with id equal to R.id.et_card and the message reports et_card. Later ids are never checked,
    // so only the first gap in this order is reported.
    missingId: {
      id = R.id.cb_agreement;
      // The generic findViewById result is cast to the declared local type on assignment, so a
      // view with the right id but an incompatible class throws a ClassCastException here rather
      // than breaking out of the block.
      AppCompatCheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_card;
      EditText etCard = rootView.findViewById(id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.item_sound_anim;
      LottieAnimationView itemSoundAnim = rootView.findViewById(id);
      if (itemSoundAnim == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageFilterView ivEmblem = rootView.findViewById(id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.iv_emblem_img;
      ImageView ivEmblemImg = rootView.findViewById(id);
      if (ivEmblemImg == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageFilterView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_face_img;
      ImageView ivFaceImg = rootView.findViewById(id);
      if (ivFaceImg == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.layout_identity;
      ConstraintLayout layoutIdentity = rootView.findViewById(id);
      if (layoutIdentity == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_anchor;
      LinearLayout llAnchor = rootView.findViewById(id);
      if (llAnchor == null) {
        break missingId;
      }

      id = R.id.ll_authing;
      LinearLayout llAuthing = rootView.findViewById(id);
      if (llAuthing == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ns_view;
      NestedScrollView nsView = rootView.findViewById(id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.ntb;
      NormalTitleBar ntb = rootView.findViewById(id);
      if (ntb == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_img;
      TextView tvCardImg = rootView.findViewById(id);
      if (tvCardImg == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_emblem;
      TextView tvEmblem = rootView.findViewById(id);
      if (tvEmblem == null) {
        break missingId;
      }

      id = R.id.tv_face;
      TextView tvFace = rootView.findViewById(id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tv_go_voice;
      TextView tvGoVoice = rootView.findViewById(id);
      if (tvGoVoice == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_voice;
      TextView tvTipVoice = rootView.findViewById(id);
      if (tvTipVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view; the LinearLayout cast is the
      // last check made on rootView.
      return new ActivityAnchorAuthBinding((LinearLayout) rootView, cbAgreement, etCard, etName,
          etPhone, itemSoundAnim, ivAdd, ivAvatar, ivEmblem, ivEmblemImg, ivFace, ivFaceImg, ivOne,
          ivPlay, ivService, layoutIdentity, layoutInfo, llAgreement, llAnchor, llAuthing,
          llVoice, nsView, ntb, tvAgreement, tvAuth, tvCard, tvCardImg, tvContact, tvEmblem, tvFace,
          tvGoVoice, tvHeader, tvIdentity, tvName, tvNext, tvPhone, tvServiceName, tvSubmit, tvTip,
          tvTipVoice, tvVoice);
    }
    // Turns the numeric id into its full resource name so the error message is readable; this runs
    // only after a break, so id always holds one of the R.id values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
