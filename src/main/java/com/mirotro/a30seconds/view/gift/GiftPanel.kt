/*
 * Holds one shared GiftFragment and routes show and remove requests to it. Each show call first
 * removes a fragment that is still attached to a different activity, creates one if none is held,
 * then delegates to it. removeGiftPanel removes the fragment with commitAllowingStateLoss, calls
 * its destroy callbacks directly, and clears the reference so the next show builds a new fragment.
 */
package com.mirotro.a30seconds.view.gift

import androidx.fragment.app.FragmentActivity

object GiftPanel {
    private var giftFragment: GiftFragment? = null

    fun showGiftPanel(
        activity: FragmentActivity,
        giftType: String? = "1",
        userId: String,
        appointId: String? = "",
        channel: String? = ""
    ) {
        if (giftFragment != null && giftFragment!!.isAdded && activity != giftFragment!!.requireActivity()) {
            removeGiftPanel()
        }
        if (giftFragment == null) {
            giftFragment = GiftFragment()
        }
        // Null arguments fall back to type "1" and to empty strings.
        giftFragment!!.showGiftPanel(activity, giftType ?: "1", userId, appointId ?: "", channel ?: "")
    }

    fun showGift(
        activity: FragmentActivity,
        gift: GiftModel,

    ) {
        if (giftFragment != null && giftFragment!!.isAdded && activity != giftFragment!!.requireActivity()) {
            removeGiftPanel()
        }
        if (giftFragment == null) {
            giftFragment = GiftFragment()
        }
        giftFragment!!.showGift(activity,gift)
    }

    fun removeGiftPanel() {
        if (giftFragment != null && giftFragment!!.isAdded) {
            giftFragment!!.requireActivity().supportFragmentManager
                .beginTransaction().remove(giftFragment!!).commitAllowingStateLoss()
            giftFragment?.onDestroyView()
            giftFragment?.onDestroy()
            giftFragment = null
        }
    }

}
