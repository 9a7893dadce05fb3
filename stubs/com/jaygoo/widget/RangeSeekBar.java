// Stand-in for the RangeSeekBar library (not served): the app only inflates it from layouts.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A track with two thumbs; dragging moves the nearer thumb, keeping left <= right within [min, max]. */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0, max = 100, left = 0, right = 100, radius;
    private boolean draggingLeft;

    public RangeSeekBar(Context context) { this(context, null); }

    /**
     * Layout attributes reach only View here, so the library's own XML settings such as range,
     * mode and styling have no effect; the real RangeSeekBar reads them from its attributes.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(min, max);
    }

    public void setProgress(float leftValue, float rightValue) {
        left = Math.max(min, Math.min(leftValue, max));
        right = Math.max(left, Math.min(rightValue, max));
        invalidate();
    }

    public float getLeftValue() { return left; }

    public float getRightValue() { return right; }

    private float x(float value) { return radius + (getWidth() - 2 * radius) * (value - min) / (max - min); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) (2 * radius), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, cy, getWidth() - radius, cy, paint);
        paint.setColor(Color.BLUE);
        canvas.drawLine(x(left), cy, x(right), cy, paint);
        canvas.drawCircle(x(left), cy, radius, paint);
        canvas.drawCircle(x(right), cy, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() <= 2 * radius) return false;
        float value = min + (event.getX() - radius) / (getWidth() - 2 * radius) * (max - min);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) draggingLeft = value < left || value - left < right - value;
        if (draggingLeft) setProgress(Math.min(value, right), right);
        else setProgress(left, Math.max(value, left));
        return true;
    }
}
