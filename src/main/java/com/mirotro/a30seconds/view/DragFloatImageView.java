/*
 * Moves an image view with the finger inside its parent's bounds, and treats a touch that never
 * passed the touch slop as a click. ACTION_DOWN records the start. ACTION_MOVE switches to
 * dragging once the finger travels past mTouchSlop and then sets the view's position. ACTION_UP
 * calls performClick only when no drag happened.
 */
package com.mirotro.a30seconds.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button that can be dragged inside its parent; a tap without dragging is a click.
 */
public class DragFloatImageView extends AppCompatImageView {

    private float mDownX, mDownY, mStartX, mStartY;
    private boolean mDragging;
    private final int mTouchSlop;

    public DragFloatImageView(Context context) {
        this(context, null);
    }

    public DragFloatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates stay steady while the view moves under the finger,
                // whereas coordinates local to the view would shift with each setX.
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartX = getX();
                mStartY = getY();
                mDragging = false;
                setPressed(true);
                // Returning true claims the gesture, so the move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX, dy = event.getRawY() - mDownY;
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    // The pressed look is dropped once the touch becomes a drag.
                    setPressed(false);
                }
                if (mDragging && getParent() instanceof View) {
                    View parent = (View) getParent();
                    // The position is clamped to the parent: in a parent 1080 pixels wide, a view
                    // 150 pixels wide keeps X between 0 and 930.
                    setX(Math.max(0, Math.min(mStartX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(mStartY + dy, parent.getHeight() - getHeight())));
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!mDragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A canceled touch neither clicks nor keeps the pressed look.
                setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
