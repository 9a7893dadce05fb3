/*
 * Fills one collected-contact row per record. Each row has a rounded avatar, a rating bar built
 * from the record's discuss value, and badges driven by online status and isResourceUp. The rating
 * bar is created fresh on every bind and placed into ll_bg.
 */
package com.mirotro.a30seconds.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.willy.ratingbar.ScaleRatingBar
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.ChatRecordBean
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil

class MineCollectAdapter(data: MutableList<ChatRecordBean>) :
    BaseQuickAdapter<ChatRecordBean, BaseViewHolder>(R.layout.item_mine_collect, data) {
    override fun convert(holder: BaseViewHolder, item: ChatRecordBean) {
        val llBg = holder.getView<LinearLayout>(R.id.ll_bg)
        // The container is cleared before a new bar is added. Without this, a recycled row would
        // stack one extra bar per bind.
        llBg.removeAllViews()
        val scaleRatingBar = ScaleRatingBar(context)
        scaleRatingBar.transitionName = "trans_star"
        scaleRatingBar.setStarPadding(DisplayUtil.dp2px(scaleRatingBar.context, 3))
        scaleRatingBar.setStarWidth(DisplayUtil.dp2px(scaleRatingBar.context, 12))
        scaleRatingBar.setStarHeight(DisplayUtil.dp2px(scaleRatingBar.context, 12))
        // Ratings move in half steps. Click and scroll are switched off on the bar.
        scaleRatingBar.setStepSize(0.5f)
        scaleRatingBar.setIsIndicator(false)
        scaleRatingBar.isClickable = false
        scaleRatingBar.isScrollable = false
        scaleRatingBar.setClearRatingEnabled(true)
        scaleRatingBar.setEmptyDrawableRes(R.drawable.ic_dynamic_like)
        scaleRatingBar.setFilledDrawableRes(R.drawable.ic_dynamic_liked)
        // discuss must parse as a float, or toFloat throws. For "3.5", numStars is 3 (the fraction
        // is dropped) and rating is 3.5. Empty or "0" shows one filled star.
        if (item.discuss.isNotEmpty() && item.discuss != "0") {
            scaleRatingBar.numStars = item.discuss.toFloat().toInt()
            scaleRatingBar.rating = item.discuss.toFloat()
        } else {
            scaleRatingBar.numStars = 1
            scaleRatingBar.rating = 1f
        }
        llBg.addView(scaleRatingBar)

        val headImage = holder.getView<ImageView>(R.id.iv_head)
        ImageLoaderUtil.loadRound(
            context,
            item.headimg,
            headImage,
            DisplayUtil.dp2px(context, 7)
        )
        // onlyOnline 1 shows iv_online and tv_call and hides iv_hi. Any other value does the
        // reverse.
        holder.setGone(R.id.iv_online, item.onlyOnline != 1)
        // iv_new appears only when isResourceUp is 1.
        holder.setGone(R.id.iv_new, item.isResourceUp != 1)
        holder.setGone(R.id.tv_call, item.onlyOnline != 1)
        holder.setGone(R.id.iv_hi, item.onlyOnline == 1)
    }
}
