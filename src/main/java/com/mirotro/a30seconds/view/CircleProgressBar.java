/*
 * Draws a faint full ring and, over it, a white arc whose sweep follows mProgress. setProgress
 * clamps the value and redraws. setBorderWidth gives both strokes one width. onDraw insets the
 * ring by half the stroke so the stroke stays inside the view.
 */
package com.mirotro.a30seconds.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top; progress runs from 0 to {@link #MAX} (1000).
 */
public class CircleProgressBar extends View {

    public static final float MAX = 1000f;
    /**
     * These paints are protected so that subclasses can restyle the two rings.
     */
    protected final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setColor(0x33FFFFFF);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.WHITE);
        // The default stroke is 3dp, which at density 3 is 9 pixels.
        setBorderWidth((int) (3 * getResources().getDisplayMetrics().density));
    }

    public void setBorderWidth(int width) {
        mBgPaint.setStrokeWidth(width);
        mProgressPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(float progress) {
        // Example: 1200 is stored as 1000, and -5 as 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mBgPaint.getStrokeWidth() / 2;
        // A stroke is centered on its path, so without this inset half of it would be clipped at
        // the edges.
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        // Angle -90 is the top. Progress 250 sweeps 360 * 250 / 1000 = 90 degrees, a quarter ring
        // clockwise.
        canvas.drawArc(mRect, -90, 360 * mProgress / MAX, false, mProgressPaint);
    }
}
