/*
 * Lists diamond transaction records in a draggable list, showing the note, the formatted time and
 * a signed amount coloured by whether it is a gain or a spend.
 */
package com.mirotro.a30seconds.adapter

import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.UserTransRecordBean

class DiamondHistoryAdapter(data: MutableList<UserTransRecordBean>) :
    BaseQuickAdapter<UserTransRecordBean, BaseViewHolder>(R.layout.item_diamond_history, data),
    DraggableModule {
    override fun convert(holder: BaseViewHolder, item: UserTransRecordBean) {
        holder.setText(R.id.tv_desc, item.mark)
        // createTime is treated as seconds and scaled to milliseconds; for example "60" becomes
        // 60000 ms before formatting.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.createTime.toLong() * 1000))
        val tvNum = holder.getView<TextView>(R.id.tv_num)
        // diamond is text. Zero and positive values get a dark colour and a "+ " prefix, while
        // negative values keep their own minus sign and show in red. toInt throws on text that is
        // not an integer.
        if (item.diamond.toInt() >= 0) {
            tvNum.setTextColor(Color.parseColor("#333333"))
            tvNum.text = "+ ${item.diamond}"
        } else {
            tvNum.setTextColor(Color.parseColor("#FFFF5050"))
            tvNum.text = item.diamond
        }
    }
}
