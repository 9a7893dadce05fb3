/*
 * Animates a TextView's text through integer values between two numbers over one second. Each
 * showNumber call replaces the running animator, and detaching from the window stops it.
 */
package com.mirotro.a30seconds.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that counts its number up from one value to another.
 */
public class AnimationCountView extends AppCompatTextView {

    private ValueAnimator mAnimator;

    public AnimationCountView(Context context) {
        super(context);
    }

    public AnimationCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNumber(int from, int to) {
        if (mAnimator != null) {
            // Canceling first keeps an older animation from writing its numbers over the new ones.
            mAnimator.cancel();
        }
        // ofInt interpolates in either direction, so a from greater than to counts down.
        mAnimator = ValueAnimator.ofInt(from, to);
        mAnimator.setDuration(1000);
        mAnimator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // Stops the updates to a view that is no longer shown.
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
