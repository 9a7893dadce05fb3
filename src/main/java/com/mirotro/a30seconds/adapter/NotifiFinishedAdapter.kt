/*
 * Binds finished appointment notifications into list rows: avatar, nickname, credit, formatted
 * appointment time, and a per-second price. A bonus-credit label appears only when cntCredit is
 * not "0". A status label takes its text from mesStatus. Of the known codes, "5" uses the purple
 * colour and the others use the grey colour.
 */
package com.mirotro.a30seconds.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.NotifiData
import com.mirotro.a30seconds.utils.DateUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.view.BeveLabelView

class NotifiFinishedAdapter(data: MutableList<NotifiData>) : BaseQuickAdapter<NotifiData, BaseViewHolder>(R.layout.item_notififinished, data) {

    override fun convert(holder: BaseViewHolder, item: NotifiData) {
        ImageLoaderUtil.loadCircle(context, item.headimg, holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.nickName)
        holder.setText(R.id.tv_score, item.credit)
        holder.setText(R.id.tv_time, DateUtil.defaultFormat(item.appointTime.toLong()))
        // The unit depends on LoginHelper.isMan(): a price of 2 reads "2金币/秒" when it returns true
        // and "2宝石/秒" otherwise.
        holder.setText(R.id.tv_price, item.price.toString() + (if (LoginHelper.isMan()) "金币" else "宝石") + "/秒")
        val lbCredit = holder.getView<BeveLabelView>(R.id.lb_credit)
        // The comparison is on the string "0" only, so any other value, including an empty string,
        // shows the label with a "+" prefix.
        if (item.cntCredit != "0") {
            lbCredit.setVisibility(View.VISIBLE)
            lbCredit.setTextAndBackground("+" + item.cntCredit + "信誉值", context.resources.getColor(R.color.black_1F1F39))
        } else {
            lbCredit.setVisibility(View.GONE)
        }
        val viewStatus = holder.getView<BeveLabelView>(R.id.view_status)
        // Only status "5" gets finishedColor; every other mapped status shares finishColor.
        val finishColor = context.resources.getColor(R.color.color_A29FB8)
        val finishedColor = context.resources.getColor(R.color.purple_9137F8)
        // Values other than "3" to "8" match no branch, so this method sets no status text or
        // background for them.
        when (item.mesStatus) {
            "3" -> {
                viewStatus.setTextAndBackground("已取消", finishColor)
            }
            "4" -> {
                viewStatus.setTextAndBackground("已拒绝", finishColor)
            }
            "5" -> {
                viewStatus.setTextAndBackground("已完成", finishedColor)
            }
            "6" -> {
                viewStatus.setTextAndBackground("被拒绝", finishColor)
            }
            "7" -> {
                viewStatus.setTextAndBackground("被取消", finishColor)
            }
            "8" -> {
                viewStatus.setTextAndBackground("错过", finishColor)
            }
        }
    }
}
