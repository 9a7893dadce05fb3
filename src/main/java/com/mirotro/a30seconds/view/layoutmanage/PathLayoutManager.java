/*
 * mOffset is the scroll distance in pixels, and item i sits i*itemOffset - mOffset along the path
 * from its middle. onLayoutChildren rebuilds every visible view from mOffset, and
 * scrollVerticallyBy calls it on each scroll step. In normal mode mOffset is clamped between the
 * first and last item; in loop mode the positions wrap round. A selection is reported when a
 * smooth scroll ends or when scrolling goes idle. With auto-select on, going idle first snaps to
 * the nearest item.
 */
package com.mirotro.a30seconds.view.layoutmanage;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays items out along a Path, itemOffset pixels apart, their centres on the path; vertical
 * scrolling moves them along it. The selected item is the one at the middle of the path.
 */
public class PathLayoutManager extends RecyclerView.LayoutManager {

    /** Scroll modes: stop at the first and last item, or go round in a loop. */
    public static final int SCROLL_MODE_NORMAL = 0, SCROLL_MODE_LOOP = 2;

    public interface OnItemSelectedListener {
        void onSelected(int position);
    }

    private final PathMeasure mPathMeasure;
    private final float mLength;
    private final int mItemOffset;
    /**
     * Reused output buffers for PathMeasure.getPosTan, so layout allocates no arrays.
     */
    private final float[] mPos = new float[2], mTan = new float[2];
    private float[] mScaleRatio = new float[0];
    private int mScrollMode = SCROLL_MODE_NORMAL;
    private boolean mAutoSelect, mItemDirectionFixed;
    private float mOffset;
    private RecyclerView mRecyclerView;
    private ValueAnimator mAnimator;
    private OnItemSelectedListener mListener;

    public PathLayoutManager(Path path, int itemOffset) {
        mPathMeasure = new PathMeasure(path, false);
        mLength = mPathMeasure.getLength();
        // Kept at least 1, because it is used as a divisor in getSelectedPosition and
        // onScrollStateChanged.
        mItemOffset = Math.max(1, itemOffset);
    }

    /**
     * Pairs of (scale, fraction of the path): e.g. (1.5f, .5f) makes the item at the middle 1.5
     * times as big; between the pairs and the ends of the path (scale 1) the scale goes linearly.
     */
    public void setItemScaleRatio(float... ratios) {
        mScaleRatio = ratios;
        requestLayout();
    }

    public void setScrollMode(int mode) {
        mScrollMode = mode;
        requestLayout();
    }

    public boolean getAutoSelect() {
        return mAutoSelect;
    }

    public void setAutoSelect(boolean autoSelect) {
        mAutoSelect = autoSelect;
    }

    public boolean getItemDirectionFixed() {
        return mItemDirectionFixed;
    }

    public void setItemDirectionFixed(boolean fixed) {
        mItemDirectionFixed = fixed;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    private boolean isLoop() {
        return mScrollMode == SCROLL_MODE_LOOP;
    }

    /** Distance along the path of the item's centre; the middle of the path is 0 offset. */
    private float distanceOf(int position) {
        // For example, with itemOffset 100 and mOffset 250, item 3 lies 50 px past the middle.
        float d = position * mItemOffset - mOffset;
        if (isLoop() && getItemCount() > 0) {
            float total = (float) getItemCount() * mItemOffset;
            // The distance is wrapped into [0, total) and then into (-total/2, total/2], so each
            // item takes its copy nearest the middle. With 5 items 100 apart, total is 500, and
            // -450 becomes 50.
            d = ((d % total) + total) % total;
            if (d > total / 2) d -= total;
        }
        return d + mLength / 2;
    }

    private float scaleAt(float fraction) {
        float lastF = 0, lastS = 1;
        // The pairs are walked in order from the implied start point (fraction 0, scale 1),
        // interpolating inside the first segment that reaches the fraction. With (1.5f, .5f),
        // fraction .25 gives 1 + .5 * .25 / .5 = 1.25.
        for (int i = 0; i + 1 < mScaleRatio.length; i += 2) {
            float s = mScaleRatio[i], f = mScaleRatio[i + 1];
            if (fraction <= f) {
                // When two pairs share a fraction, the new scale is returned directly instead of
                // dividing by zero.
                return f == lastF ? s : lastS + (s - lastS) * (fraction - lastF) / (f - lastF);
            }
            lastF = f;
            lastS = s;
        }
        // Past the last pair, the scale returns linearly to 1 at the end of the path, so .75 gives
        // 1.25 in the example above. If the last fraction is 1 or more, its scale is kept.
        return lastF >= 1 ? lastS : lastS + (1 - lastS) * (fraction - lastF) / (1 - lastF);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are detached to scrap first. Visible items are then taken back and laid out,
        // and whatever stays in scrap is recycled at the end.
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < getItemCount(); i++) {
            float d = distanceOf(i);
            // An item whose centre falls off either end of the path gets no view.
            if (d < 0 || d > mLength) continue;
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            mPathMeasure.getPosTan(d, mPos, mTan);
            int w = getDecoratedMeasuredWidth(view), h = getDecoratedMeasuredHeight(view);
            // The view is centred on the path point.
            int left = (int) (mPos[0] - w / 2f), top = (int) (mPos[1] - h / 2f);
            layoutDecorated(view, left, top, left + w, top + h);
            float scale = scaleAt(d / mLength);
            view.setScaleX(scale);
            view.setScaleY(scale);
            // The tangent angle is converted from radians to degrees, so a tangent of (0, 1) turns
            // the item 90 degrees.
            view.setRotation(mItemDirectionFixed ? 0 : (float) Math.toDegrees(Math.atan2(mTan[1], mTan[0])));
        }
        // Items that left the path are recycled here, as scrolling does not do it for us.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            // The loop walks a copy of the scrap list, because each removeAndRecycleView takes a
            // holder out of it.
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) return 0;
        float target = mOffset + dy;
        if (!isLoop()) {
            // With 5 items 100 apart, mOffset stays within 0 to 400. Returning less than dy tells
            // RecyclerView that the end was reached.
            target = Math.max(0, Math.min((getItemCount() - 1) * mItemOffset, target));
        }
        // The int truncates, while mOffset keeps the exact float target.
        int consumed = (int) (target - mOffset);
        mOffset = target;
        onLayoutChildren(recycler, state);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // mAnimator is nulled before cancel, so the old animation's end listener sees it is no
        // longer current and reports nothing.
        if (mAnimator != null) { ValueAnimator old = mAnimator; mAnimator = null; old.cancel(); }
        mOffset = position * mItemOffset;
        requestLayout();
    }

    /** The position at the middle of the path. */
    public int getSelectedPosition() {
        int count = getItemCount();
        if (count == 0) return -1;
        // The offset is rounded to the nearest item, so 260 with itemOffset 100 gives 3. In loop
        // mode -1 with 5 items gives 4; in normal mode the result is clamped to the list.
        int p = Math.round(mOffset / mItemOffset);
        return isLoop() ? ((p % count) + count) % count : Math.max(0, Math.min(count - 1, p));
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        float target = position * mItemOffset;
        if (isLoop() && getItemCount() > 0) {
            // Goes the shorter way round.
            float total = (float) getItemCount() * mItemOffset;
            // With 5 items 100 apart, mOffset 0 and target 400, delta is 400. That is more than
            // 250, so the scroll goes to -100, which loop layout shows as item 4.
            float delta = ((target - mOffset) % total + total) % total;
            target = mOffset + (delta > total / 2 ? delta - total : delta);
        }
        if (mAnimator != null) { ValueAnimator old = mAnimator; mAnimator = null; old.cancel(); }
        // last holds how far the animation has already scrolled. It advances by the same rounded
        // step passed to scrollBy, so rounding does not add up. scrollBy goes through
        // scrollVerticallyBy, which moves mOffset.
        final float[] last = {mOffset};
        mAnimator = ValueAnimator.ofFloat(mOffset, target).setDuration(300);
        mAnimator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            recyclerView.scrollBy(0, Math.round(value - last[0]));
            last[0] += Math.round(value - last[0]);
        });
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // onAnimationEnd also runs after a cancel, so only the animator that is still
                // current reports a selection.
                if (mAnimator == animation && mListener != null) mListener.onSelected(getSelectedPosition());
            }
        });
        mAnimator.start();
    }

    @Override
    public void onScrollStateChanged(int state) {
        // An idle state reached while this class's own animation runs is skipped, so the snap does
        // not restart itself.
        if (state != RecyclerView.SCROLL_STATE_IDLE || mRecyclerView == null || (mAnimator != null && mAnimator.isRunning())) {
            return;
        }
        int selected = getSelectedPosition();
        // A snap happens only when the offset is at least 1 px off an item's resting offset.
        // Otherwise the selection is reported directly. After a snap, the animation's end listener
        // reports it instead.
        if (mAutoSelect && selected >= 0 && Math.abs(mOffset - Math.round(mOffset / mItemOffset) * (float) mItemOffset) >= 1) {
            smoothScrollToPosition(mRecyclerView, null, selected);
        } else if (selected >= 0 && mListener != null) {
            mListener.onSelected(selected);
        }
    }
}
