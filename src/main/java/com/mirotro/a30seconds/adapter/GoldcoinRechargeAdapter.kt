/*
 * Lists coin recharge packages and reports taps on the price view through its own listener, which
 * can be set with either a lambda or an interface object.
 */
package com.mirotro.a30seconds.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.PrepaidBean

class GoldcoinRechargeAdapter(data : MutableList<PrepaidBean>) :
    BaseQuickAdapter<PrepaidBean, BaseViewHolder>(R.layout.item_goldcoin_recharge, data),
    DraggableModule {
    private var mOnItemChildClickListener: OnItemChildClickListener? = null
    override fun convert(
        holder : BaseViewHolder, item : PrepaidBean
    ) {
        holder.setText(R.id.tv_gold_coin, item.coin.toString())
        val tvMoney = holder.getView<TextView>(R.id.tv_money)
        tvMoney.setText("￥${item.price}")
        // The price background follows isChecked, using the stroke drawable when unchecked and the
        // gradient when checked.
        if (!item.isChecked){
            tvMoney.setBackgroundResource(R.drawable.round_stroke_e0d9ff)
        }else{
            tvMoney.setBackgroundResource(R.drawable.bg_gradient)
        }
        holder.setVisible(R.id.tv_msg,item.label.length>0)
        holder.setText(R.id.tv_msg,item.label)
        // The listener is read when the tap happens, so one set after binding still receives it.
        // The position passed is the holder's layout position at that moment.
        tvMoney.setOnClickListener {
            mOnItemChildClickListener?.onItemChildClick(tvMoney,holder.layoutPosition)
        }
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(view: View, position: Int)
    }

    fun setOnItemChildClick(action: (View, Int) -> Unit) {
        // Wraps the lambda in an OnItemChildClickListener, replacing any earlier listener.
        mOnItemChildClickListener = object : OnItemChildClickListener {
            override fun onItemChildClick(view: View, position: Int) {
                action(view, position)
            }
        }
    }

    fun setOnItemChildClick(listener: OnItemChildClickListener?) {
        // Passing null removes the listener, so later taps do nothing.
        mOnItemChildClickListener = listener
    }
}
