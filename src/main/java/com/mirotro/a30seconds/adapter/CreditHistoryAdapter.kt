/*
 * Lists credit records, showing each entry's description, time and a signed, colored amount.
 */
package com.mirotro.a30seconds.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.CreditRecordBean

/**
 * 逝忆值的记录
 *
 */
class CreditHistoryAdapter(data: MutableList<CreditRecordBean>) :
    BaseQuickAdapter<CreditRecordBean, BaseViewHolder>(R.layout.item_credit_history, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CreditRecordBean) {

        holder.setText(R.id.tv_desc, item.mark)
        holder.setText(R.id.tv_time, item.createTime)
        val creditTv = holder.getView<TextView>(R.id.tv_credit)
        //判为正/负数
        if (item.credit.toInt() >= 0) {
            creditTv.setTextColor(Color.parseColor("#462E99"))
            creditTv.text = "+ " + item.credit
        } else {
            creditTv.setTextColor(Color.parseColor("#FF4790"))
            creditTv.text = item.credit
        }
    }
}
