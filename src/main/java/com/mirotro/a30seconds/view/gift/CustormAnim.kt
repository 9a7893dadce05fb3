package com.mirotro.a30seconds.view.gift

import android.view.View

/**
 * The animations of a GiftControl frame: it slides in from the left, its count pops on every
 * combo, and it fades out upwards before it is removed.
 */
class CustormAnim {

    fun inAnim(frame: View) {
        frame.alpha = 0f
        frame.translationX = -frame.resources.displayMetrics.widthPixels / 2f
        frame.animate().translationX(0f).alpha(1f).setDuration(300).start()
    }

    fun comboAnim(count: View) {
        count.scaleX = 1.6f
        count.scaleY = 1.6f
        count.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
    }

    fun outAnim(frame: View, end: () -> Unit) {
        frame.animate().alpha(0f).translationY(-frame.height / 2f).setDuration(300).withEndAction(end).start()
    }
}
