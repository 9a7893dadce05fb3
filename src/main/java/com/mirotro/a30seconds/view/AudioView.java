/*
 * Plays a voice clip on click and animates a sound icon while it plays, through the static
 * AudioUtil player. A static targetView, shared by all instances, records the view that last
 * started playback. A click on that same view while sound is playing stops it. A click on another
 * view stops the current sound, resets the old view's icon and starts its own clip. Playback also
 * stops on ON_PAUSE once the view observes a Lifecycle.
 */
package com.mirotro.a30seconds.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.utils.AudioUtil;

/**
 * 语音播放自定义控件
 */
@SuppressLint("NonConstantResourceId")
public class AudioView extends FrameLayout implements LifecycleObserver {

    /**
     * Stays null until setAudioUrl gets a non-empty value, and play does nothing without it.
     */
    private String audioUrl;

    // 用于区分多个地方使用本控件，播放时如其中一个停止，其他地方也随之停止
    private static View targetView;

    private View animView;
    private TextView timeView;
    private ViewClickListener viewClickListener;

    public AudioView(@NonNull Context context) {
        this(context,null);
    }

    public AudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_audio_layout,this);

        animView = findViewById(R.id.item_active_sound_anim);
        timeView = findViewById(R.id.item_active_sound_time);

        // The listener is told first, then play gets this same view, which is what gets compared
        // against targetView.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.viewClick((AudioView) v);
                }

                play(v);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void playComplete() {
        stop();
    }

    public void play(View view) {
        // A second click on the view that is playing acts as a toggle and stops it.
        if (view == targetView && AudioUtil.isPlaying()) {
            stop();
            return;
        }

        // Playback started by another view is stopped and that view's icon is reset by finding its
        // animation child by id.
        if (AudioUtil.isPlaying()) {
            AudioUtil.stop();
            if (targetView != null) {
                targetView.findViewById(R.id.item_active_sound_anim).setBackgroundResource(R.drawable.icon_sound3);
            }
        }

        // This return comes after any other view has been stopped, so a click here with no URL
        // still stops other playback.
        if (TextUtils.isEmpty(audioUrl)) return;

        animView.setBackgroundResource(R.drawable.anim_sound);
        AnimationDrawable anim = (AnimationDrawable) animView.getBackground();
        anim.start();
        // Set only after the animation starts, so targetView marks the view whose clip is now
        // playing.
        targetView = view;
        AudioUtil.playSound(audioUrl, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the icon goes back to the static one, but targetView is not
                // cleared, so a later click on this view sees nothing playing and plays the clip
                // again.
                if (anim != null && anim.isRunning()) {
                    anim.stop();
                }

                animView.setBackgroundResource(R.drawable.icon_sound3);
            }
        });
    }

    public void stop() {
        if (AudioUtil.isPlaying()) {
            AudioUtil.stop();
        }

        // Only this view's icon is reset, but targetView is cleared whichever view set it.
        animView.setBackgroundResource(R.drawable.icon_sound3);
        targetView = null;
    }

    public void setAudioUrl(String audioUrl) {
        // An empty value is ignored and the earlier URL is kept.
        if (TextUtils.isEmpty(audioUrl)) return;

        this.audioUrl = audioUrl;
    }

    public void setTimeTextColor(@ColorRes int color) {
        // Takes a color resource id, not a color value, and resolves it through resources.
        timeView.setTextColor(getResources().getColor(color));
    }

    public void setTimeText(String timeInSeconds) {
        timeView.setText(timeInSeconds);
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public interface ViewClickListener {
        void viewClick(AudioView view);
    }
}
