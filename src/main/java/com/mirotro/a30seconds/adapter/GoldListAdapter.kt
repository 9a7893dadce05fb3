/*
 * Lists recharge packages with a price, coin count, optional label and selected state.
 */
package com.mirotro.a30seconds.adapter

import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.PrepaidBean

class GoldListAdapter(data: MutableList<PrepaidBean>) :
    BaseQuickAdapter<PrepaidBean, BaseViewHolder>(R.layout.item_gold_recharge, data),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: PrepaidBean) {
        holder.setText(R.id.tv_msg, item.msg)
        holder.setText(R.id.tv_price,"￥" + item.price)
        holder.setText(R.id.tv_gold, item.coin.toString())
        // tv_msg ends up showing the label, because the later setText replaces msg. An empty label
        // makes the view invisible while it keeps its space.
        holder.setVisible(R.id.tv_msg,item.label.isNotEmpty())
        holder.setText(R.id.tv_msg,item.label)
        // Selection is reset from isChecked on every bind, so reused rows match their item.
        holder.getView<RelativeLayout>(R.id.rl_gold).setSelected(item.isChecked)

    }

}
