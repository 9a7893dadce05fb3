/*
 * Wraps the login screen's layout in an object holding typed references to its root and twenty-two
 * child views. The two inflate overloads create the tree from R.layout.activity_login and pass its
 * root to bind, which can also be called directly on an already inflated tree. bind resolves every
 * id in a fixed order and throws on the first one missing, so no instance exists with a partly
 * filled set of fields. The fields are final and public, so callers read the views directly but
 * cannot replace them after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

/**
 * A view binding for {@code activity_login.xml}.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Private and returned by getRoot, which narrows the ViewBinding return type from View to
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatCheckBox, so the object found under cb_agreement must be that class or a
     * subclass, or the cast in bind fails.
     */
    @NonNull
    public final AppCompatCheckBox cbAgreement;

    /**
     * The three EditText fields give direct access to the typed text; this binding holds only the
     * references and never reads or changes their content.
     */
    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etInviteCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final LinearLayout llAgreement;

    @NonNull
    public final LinearLayout llBottomBtn;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final LinearLayout llInviteCode;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final TextView tvAKey;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvCodeError;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvPhoneError;

    /**
     * Typed ImageView despite its tv prefix, so tv_qq must resolve to an ImageView; tvWx below
     * follows the same rule.
     */
    @NonNull
    public final ImageView tvQq;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final ImageView tvWx;

    /**
     * Private; it receives views that bind has already checked for null, in the same order as the
     * fields.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox cbAgreement, @NonNull EditText etCode,
            @NonNull EditText etInviteCode, @NonNull EditText etPhone, @NonNull ImageView ivBack,
            @NonNull ImageView ivLogo, @NonNull ImageView ivPhone,
            @NonNull LinearLayout llAgreement, @NonNull LinearLayout llBottomBtn,
            @NonNull LinearLayout llCode, @NonNull LinearLayout llInviteCode,
            @NonNull LinearLayout llPhone, @NonNull TextView tvAKey, @NonNull TextView tvAgreement,
            @NonNull TextView tvAreaCode, @NonNull TextView tvCodeError,
            @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvPhoneError,
            @NonNull ImageView tvQq, @NonNull TextView tvTip, @NonNull ImageView tvWx) {
        this.rootView = rootView;
        this.cbAgreement = cbAgreement;
        this.etCode = etCode;
        this.etInviteCode = etInviteCode;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.ivPhone = ivPhone;
        this.llAgreement = llAgreement;
        this.llBottomBtn = llBottomBtn;
        this.llCode = llCode;
        this.llInviteCode = llInviteCode;
        this.llPhone = llPhone;
        this.tvAKey = tvAKey;
        this.tvAgreement = tvAgreement;
        this.tvAreaCode = tvAreaCode;
        this.tvCodeError = tvCodeError;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
        this.tvPhoneError = tvPhoneError;
        this.tvQq = tvQq;
        this.tvTip = tvTip;
        this.tvWx = tvWx;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root comes back detached and without
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the new root itself (true would return the parent), while
        // passing parent still lets the inflater build matching layout parameters. The manual
        // addView then attaches the root. Calling this with attachToParent true and a null parent
        // throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // The block is left only by a break or by the return inside it. Code after the block
        // therefore runs only when a lookup failed, and id then holds the id whose lookup returned
        // null.
        missingId: {
            id = R.id.cb_agreement;
            // findViewById searches rootView and all its descendants, and assigning to a typed
            // local casts the result. A view of the wrong class here raises ClassCastException
            // instead of the missing-view error.
            AppCompatCheckBox cbAgreement = rootView.findViewById(id);
            if (cbAgreement == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_invite_code;
            EditText etInviteCode = rootView.findViewById(id);
            if (etInviteCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_phone;
            ImageView ivPhone = rootView.findViewById(id);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.ll_agreement;
            LinearLayout llAgreement = rootView.findViewById(id);
            if (llAgreement == null) {
                break missingId;
            }

            id = R.id.ll_bottom_btn;
            LinearLayout llBottomBtn = rootView.findViewById(id);
            if (llBottomBtn == null) {
                break missingId;
            }

            id = R.id.ll_code;
            LinearLayout llCode = rootView.findViewById(id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.ll_invite_code;
            LinearLayout llInviteCode = rootView.findViewById(id);
            if (llInviteCode == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = rootView.findViewById(id);
            if (llPhone == null) {
                break missingId;
            }

            // Lookups follow the field order, so the reported id is always the earliest one
            // missing. If both tv_a_key and tv_login are absent, the message names tv_a_key.
            id = R.id.tv_a_key;
            TextView tvAKey = rootView.findViewById(id);
            if (tvAKey == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_area_code;
            TextView tvAreaCode = rootView.findViewById(id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.tv_code_error;
            TextView tvCodeError = rootView.findViewById(id);
            if (tvCodeError == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_phone_error;
            TextView tvPhoneError = rootView.findViewById(id);
            if (tvPhoneError == null) {
                break missingId;
            }

            // These two tv-prefixed ids are looked up as ImageView to match their field types; a
            // TextView under either id would fail the cast.
            id = R.id.tv_qq;
            ImageView tvQq = rootView.findViewById(id);
            if (tvQq == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_wx;
            ImageView tvWx = rootView.findViewById(id);
            if (tvWx == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups succeeded; the cast requires the root
            // itself to be a ConstraintLayout and throws ClassCastException otherwise.
            return new ActivityLoginBinding((ConstraintLayout) rootView, cbAgreement, etCode,
                    etInviteCode, etPhone, ivBack, ivLogo, ivPhone, llAgreement, llBottomBtn,
                    llCode, llInviteCode, llPhone, tvAKey, tvAgreement, tvAreaCode, tvCodeError,
                    tvGetCode, tvLogin, tvPhoneError, tvQq, tvTip, tvWx);
        }
        // Resolves the failing numeric id to its package-qualified resource name, so the exception
        // tells which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying that name, so it is caught by
        // any handler for that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
