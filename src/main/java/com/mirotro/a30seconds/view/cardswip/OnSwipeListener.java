package com.mirotro.a30seconds.view.cardswip;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Events of the card stack. direction is ItemTouchHelper.LEFT or RIGHT, or 0 while undecided.
 */
public interface OnSwipeListener<T> {

    /**
     * ratio runs from -1 (fully left) to 1 (fully right) while the top card is dragged.
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    /**
     * The last card was swiped away.
     */
    void onSwipedClear();
}
