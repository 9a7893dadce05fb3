/*
 * loadGift is the only entry point, and it merges, shows or queues each gift. Every shown frame
 * owns a Runnable on a main-looper Handler that hides the frame SHOW_TIME ms later, and each combo
 * reposts that Runnable. hide drops the frame from the list at once. Only after the out animation,
 * or straight away without one, does it remove the view and pull queued gifts until maxCount
 * frames show. setGiftLayout must be called first, otherwise loadGift ignores every gift. cleanAll
 * cancels every pending hide and empties the queue and the layout.
 */
package com.mirotro.a30seconds.view.gift

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.mirotro.a30seconds.databinding.ItemGiftSendBinding
import com.mirotro.a30seconds.utils.ImageLoaderUtil

/**
 * Shows sent gifts as frames in a LinearLayout, at most maxCount at once; the others wait in
 * order. The same gift from the same sender while its frame shows adds to its count. A frame
 * leaves SHOW_TIME ms after its last gift.
 */
class GiftControl(private val context: Context?) {

    companion object {
        /** New frames go below the others. */
        const val FROM_TOP_TO_BOTTOM = 1
        /** New frames go above the others. */
        const val FROM_BOTTOM_TO_TOP = 2
        private const val SHOW_TIME = 3000L
    }

    /**
     * Holds the view, the gift that opened the frame (used to match later gifts), the running
     * total and the pending hide Runnable.
     */
    private class Frame(val binding: ItemGiftSendBinding, val gift: GiftModel, var count: Int) {
        var hide: Runnable? = null
    }

    private var giftLayout: LinearLayout? = null
    /**
     * maxCount stays 1 until setGiftLayout sets it.
     */
    private var maxCount = 1
    private var displayMode = FROM_TOP_TO_BOTTOM
    private var anim: CustormAnim? = null
    private val frames = mutableListOf<Frame>()
    private val waiting = ArrayDeque<GiftModel>()
    private val handler = Handler(Looper.getMainLooper())

    fun setGiftLayout(layout: LinearLayout, maxCount: Int): GiftControl {
        giftLayout = layout
        this.maxCount = maxCount
        return this
    }

    fun setDisplayMode(mode: Int): GiftControl {
        displayMode = mode
        return this
    }

    fun setCustormAnim(anim: CustormAnim): GiftControl {
        this.anim = anim
        return this
    }

    fun loadGift(gift: GiftModel) {
        val layout = giftLayout ?: return
        // Only frames still in the list can match. A frame that is already fading out has been
        // removed from the list, so the same gift opens a new frame.
        val frame = frames.firstOrNull { it.gift.giftId == gift.giftId && it.gift.sendUserId == gift.sendUserId }
        when {
            frame != null -> {
                // The total grows by the new gift's count: a frame at x3 that gets a gift of 2
                // shows x5.
                frame.count += gift.giftCount
                frame.binding.giftNum.text = "x${frame.count}"
                anim?.comboAnim(frame.binding.giftNum)
                scheduleHide(frame)
            }
            // Queued gifts later go back through loadGift, so they can still merge with a frame
            // shown by then.
            frames.size < maxCount -> show(layout, gift)
            else -> waiting.addLast(gift)
        }
    }

    private fun show(layout: LinearLayout, gift: GiftModel) {
        val binding = ItemGiftSendBinding.inflate(LayoutInflater.from(layout.context), layout, false)
        val frame = Frame(binding, gift, gift.giftCount)
        binding.nickNameTv.text = gift.sendUserName
        binding.infoTv.text = gift.giftName
        binding.giftNum.text = "x${frame.count}"
        // context may be null, in which case the layout's context loads the images.
        ImageLoaderUtil.loadCircle(context ?: layout.context, gift.sendUserPic, binding.headIv)
        ImageLoaderUtil.load(context ?: layout.context, gift.giftPic, binding.giftIv)
        // Index 0 puts the new frame above the others for FROM_BOTTOM_TO_TOP.
        if (displayMode == FROM_BOTTOM_TO_TOP) layout.addView(binding.root, 0) else layout.addView(binding.root)
        frames.add(frame)
        anim?.inAnim(binding.root)
        scheduleHide(frame)
    }

    private fun scheduleHide(frame: Frame) {
        // The earlier Runnable is removed, so the SHOW_TIME countdown restarts from the latest
        // gift.
        frame.hide?.let { handler.removeCallbacks(it) }
        frame.hide = Runnable { hide(frame) }.also { handler.postDelayed(it, SHOW_TIME) }
    }

    private fun hide(frame: Frame) {
        // The frame is dropped before its animation, so it no longer takes a slot or receives
        // merges while it fades.
        frames.remove(frame)
        val end = {
            giftLayout?.removeView(frame.binding.root)
            while (frames.size < maxCount) loadGift(waiting.removeFirstOrNull() ?: break)
            Unit
        }
        // Without a CustormAnim, end runs at once.
        anim?.outAnim(frame.binding.root, end) ?: end()
    }

    fun cleanAll() {
        // A null token removes every callback posted to this Handler, so no hide fires after
        // clearing.
        handler.removeCallbacksAndMessages(null)
        waiting.clear()
        frames.clear()
        giftLayout?.removeAllViews()
    }
}
