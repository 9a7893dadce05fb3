/*
 * Adds one TextView per content string, spreads them over three rows, and runs an endlessly
 * repeating linear translationX animator on each; the animators are kept in mAnimators so clear
 * can cancel them. Laying out needs the view's width and height, so contents given before the
 * first layout are held in mPending and replayed from onSizeChanged. Detaching calls clear, which
 * stops the animators, drops any pending list and removes the texts.
 */
package com.mirotro.a30seconds.view.barrage;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Barrage of label texts that keep drifting from right to left in a few rows. Each content may
 * end with a colour ("title：value#RRGGBB"); that colour becomes its background.
 */
public class BarrageView extends FrameLayout {

    private static final int ROWS = 3;
    private static final long DURATION = 8000;
    private final List<ObjectAnimator> mAnimators = new ArrayList<>();
    private List<String> mPending;

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Earlier texts and animators are dropped first, so a second call replaces rather than adds;
     * null or empty input just leaves the view empty.
     */
    public void setBarrageContents(List<String> contents) {
        clear();
        if (contents == null || contents.isEmpty()) {
            return;
        }
        if (getWidth() == 0) {
            mPending = contents;
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int rowHeight = getHeight() / ROWS;
        // Ceiling division gives the number of texts per row: 7 contents make 3 per row, and item
        // i goes to row i % 3 as its (i / 3)-th entry.
        int perRow = (contents.size() + ROWS - 1) / ROWS;
        for (int i = 0; i < contents.size(); i++) {
            String content = contents.get(i);
            // Only the part from the last '#' is tried as a colour. When parseColor rejects it,
            // the whole string, '#' included, stays as text on the default translucent black.
            int hash = content.lastIndexOf('#');
            int color = 0x66000000;
            if (hash >= 0) {
                try {
                    color = Color.parseColor(content.substring(hash));
                    content = content.substring(0, hash);
                } catch (IllegalArgumentException ignored) {
                }
            }
            TextView tv = new TextView(getContext());
            tv.setText(content);
            tv.setTextColor(Color.WHITE);
            tv.setSingleLine();
            tv.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(color);
            bg.setCornerRadius(100);
            tv.setBackground(bg);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = (i % ROWS) * rowHeight;
            addView(tv, lp);
            // Measuring with unspecified specs gives the text's natural width before layout, so
            // the animator can move it from the right edge until it is fully past the left one.
            tv.measure(0, 0);
            ObjectAnimator animator = ObjectAnimator.ofFloat(tv, "translationX", getWidth(), -tv.getMeasuredWidth());
            animator.setDuration(DURATION);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            // The texts of one row start evenly spread over one pass, the rows slightly apart.
            animator.setStartDelay((i / ROWS) * DURATION / perRow + (i % ROWS) * 600L);
            // Placing the text off the right edge at once keeps it hidden during its start delay.
            // With 7 contents, item 4 (row 1, second entry) waits 8000 / 3 + 600 ≈ 3266 ms.
            tv.setTranslationX(getWidth());
            animator.start();
            mAnimators.add(animator);
        }
    }

    public void clear() {
        for (ObjectAnimator animator : mAnimators) {
            animator.cancel();
        }
        mAnimators.clear();
        mPending = null;
        removeAllViews();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Contents handed over while the view had no width yet show once it has one.
        List<String> pending = mPending;
        if (w > 0 && pending != null) {
            // Posted so the layout pass finishes before children are added. setBarrageContents
            // then sees a non-zero width, and its clear drops mPending.
            post(() -> setBarrageContents(pending));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        clear();
        super.onDetachedFromWindow();
    }
}
