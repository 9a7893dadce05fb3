/*
 * Lists gold transactions with their note, time and signed amount.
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

class GoldHistoryAdapter(data: MutableList<UserTransRecordBean>) :
    BaseQuickAdapter<UserTransRecordBean, BaseViewHolder>(R.layout.item_diamond_history, data),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: UserTransRecordBean) {
        holder.setText(R.id.tv_desc, item.mark)
        // createTime holds seconds, so it is multiplied by 1000 to give the milliseconds that
        // millis2String expects.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.createTime.toLong() * 1000))
        val tvNum = holder.getView<TextView>(R.id.tv_num)
        // gold is integer text. Zero and above get "+ " added, so "20" shows "+ 20", while
        // negatives such as "-5" keep their own sign and take the second colour.
        if(item.gold.toInt() >=0){
            tvNum.setTextColor(Color.parseColor("#333333"))
            tvNum.text = "+ ${item.gold}"
        }else{
            tvNum.setTextColor(Color.parseColor("#FF5050"))
            tvNum.text = item.gold
        }

    }

}
