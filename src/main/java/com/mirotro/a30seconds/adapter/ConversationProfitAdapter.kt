/*
 * Binds selectable price options for conversation earnings. isChecked drives the row's selected
 * state, the checkbox and whether the price text is enabled. isChoose == 1 enables the row and
 * hides the level warning; any other value shows the warning built from the option title.
 * DraggableModule opts the adapter into the library's drag support.
 */
package com.mirotro.a30seconds.adapter

import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.PriceConfigData

class ConversationProfitAdapter(data: MutableList<PriceConfigData>) :
    BaseQuickAdapter<PriceConfigData, BaseViewHolder>(R.layout.item_conversation_profit, data),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: PriceConfigData) {
        val llRoot = holder.getView<LinearLayout>(R.id.ll_root)
        val cb_agreement = holder.getView<AppCompatCheckBox>(R.id.cb_agreement)
        val tv_profit = holder.getView<TextView>(R.id.tv_profit)
        llRoot.isSelected = item.isChecked
        cb_agreement.isChecked = item.isChecked
        tv_profit.isEnabled = item.isChecked
        // The shown price is the reward value followed by a localized suffix.
        tv_profit.text = item.reward + context.getString(R.string.app_setting_price)
        llRoot.isEnabled = item.isChoose == 1
        holder.setGone(R.id.tv_condition, item.isChoose == 1)
        if (item.isChoose != 1) {
            holder.setText(R.id.tv_condition, context.getString(R.string.app_user_level_not_enough, item.title))
        }
    }
}
