/*
 * Binds the activity_manager layout to an object with typed fields for its LinearLayout root and
 * eleven child views. inflate builds the tree and hands the root to bind, which finds each child
 * by id in a fixed order and throws on the first one absent. A returned instance therefore always
 * has all its fields set, and they never change afterwards.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.NormalTitleBar;

/**
 * A view binding for {@code activity_manager.xml}.
 */
public final class ActivityManagerBinding implements ViewBinding {
    /**
     * Unlike the ConstraintLayout roots in the neighbouring bindings, this root is a LinearLayout,
     * and getRoot returns it with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared LinearLayout despite its prefix, so fl_one must resolve to a LinearLayout, or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout flOne;

    @NonNull
    public final NormalTitleBar ntb;

    /**
     * The three SwitchCompat fields are plain references; their checked state lives in the views,
     * and this class neither reads nor sets it.
     */
    @NonNull
    public final SwitchCompat stCallNotice;

    @NonNull
    public final SwitchCompat stCallReceive;

    @NonNull
    public final SwitchCompat stNotice;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final TextView tvGet2;

    @NonNull
    public final TextView tvGet3;

    @NonNull
    public final TextView tvGot;

    @NonNull
    public final TextView tvGot2;

    @NonNull
    public final TextView tvGot3;

    /**
     * Private; bind is the only caller, and it supplies every argument already checked for null.
     */
    private ActivityManagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flOne,
            @NonNull NormalTitleBar ntb, @NonNull SwitchCompat stCallNotice,
            @NonNull SwitchCompat stCallReceive, @NonNull SwitchCompat stNotice,
            @NonNull TextView tvGet, @NonNull TextView tvGet2, @NonNull TextView tvGet3,
            @NonNull TextView tvGot, @NonNull TextView tvGot2, @NonNull TextView tvGot3) {
        this.rootView = rootView;
        this.flOne = flOne;
        this.ntb = ntb;
        this.stCallNotice = stCallNotice;
        this.stCallReceive = stCallReceive;
        this.stNotice = stNotice;
        this.tvGet = tvGet;
        this.tvGet2 = tvGet2;
        this.tvGet3 = tvGet3;
        this.tvGot = tvGot;
        this.tvGot2 = tvGot2;
        this.tvGot3 = tvGot3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without container-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the call return the new root rather than the parent, while
        // parent still shapes its layout parameters; addView then attaches it. attachToParent true
        // with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManagerBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Every lookup sets id first, so breaking out leaves the failed id ready for the message
        // built after the block.
        missingId: {
            id = R.id.fl_one;
            // findViewById searches the whole subtree under rootView; the typed assignment casts,
            // so a wrong-class view fails with ClassCastException.
            LinearLayout flOne = rootView.findViewById(id);
            if (flOne == null) {
                break missingId;
            }

            id = R.id.ntb;
            NormalTitleBar ntb = rootView.findViewById(id);
            if (ntb == null) {
                break missingId;
            }

            id = R.id.st_call_notice;
            SwitchCompat stCallNotice = rootView.findViewById(id);
            if (stCallNotice == null) {
                break missingId;
            }

            id = R.id.st_call_receive;
            SwitchCompat stCallReceive = rootView.findViewById(id);
            if (stCallReceive == null) {
                break missingId;
            }

            id = R.id.st_notice;
            SwitchCompat stNotice = rootView.findViewById(id);
            if (stNotice == null) {
                break missingId;
            }

            id = R.id.tv_get;
            TextView tvGet = rootView.findViewById(id);
            if (tvGet == null) {
                break missingId;
            }

            id = R.id.tv_get2;
            TextView tvGet2 = rootView.findViewById(id);
            if (tvGet2 == null) {
                break missingId;
            }

            id = R.id.tv_get3;
            TextView tvGet3 = rootView.findViewById(id);
            if (tvGet3 == null) {
                break missingId;
            }

            // The get ids are checked before the got ids, so if tv_get3 and tv_got are both
            // missing, tv_get3 is reported.
            id = R.id.tv_got;
            TextView tvGot = rootView.findViewById(id);
            if (tvGot == null) {
                break missingId;
            }

            id = R.id.tv_got2;
            TextView tvGot2 = rootView.findViewById(id);
            if (tvGot2 == null) {
                break missingId;
            }

            id = R.id.tv_got3;
            TextView tvGot3 = rootView.findViewById(id);
            if (tvGot3 == null) {
                break missingId;
            }

            // Runs only when all eleven lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityManagerBinding((LinearLayout) rootView, flOne, ntb, stCallNotice,
                    stCallReceive, stNotice, tvGet, tvGet2, tvGet3, tvGot, tvGot2, tvGot3);
        }
        // Converts the failed id into its resource name, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
