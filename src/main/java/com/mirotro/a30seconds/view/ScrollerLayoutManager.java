/*
 * Replaces smoothScrollToPosition with a LinearSmoothScroller whose speed is read from
 * mScrollTime, so setScrollTime changes how fast later smooth scrolls move.
 */
package com.mirotro.a30seconds.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scrolls take setScrollTime milliseconds per inch (25 by default).
 */
public class ScrollerLayoutManager extends LinearLayoutManager {

    private float mScrollTime = 25f;

    public ScrollerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollTime(float scrollTime) {
        mScrollTime = scrollTime;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel is the time per inch divided by the screen's dots per
                // inch. For example, 25 ms at 480 dpi is about 0.052 ms per pixel, so 1000 px
                // takes about 52 ms; larger values give slower scrolls.
                return mScrollTime / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
