/*
 * Binds chat messages into left or right bubble layouts by item type and shows the logged-in
 * user's avatar on right bubbles. A timestamp appears only on the first message or after a gap of
 * at least three minutes from the previous one.
 */
package com.mirotro.a30seconds.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.ChatMsgData
import com.mirotro.a30seconds.utils.DateUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper

class ChatMsgAdapter(data: MutableList<ChatMsgData>) :
    BaseMultiItemQuickAdapter<ChatMsgData, BaseViewHolder>(data) {


    init {
        addItemType(LEFT_LAYOUT, R.layout.item_left_msg)
        addItemType(RIGHT_LAYOUT, R.layout.item_right_msg)
    }

    override fun convert(holder: BaseViewHolder, item: ChatMsgData) {
        // Position comes from indexOf on the data, so it is the index of the first item equal to
        // this one.
        val position = data.indexOf(item)
        if (holder.itemViewType == RIGHT_LAYOUT) {
            ImageLoaderUtil.load(context, LoginHelper.getLoginInfo()!!.headimg, holder.getView<ImageView>(R.id.iv_headimg))
        }
        // Timestamps in seconds are converted to milliseconds
        if (item.time in 1000000000..9999999999) {
            // Ten-digit values are treated as seconds, so 1500000000 becomes 1500000000000. The
            // item is changed in place, so a later bind sees milliseconds and skips this step.
            item.time *= 1000L
        }
        if (position == 0) {
            holder.setGone(R.id.tv_time, false)
            holder.setText(R.id.tv_time, DateUtil.defaultFormat(item.time))
        } else {
            // The previous item may not have been bound yet, so its time is converted locally
            // without changing it.
            val prevTime = data[position - 1].time.let { if (it in 1000000000..9999999999) it * 1000L else it }
            // Three minutes is 180000 ms. A message 2 minutes after the previous one hides its
            // time; one 3 minutes after shows it.
            val isShowTime = item.time - prevTime >= 3 * 60 * 1000L
            holder.setGone(R.id.tv_time, !isShowTime)
            if (isShowTime) {
                holder.setText(R.id.tv_time, DateUtil.defaultFormat(item.time))
            }
        }
        holder.setText(R.id.tv_content, item.content)
    }

    companion object {
        const val LEFT_LAYOUT = 0
        const val RIGHT_LAYOUT = 1
    }
}
