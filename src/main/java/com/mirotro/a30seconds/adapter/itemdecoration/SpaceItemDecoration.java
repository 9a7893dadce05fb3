/*
 * Spaces grid items. Every item gets a bottom gap and a left gap, except items whose layout
 * position is a multiple of span, which sit flush left as the first in each row.
 */
package com.mirotro.a30seconds.adapter.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftSpace;
    private int bottomSpace;
    private int span;

    public SpaceItemDecoration(int leftSpace, int span) {
        this.leftSpace = leftSpace;
        // With this constructor the bottom gap equals the left gap.
        this.bottomSpace = leftSpace;
        this.span = span;
    }

    public SpaceItemDecoration(int leftSpace,int bottomSpace, int span) {
        this.leftSpace = leftSpace;
        this.bottomSpace = bottomSpace;
        this.span = span;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = leftSpace;
        outRect.bottom = bottomSpace;
        // 因为left已经设置了space,而每行的第一个不需要偏移,所以给他的left设置为0
        if (parent.getChildLayoutPosition(view) % span == 0) {
            outRect.left = 0;
        }
    }
}
