package com.mirotro.a30seconds.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Corner label: a band cut across the top-right corner at 45 degrees, with its text along it.
 */
public class BeveLabelView extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private String mText = "";

    public BeveLabelView(Context context) {
        this(context, null);
    }

    public BeveLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextAndBackground(String text, int color) {
        mText = text == null ? "" : text;
        mBgPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), band = Math.min(w, h) / 3f;
        // The band runs from the top edge to the right edge, between the diagonals at band and 2 * band.
        mPath.reset();
        mPath.moveTo(w - 2 * band, 0);
        mPath.lineTo(w - band, 0);
        mPath.lineTo(w, band);
        mPath.lineTo(w, 2 * band);
        mPath.close();
        canvas.drawPath(mPath, mBgPaint);
        canvas.save();
        canvas.rotate(45, w - band, band);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(mText, w - band, band - band * 0.35f - (fm.ascent + fm.descent) / 2, mTextPaint);
        canvas.restore();
    }
}
