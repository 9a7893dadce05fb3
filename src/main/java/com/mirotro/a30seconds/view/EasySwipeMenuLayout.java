/*
 * Lays the content child and the menu children side by side in one row, with the menus past the
 * right edge, and reveals them by scrolling the layout itself sideways. onInterceptTouchEvent
 * takes over a gesture once it is clearly horizontal. onTouchEvent follows the finger with
 * scrollTo, clamped to 0..mMenuWidth. On release, smoothTo settles open or closed through the
 * Scroller, which computeScroll advances frame by frame. mMenuWidth, set in onMeasure, is the
 * furthest the row can scroll.
 */
package com.mirotro.a30seconds.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Swipe-to-reveal row: the first child is the content, the other children form the menu laid out
 * to its right. A left swipe past half of the menu opens it, anything less closes it again.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    private final Scroller mScroller;
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    private int mMenuWidth;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // measureChildWithMargins reads the child's params as MarginLayoutParams, which is why the
        // layout-params methods below always create those.
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        // Measuring again at the resolved size makes the content fill the layout exactly.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // Each menu takes its width from its own layout params and its height from the
            // content, so all children of the row share one height.
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // Gone menus add no width, which matches onLayout skipping them.
            mMenuWidth += menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Each child starts where the one before it ended. With content 1000 wide and two
            // menus of 120, the menus span 1000 to 1240 and mMenuWidth is 240.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Only a move past the slop that is more horizontal than vertical becomes a drag,
                // so vertical scrolling of the parent list still works.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    // Scrolling starts from this point rather than from the down position, so the
                    // slop distance is not added as a jump.
                    mLastX = ev.getX();
                    // Keeps a scrolling parent from taking the gesture away in the middle of a
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the open row's content closes the menu instead of clicking through.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothTo(0);
                    return true;
                }
                break;
        }
        // Returning true takes the rest of the gesture away from the children.
        return mDragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger 10 pixels to the left adds 10 to the scroll and pulls the menu
                // further in.
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(mMenuWidth, x)), 0);
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // With mMenuWidth 240, a release at scroll 130 opens to 240 and a release at 120
                // closes, because the half test is strict.
                smoothTo(getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Returning true also for ACTION_DOWN, when no child took it, keeps the rest of the
        // gesture coming here.
        return true;
    }

    private void smoothTo(int x) {
        // Animates from the current scroll to x over 250 ms, and computeScroll applies each step.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            // Each frame schedules the next one until the Scroller reports that the scroll is
            // finished.
            invalidate();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
