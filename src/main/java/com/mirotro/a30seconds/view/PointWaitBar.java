/*
 * Draws three dots and lights them one at a time, driven by a message loop on a main-thread
 * handler: each message advances mLit and schedules the next one 400 ms later. Attaching to a
 * window starts the loop and detaching stops it, so the dots only animate while the view is
 * attached.
 */
package com.mirotro.a30seconds.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots lit one after another while waiting; removeMessages() stops it.
 */
public class PointWaitBar extends View {

    private static final int POINTS = 3;
    private static final int MSG_NEXT = 1;
    private static final long INTERVAL = 400;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLit;
    /**
     * Advances the lit index modulo POINTS (0, 1, 2, 0 and so on), redraws, and reposts itself, so
     * a single pending message keeps the loop going.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        mLit = (mLit + 1) % POINTS;
        invalidate();
        sendNext();
        return true;
    });

    public PointWaitBar(Context context) {
        this(context, null);
    }

    public PointWaitBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    private void sendNext() {
        mHandler.sendEmptyMessageDelayed(MSG_NEXT, INTERVAL);
    }

    public void removeMessages() {
        mHandler.removeMessages(MSG_NEXT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any pending message is cleared first so that reattaching never runs two loops at once.
        removeMessages();
        sendNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeMessages();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = Math.round(12 * getResources().getDisplayMetrics().density); // wrap_content: a 12-dp cell a dot
        // resolveSize honours exact or at-most specs; at density 2, wrap_content asks for 72 by 24
        // px.
        setMeasuredDimension(resolveSize(POINTS * dot, widthMeasureSpec), resolveSize(dot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each dot is centred in its own third of the width, with a radius of a quarter of the
        // smaller of cell width and height; for example, 72x24 px gives step 24 and radius 6.
        // Unlit dots use alpha 90 of 255.
        float step = getWidth() / (float) POINTS, r = Math.min(step, getHeight()) / 4f;
        for (int i = 0; i < POINTS; i++) {
            mPaint.setAlpha(i == mLit ? 255 : 90);
            canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, r, mPaint);
        }
    }
}
