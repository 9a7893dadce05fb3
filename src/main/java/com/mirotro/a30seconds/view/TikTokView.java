/*
 * Overlay control component for the xyz.doikki video player: it shows a thumbnail, a play button
 * and a loading spinner, and turns taps into play or pause. The player passes it a ControlWrapper
 * through attach, and until then taps do nothing. onTouchEvent claims each press, and if the
 * finger lifts within the touch slop it calls performClick, which runs the click listener that
 * toggles playback. onPlayStateChanged switches the three child views for each play state.
 */
package com.mirotro.a30seconds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.utils.toast.ToastUtils;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.L;

/**
 * 抖音控制器
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    /**
     * Set by attach; it is null before then, which the click listeners check.
     */
    private ControlWrapper mControlWrapper;

    private ImageView thumb;
    private ImageView mPlayBtn;
    private ProgressBar mLoading;

    /**
     * System touch slop in pixels, read in every constructor; movement below it on both axes
     * counts as a tap.
     */
    private int mScaledTouchSlop;
    /**
     * Down position in view coordinates, truncated to int.
     */
    private int mStartX;
    private int mStartY;

    /**
     * Each constructor repeats the same inflate, lookup, listener and slop setup, so a change to
     * one must be made in all three.
     */
    public TikTokView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = (ImageView) findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        mLoading = findViewById(R.id.loading);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null)
                    mControlWrapper.togglePlay();
            }
        });
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = (ImageView) findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        mLoading = findViewById(R.id.loading);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null)
                    mControlWrapper.togglePlay();
            }
        });
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = (ImageView) findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        mLoading = findViewById(R.id.loading);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null)
                    mControlWrapper.togglePlay();
            }
        });
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                // Returning true on ACTION_DOWN is what makes the view receive the later
                // ACTION_UP; moves and other actions reach the final return false.
                return true;
            case MotionEvent.ACTION_UP:
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                //如果手指离开屏幕时，x，y方向的位移在规定的手势误差内，我们则视为点击事件
                if (Math.abs(endX - mStartX) < mScaledTouchSlop && Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    // Example: with a slop of 16, lifting 10 px right and 3 px down counts as a
                    // tap, while 20 px right is treated as a swipe and ignored here.
                    performClick();
                }
                // Returns false even after a tap, because performClick has already dispatched the
                // click.
                return false;
        }
        return false;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * Required by IControlComponent; this overlay does not react to visibility changes, and the
     * other empty callbacks below likewise leave it unchanged.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States 0, 1, 3 and 4 change visibility; 2 and -1 only log, with -1 also showing a toast.
        // Any other value is ignored, so the views keep their last state.
        switch (playState) {
            case 0: // STATE_IDLE
                L.e("STATE_IDLE " + hashCode());
                thumb.setVisibility(VISIBLE);
                mPlayBtn.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                break;
            case 3: // STATE_PLAYING
                L.e("STATE_PLAYING " + hashCode());
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(GONE);
                mLoading.setVisibility(GONE);
                break;
            case 4: // STATE_PAUSED
                L.e("STATE_PAUSED " + hashCode());
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                break;
            case 1: // STATE_PREPARING
                L.e("STATE_PREPARING " + hashCode());
                thumb.setVisibility(VISIBLE);
                mPlayBtn.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            case 2: // STATE_PREPARED
                L.e("STATE_PREPARED " + hashCode());
                // Prepared leaves the views as the previous state set them.
                break;
            case -1: // STATE_ERROR
                L.e("STATE_ERROR " + hashCode());
                // Error shows a toast but does not reset the visibility of the views.
                ToastUtils.INSTANCE.show(R.string.app_try_later);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
