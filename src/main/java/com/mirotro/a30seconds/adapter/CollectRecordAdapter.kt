/*
 * Binds chat-record entries as fixed-size avatar cells with a star rating and an online marker.
 * Each cell's size is derived from the screen content width.
 */
package com.mirotro.a30seconds.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.willy.ratingbar.ScaleRatingBar
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.ChatRecordBean
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil

class CollectRecordAdapter(data: MutableList<ChatRecordBean>) :
    BaseQuickAdapter<ChatRecordBean, BaseViewHolder>(R.layout.item_called_head, data) {

    override fun convert(helper: BaseViewHolder, item: ChatRecordBean) {

        val dividerWidth = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        // Cell width is a fifth of the content width minus dp_60. For example, a 1080 px width
        // with dp_60 at 180 px gives 180 px cells.
        val size = (DisplayUtil.getScreenContentWidth(context) - context.resources.getDimensionPixelSize(R.dimen.dp_60)) / 5
        val scaleRatingBar = helper.getView<ScaleRatingBar>(R.id.rating_bar)
        // An empty or "0" rating still shows one star. Other values are parsed as a double and
        // truncated, so "3.7" shows 3 stars.
        if (TextUtils.isEmpty(item.discuss) || item.discuss == "0") {
            scaleRatingBar.setNumStars(1)
        } else {
            scaleRatingBar.setNumStars(item.discuss.toDouble().toInt())
        }
        // Each cell gets a dp_10 start margin, and the avatar frame below is made square at the
        // cell width with a 5 dp bottom margin.
        val itemLp = RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = dividerWidth
        }
        helper.itemView.layoutParams = itemLp

        val pwLp = FrameLayout.LayoutParams(size, size).apply {
            bottomMargin = DisplayUtil.dp2px(context, 5)
        }
        helper.itemView.findViewById<FrameLayout>(R.id.iv_head)
            .layoutParams = pwLp
        ImageLoaderUtil.loadCircle(context, item.headimg, helper.getView<ImageView>(R.id.iv_avatar))
        // The online marker is shown only when onlyOnline equals 1.
        helper.setGone(R.id.online, item.onlyOnline != 1) // 是否仅在线，0：否；1：是
    }
}
