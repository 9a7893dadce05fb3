/*
 * Adds a fixed left gap before every RecyclerView item except the one at layout position 0, so
 * gaps appear only between items in a horizontal row.
 */
package com.mirotro.a30seconds.adapter.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap width in pixels, used as each item's left offset.
     */
    private int leftSpace;

    public HorizontalItemDecoration(int leftSpace) {
        this.leftSpace = leftSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = leftSpace;
        // 因为left已经设置了space,而第0个不需要偏移,所以给他的left设置为0
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = 0;
        }
    }
}
