/*
 * Builds the TextView that a styled toast shows, sized from the display density read once at
 * construction.
 */
package com.mirotro.a30seconds.utils.toast.style

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

/**
 * The toast's look: white text on a rounded, translucent black box.
 */
class DefaultToastStyle(context: Context) {
    private val density = context.resources.displayMetrics.density

    fun createView(context: Context): TextView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
        // Padding is 24dp across and 12dp up and down, which at density 2 is 48 and 24 pixels.
        val h = (24 * density).toInt()
        val v = (12 * density).toInt()
        setPadding(h, v, h, v)
        background = GradientDrawable().apply {
            // Corners are rounded at 8dp, scaled by the same density.
            setColor(0xB3000000.toInt())
            cornerRadius = 8 * density
        }
    }
}
