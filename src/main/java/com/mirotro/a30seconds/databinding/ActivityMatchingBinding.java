/*
 * Binds the matching screen's layout to an object holding typed references to its ConstraintLayout
 * root and fourteen child views, including a video player and a custom speaker view. Both inflate
 * overloads create the tree from R.layout.activity_matching and pass the root to bind. bind finds
 * each child by id in a fixed order, throwing as soon as one is absent, and only then constructs
 * the object. Every field is final and set once, so the references stay tied to the tree that was
 * bound.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.SpeakerControllerView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * A view binding for {@code activity_matching.xml}.
 */
public final class ActivityMatchingBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAnim;

    @NonNull
    public final ImageView ivAnim2;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivMatchHint;

    @NonNull
    public final ImageView ivNarrow;

    @NonNull
    public final LinearLayout llMatchingHint;

    @NonNull
    public final LinearLayout llWaiting;

    /**
     * This VideoView is the class imported from the xyz.doikki player package, not
     * android.widget.VideoView, so the view under R.id.player must be that class.
     */
    @NonNull
    public final VideoView player;

    /**
     * Typed as the app's own SpeakerControllerView, so spv must be an instance of that class or a
     * subclass.
     */
    @NonNull
    public final SpeakerControllerView spv;

    @NonNull
    public final SwitchCompat switchMic;

    /**
     * Although it is named like switchMic, this field is an ImageView, not a SwitchCompat, so
     * switch_speaker must resolve to an ImageView.
     */
    @NonNull
    public final ImageView switchSpeaker;

    @NonNull
    public final TextView tvMatchHint;

    @NonNull
    public final TextView tvMatchSlogan;

    @NonNull
    public final TextView tvStop;

    /**
     * Private; its arguments come only from bind, already checked for null, in field order.
     */
    private ActivityMatchingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAnim, @NonNull ImageView ivAnim2, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivMatchHint, @NonNull ImageView ivNarrow,
            @NonNull LinearLayout llMatchingHint, @NonNull LinearLayout llWaiting,
            @NonNull VideoView player, @NonNull SpeakerControllerView spv,
            @NonNull SwitchCompat switchMic, @NonNull ImageView switchSpeaker,
            @NonNull TextView tvMatchHint, @NonNull TextView tvMatchSlogan,
            @NonNull TextView tvStop) {
        this.rootView = rootView;
        this.ivAnim = ivAnim;
        this.ivAnim2 = ivAnim2;
        this.ivAvatar = ivAvatar;
        this.ivMatchHint = ivMatchHint;
        this.ivNarrow = ivNarrow;
        this.llMatchingHint = llMatchingHint;
        this.llWaiting = llWaiting;
        this.player = player;
        this.spv = spv;
        this.switchMic = switchMic;
        this.switchSpeaker = switchSpeaker;
        this.tvMatchHint = tvMatchHint;
        this.tvMatchSlogan = tvMatchSlogan;
        this.tvStop = tvStop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach return a detached root without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the new root instead of the parent, while parent
        // still supplies layout parameters; addView below attaches it when asked. attachToParent
        // true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_matching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatchingBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // id is set before each lookup, so a break leaves it pointing at the first view that
        // returned null. For example, if both player and tv_stop are absent, player is checked
        // earlier and is the one named.
        missingId: {
            id = R.id.iv_anim;
            // findViewById searches rootView and its descendants, and the typed assignment casts
            // the result. A view of another class under this id raises ClassCastException instead
            // of the missing-view error.
            ImageView ivAnim = rootView.findViewById(id);
            if (ivAnim == null) {
                break missingId;
            }

            id = R.id.iv_anim2;
            ImageView ivAnim2 = rootView.findViewById(id);
            if (ivAnim2 == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_match_hint;
            ImageView ivMatchHint = rootView.findViewById(id);
            if (ivMatchHint == null) {
                break missingId;
            }

            id = R.id.iv_narrow;
            ImageView ivNarrow = rootView.findViewById(id);
            if (ivNarrow == null) {
                break missingId;
            }

            id = R.id.ll_matching_hint;
            LinearLayout llMatchingHint = rootView.findViewById(id);
            if (llMatchingHint == null) {
                break missingId;
            }

            id = R.id.ll_waiting;
            LinearLayout llWaiting = rootView.findViewById(id);
            if (llWaiting == null) {
                break missingId;
            }

            id = R.id.player;
            // The cast targets the imported player VideoView, so a platform VideoView placed under
            // this id fails here.
            VideoView player = rootView.findViewById(id);
            if (player == null) {
                break missingId;
            }

            id = R.id.spv;
            SpeakerControllerView spv = rootView.findViewById(id);
            if (spv == null) {
                break missingId;
            }

            id = R.id.switch_mic;
            SwitchCompat switchMic = rootView.findViewById(id);
            if (switchMic == null) {
                break missingId;
            }

            id = R.id.switch_speaker;
            ImageView switchSpeaker = rootView.findViewById(id);
            if (switchSpeaker == null) {
                break missingId;
            }

            id = R.id.tv_match_hint;
            TextView tvMatchHint = rootView.findViewById(id);
            if (tvMatchHint == null) {
                break missingId;
            }

            id = R.id.tv_match_slogan;
            TextView tvMatchSlogan = rootView.findViewById(id);
            if (tvMatchSlogan == null) {
                break missingId;
            }

            id = R.id.tv_stop;
            TextView tvStop = rootView.findViewById(id);
            if (tvStop == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the root must itself be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityMatchingBinding((ConstraintLayout) rootView, ivAnim, ivAnim2,
                    ivAvatar, ivMatchHint, ivNarrow, llMatchingHint, llWaiting, player, spv,
                    switchMic, switchSpeaker, tvMatchHint, tvMatchSlogan, tvStop);
        }
        // Resolves the failed numeric id to its resource name, so the thrown message states which
        // required view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
