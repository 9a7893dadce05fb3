package com.mirotro.a30seconds.fragment.ctrl

import android.content.Context
import xyz.doikki.videoplayer.controller.BaseVideoController

/**
 * Controller of the vertical video feed: it has no layout of its own, each page's TikTokView is
 * added as its control component, and back is never consumed by the player.
 */
class VideoListController(context: Context) : BaseVideoController(context) {
    override fun getLayoutId(): Int = 0

    override fun onBackPressed(): Boolean = false
}
