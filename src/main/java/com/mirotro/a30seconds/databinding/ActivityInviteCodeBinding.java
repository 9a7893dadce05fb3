/*
 * Wraps the invite-code screen's layout in an object holding typed references to its root and
 * eleven child views, so callers reach each view through a field instead of looking it up by id.
 * Both inflate overloads build the tree from R.layout.activity_invite_code and pass its root to
 * bind, which can also be called alone on a tree built another way. bind looks up every child in a
 * fixed order and throws on the first id it cannot find, so a returned instance always has every
 * field filled. The root has to be a ConstraintLayout, because bind casts it to that type.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

/**
 * A view binding for {@code activity_invite_code.xml}.
 */
public final class ActivityInviteCodeBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it as a ConstraintLayout rather than
     * a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etInviteCode;

    /**
     * A ConstraintLayout Group controls the visibility of the views it references, so changing
     * this one shows or hides that set together; group2 works the same way.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final Group group2;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final NormalTitleBar ntb;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvSuccess;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private ActivityInviteCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText etInviteCode, @NonNull Group group, @NonNull Group group2,
            @NonNull ImageView ivSuccess, @NonNull NormalTitleBar ntb, @NonNull TextView tvInfo,
            @NonNull TextView tvNext, @NonNull TextView tvSuccess, @NonNull TextView tvTip,
            @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.etInviteCode = etInviteCode;
        this.group = group;
        this.group2 = group2;
        this.ivSuccess = ivSuccess;
        this.ntb = ntb;
        this.tvInfo = tvInfo;
        this.tvNext = tvNext;
        this.tvSuccess = tvSuccess;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the root detached and without layout parameters taken from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so the inflater returns the new
        // root rather than the parent, yet still uses parent to build matching layout parameters.
        // The addView below then does the attaching. If attachToParent is true, parent must be
        // non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_invite_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteCodeBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the view that
        // returned null. If both tv_tip and tv_title are absent, tv_tip is checked first and is
        // the one reported.
        missingId: {
            id = R.id.et_invite_code;
            // findViewById searches rootView and its descendants, and the typed assignment casts
            // the result. A view with this id but of another class therefore fails with a
            // ClassCastException, not the missing-view error.
            AppCompatEditText etInviteCode = rootView.findViewById(id);
            if (etInviteCode == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            id = R.id.group2;
            Group group2 = rootView.findViewById(id);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.iv_success;
            ImageView ivSuccess = rootView.findViewById(id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.ntb;
            NormalTitleBar ntb = rootView.findViewById(id);
            if (ntb == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_success;
            TextView tvSuccess = rootView.findViewById(id);
            if (tvSuccess == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityInviteCodeBinding((ConstraintLayout) rootView, etInviteCode, group,
                    group2, ivSuccess, ntb, tvInfo, tvNext, tvSuccess, tvTip, tvTitle, viewLine);
        }
        // Turns the numeric id into its full resource name, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
