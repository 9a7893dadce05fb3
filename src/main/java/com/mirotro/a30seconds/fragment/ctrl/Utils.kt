package com.mirotro.a30seconds.fragment.ctrl

import android.view.View
import android.view.ViewGroup

object Utils {
    /**
     * Detaches the view from its parent so it can be added to another page.
     */
    @JvmStatic
    fun removeViewFormParent(v: View?) {
        (v?.parent as? ViewGroup)?.removeView(v)
    }
}
