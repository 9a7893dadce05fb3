/*
 * Draws three translucent rings whose radius and fade are computed from the clock on every frame,
 * so no animator state is kept; onDraw requests the next frame itself while the view is shown.
 */
package com.mirotro.a30seconds.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings spreading from the centre and fading out, redrawn for as long as the view is shown.
 */
public class RippleView extends View {

    private static final int RINGS = 3;
    private static final long PERIOD = 2400;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.min(getWidth(), getHeight()) / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < RINGS; i++) {
            // Each ring runs a third of PERIOD ahead of the one before. At now = 1200, ring 0 has
            // f = 0.5, ring 1 has f ≈ 0.83 and ring 2 has f ≈ 0.17. The radius grows with f up to
            // half the smaller side, while alpha falls from 120 to 0.
            float f = ((now + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
            mPaint.setAlpha((int) (120 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, mPaint);
        }
        // Frame requests stop once the view is hidden; drawing resumes only when something
        // invalidates the view again.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
