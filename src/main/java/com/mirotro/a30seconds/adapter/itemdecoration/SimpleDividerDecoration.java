/*
 * Reserves dividerHeight pixels under each RecyclerView item and paints a solid rectangle in the
 * configured color into that gap. getItemOffsets makes the space. onDraw runs before the items are
 * drawn and fills the gap for the children currently attached, across the width inside the
 * parent's horizontal padding.
 */
package com.mirotro.a30seconds.adapter.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint = new Paint();
    private int dividerHeight; //分割线高度

    public SimpleDividerDecoration(Context context, int dividerHeight, @ColorRes int color) {
        // The color resource is resolved once, at construction, into the one Paint that every
        // onDraw call reuses.
        dividerPaint.setColor(context.getResources().getColor(color));
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int dividerLeft = parent.getPaddingLeft();   //不算padding的话，paddingLeft为0，往右为padding方向
        int dividerRight = parent.getWidth() - parent.getPaddingRight();      //不算padding的话，dividerRight就是RecyclerView的全部宽度，往左为padding方向
        // Stops one short of childCount, so the last attached child gets no painted rectangle, and
        // zero or one child draws nothing. Example: dividerHeight 2 and a child bottom of 100
        // paint the rows from 100 to 102.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            //top就是item的底部，也就是item底部留出的间距的起点
            int dividerTop = child.getBottom();
            int dividerBottom = dividerTop + dividerHeight;
            //矩形Rect，描述的区域为分割线的区域
            c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint);
        }
    }
}
