package com.mirotro.a30seconds.utils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager

/**
 * Changes a ConstraintLayout's constraints in code: begin(), the changes, then commit().
 */
class ConstraintUtil(private val layout: ConstraintLayout) {
    fun begin(): ConstraintBegin = ConstraintBegin()

    /** Like begin(), but the layout animates into the committed constraints. */
    fun beginWithAnim(): ConstraintBegin {
        TransitionManager.beginDelayedTransition(layout)
        return ConstraintBegin()
    }

    inner class ConstraintBegin {
        private val set = ConstraintSet().apply { clone(layout) }

        fun setMarginTop(viewId: Int, px: Int) = apply { set.setMargin(viewId, ConstraintSet.TOP, px) }

        fun Start_toEndOf(viewId: Int, anchorId: Int) = apply { set.connect(viewId, ConstraintSet.START, anchorId, ConstraintSet.END) }

        fun Start_toStartOf(viewId: Int, anchorId: Int) = apply { set.connect(viewId, ConstraintSet.START, anchorId, ConstraintSet.START) }

        fun commit() = set.applyTo(layout)
    }
}
