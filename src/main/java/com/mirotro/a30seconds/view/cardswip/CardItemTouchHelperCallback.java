/*
 * Drives the card stack together with CardLayoutManager. Swipes are started by hand on the top
 * card; onChildDraw updates the dragged card's tilt and the scale and offset of the cards beneath
 * it on every frame; onSwiped removes the item from the shared list and refreshes the adapter so
 * the layout manager rebuilds the stack. The listener hears each drag step, each finished swipe,
 * and the moment the list runs empty.
 */
package com.mirotro.a30seconds.view.cardswip;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swipes the top card left or right: the card tilts while dragged, the cards below grow into
 * place, and a swiped card is removed from dataList.
 */
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    private static final float MAX_ROTATION = 15f;
    private final RecyclerView.Adapter<?> mAdapter;
    private final List<T> mDataList;
    private OnSwipeListener<T> mListener;

    public CardItemTouchHelperCallback(RecyclerView.Adapter<?> adapter, List<T> dataList) {
        mAdapter = adapter;
        mDataList = dataList;
    }

    public void setOnSwipedListener(OnSwipeListener<T> listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag directions are allowed, only horizontal swipes; onMove returns false because
        // cards are never reordered.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipes start only from the top card's touch listener in CardLayoutManager.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swiped view drops its start-swipe touch listener so it cannot begin another swipe;
        // the next layout pass sets a new one on the new top card.
        viewHolder.itemView.setOnTouchListener(null);
        int position = viewHolder.getAdapterPosition();
        // A position outside the list, such as NO_POSITION (-1), removes nothing and is reported
        // as null.
        T removed = position >= 0 && position < mDataList.size() ? mDataList.remove(position) : null;
        // A full refresh makes CardLayoutManager lay out every visible card again, which moves the
        // next card to the top.
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onSwiped(viewHolder, removed, direction);
            // onSwipedClear runs only when a listener is set, and only after the swipe that
            // empties the list.
            if (mDataList.isEmpty()) {
                mListener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        // ratio is the drag as a share of the distance needed to complete a swipe, clamped to
        // -1..1. On a 1000 px wide list with the default threshold of 0.5, dX = 250 gives 0.5 and
        // a 7.5 degree tilt.
        float ratio = Math.max(-1f, Math.min(1f, dX / (recyclerView.getWidth() * getSwipeThreshold(viewHolder))));
        viewHolder.itemView.setRotation(ratio * MAX_ROTATION);
        float gapY = CardLayoutManager.TRANS_Y_GAP_DP * recyclerView.getResources().getDisplayMetrics().density;
        int count = recyclerView.getChildCount();
        // Children are stacked bottom first, so the card at level 1 is the second to last child.
        for (int i = 0; i < count - 1; i++) {
            View child = recyclerView.getChildAt(i);
            int level = count - 1 - i;
            // As the ratio nears 1, each lower card takes the scale and offset of the level above
            // it. With three cards at ratio 0.5, level 2 has scale 0.85 and is shifted 1.5 gaps,
            // and level 1 has scale 0.95 and is shifted 0.5 gaps.
            float scale = 1 - level * CardLayoutManager.SCALE_GAP + Math.abs(ratio) * CardLayoutManager.SCALE_GAP;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY((level - Math.abs(ratio)) * gapY);
        }
        if (mListener != null) {
            // A direction of 0 means the card is exactly centred.
            int direction = ratio < 0 ? ItemTouchHelper.LEFT : ratio > 0 ? ItemTouchHelper.RIGHT : 0;
            mListener.onSwiping(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets the tilt set in onChildDraw, so a card that springs back or is reused is drawn
        // upright.
        viewHolder.itemView.setRotation(0f);
    }
}
