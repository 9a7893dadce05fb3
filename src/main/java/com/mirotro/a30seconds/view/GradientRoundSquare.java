/*
 * Strokes a rounded rectangle whose outline color runs along a diagonal gradient. The gradient is
 * rebuilt whenever the size changes. onDraw insets the outline by half the stroke so that it fits
 * inside the view.
 */
package com.mirotro.a30seconds.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded square outlined with a gradient, the frame of a selected gift.
 */
public class GradientRoundSquare extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRadius;

    public GradientRoundSquare(Context context) {
        this(context, null);
    }

    public GradientRoundSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The corner radius is 8dp and the stroke 1.5dp, which at density 3 are 24 and 4.5 pixels.
        mRadius = 8 * density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1.5f * density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient runs from the top-left corner to the bottom-right corner at the current
        // size, so a shader built for an earlier size would not span the new one.
        mPaint.setShader(new LinearGradient(0, 0, w, h, 0xFF9137F8, 0xFFFF5C9D, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2;
        // Half of the stroke lies outside the path, so this inset keeps the outline inside the
        // view; with a 4.5-pixel stroke the inset is 2.25.
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
    }
}
