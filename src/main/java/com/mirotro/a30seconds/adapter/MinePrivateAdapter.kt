/*
 * Shows each string entry as a cover image with 7dp rounded corners. A null or empty entry shows
 * the bg_private_more drawable. The constructor's type applies to the whole list and decides
 * whether non-empty covers get the play overlay.
 */
package com.mirotro.a30seconds.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil

class MinePrivateAdapter(data: MutableList<String?>, val type: Int) :
    BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_mine_private, data) {
    override fun convert(holder: BaseViewHolder, item: String?) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        // A null or empty entry loads bg_private_more and hides the play overlay.
        if (!item.isNullOrEmpty()) {
            // The play overlay is visible only when type is 2, and it is hidden for every other
            // type.
            holder.setGone(R.id.iv_video_play, type != 2)
            ImageLoaderUtil.loadRound2(
                context,
                item,
                ivCover,
                DisplayUtil.dp2px(context, 7)
            )
        } else {
            holder.setGone(R.id.iv_video_play, true)
            ImageLoaderUtil.loadRound2(
                context,
                R.drawable.bg_private_more,
                ivCover,
                DisplayUtil.dp2px(context, 7)
            )
        }
    }
}
