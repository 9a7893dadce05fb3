/*
 * Builds a closed path from the current mProcess on each draw and fills it with mPaint; setColor
 * and changeWave only store a value and invalidate.
 */
package com.mirotro.a30seconds.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills the bottom of the view with a wave; changeWave(0..1) flattens it as the header collapses.
 */
public class WaveView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mProcess;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void changeWave(float process) {
        // Values outside 0..1 are clamped, so an out-of-range offset never inverts or overgrows
        // the wave.
        mProcess = Math.max(0f, Math.min(1f, process));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The amplitude is half the height at process 0 and shrinks to nothing at 1. For h = 100
        // and process 0.5, amp is 25: the edge passes y 75, with control points pulling it up
        // toward 50 and down toward 100. At 1 the path has no height and nothing is filled.
        float w = getWidth(), h = getHeight(), amp = h / 2f * (1 - mProcess);
        mPath.reset();
        mPath.moveTo(0, h - amp);
        mPath.quadTo(w / 4, h - 2 * amp, w / 2, h - amp);
        mPath.quadTo(w * 3 / 4, h, w, h - amp);
        mPath.lineTo(w, h);
        mPath.lineTo(0, h);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
