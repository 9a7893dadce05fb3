// Stand-in for the willy SimpleRatingBar library (not served): only what the app calls.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/** A row of stars; a tap (or a drag, when scrollable) sets the rating in stepSize steps and reports it. */
public class BaseRatingBar extends View {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private OnRatingChangeListener listener;
    private Drawable emptyDrawable, filledDrawable;
    private int numStars = 5, starPadding, starWidth, starHeight;
    private float rating, stepSize = 1f;
    private boolean isIndicator, scrollable = true, clearRatingEnabled = true, moved;

    public BaseRatingBar(Context context) { this(context, null); }

    /**
     * Any XML rating attributes are ignored in this stub, unlike the real library, which reads
     * star count, rating, step size and drawables from them; the stars here are the platform's own
     * star icons.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        emptyDrawable = ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_off);
        filledDrawable = ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_on);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) { this.listener = listener; }

    public int getNumStars() { return numStars; }

    public void setNumStars(int numStars) {
        this.numStars = Math.max(numStars, 0);
        if (rating > this.numStars) rating = this.numStars;
        requestLayout();
        invalidate();
    }

    public float getRating() { return rating; }

    public void setRating(float rating) { setRating(rating, false); }

    private void setRating(float rating, boolean fromUser) {
        rating = Math.max(0, Math.min(rating, numStars));
        if (rating == this.rating) return;
        this.rating = rating;
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    public void setStarPadding(int starPadding) { this.starPadding = starPadding; requestLayout(); }
    public void setStarWidth(int starWidth) { this.starWidth = starWidth; requestLayout(); }
    public void setStarHeight(int starHeight) { this.starHeight = starHeight; requestLayout(); }
    public void setStepSize(float stepSize) { this.stepSize = stepSize > 0 ? stepSize : 1f; }
    public void setIsIndicator(boolean isIndicator) { this.isIndicator = isIndicator; }
    public boolean isIndicator() { return isIndicator; }
    public boolean isScrollable() { return scrollable; }
    public void setScrollable(boolean scrollable) { this.scrollable = scrollable; }
    public void setClearRatingEnabled(boolean enabled) { clearRatingEnabled = enabled; }
    public void setEmptyDrawableRes(int res) { emptyDrawable = ContextCompat.getDrawable(getContext(), res); invalidate(); }
    public void setFilledDrawableRes(int res) { filledDrawable = ContextCompat.getDrawable(getContext(), res); invalidate(); }

    private int starW() { return starWidth > 0 ? starWidth : Math.max(emptyDrawable.getIntrinsicWidth(), 0); }
    private int starH() { return starHeight > 0 ? starHeight : Math.max(emptyDrawable.getIntrinsicHeight(), 0); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(numStars * (starW() + 2 * starPadding), widthMeasureSpec),
                resolveSize(starH() + 2 * starPadding, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = starW(), h = starH(), cell = w + 2 * starPadding;
        for (int i = 0; i < numStars; i++) {
            int left = i * cell + starPadding;
            emptyDrawable.setBounds(left, starPadding, left + w, starPadding + h);
            emptyDrawable.draw(canvas);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill <= 0) continue;
            canvas.save();
            canvas.clipRect(left, starPadding, left + w * fill, starPadding + h);
            filledDrawable.setBounds(left, starPadding, left + w, starPadding + h);
            filledDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator || !isClickable() || !isEnabled()) return false;
        int action = event.getActionMasked(), cell = starW() + 2 * starPadding;
        if (cell <= 0) return true;
        float stars = (float) Math.ceil((event.getX() - starPadding) / cell / stepSize) * stepSize;
        if (action == MotionEvent.ACTION_DOWN) {
            moved = false;
        } else if (action == MotionEvent.ACTION_MOVE && scrollable && stars != rating) {
            moved = true;
            setRating(stars, true);
        } else if (action == MotionEvent.ACTION_UP) {
            setRating(!moved && clearRatingEnabled && stars == rating ? 0 : stars, true);
            performClick();
        }
        return true;
    }
}
