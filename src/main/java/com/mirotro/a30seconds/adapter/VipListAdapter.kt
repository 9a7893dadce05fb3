/*
 * Binds PrepaidBean plans to rows of a VIP purchase list and reports taps on each row's ll_vip
 * container through the adapter's own OnItemChildClickListener. convert fills the title, message,
 * price and an optional sale label, and styles the row by isChecked. The caller supplies the
 * listener through either setOnItemChildClick overload.
 */
package com.mirotro.a30seconds.adapter

import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.PrepaidBean

class VipListAdapter(data: MutableList<PrepaidBean>) :
    BaseQuickAdapter<PrepaidBean, BaseViewHolder>(R.layout.item_vip_dialog, data),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: PrepaidBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_msg, item.msg)
        // tv_original is cleared on every bind, so it never shows text.
        holder.setText(R.id.tv_original, "")
        holder.setText(
            R.id.tv_price,
            "￥" + item.price
        )
        // An empty label makes tv_sale1 invisible. BaseViewHolder.setVisible uses INVISIBLE rather
        // than GONE, so the label keeps its layout space.
        holder.setVisible(R.id.tv_sale1, item.label.isNotEmpty())
        holder.setText(R.id.tv_sale1, item.label)
        val view = holder.getView<LinearLayout>(R.id.ll_vip)
        view.setOnClickListener {
            // The position is read from holder.layoutPosition at tap time, not bind time. A null
            // listener makes the tap do nothing.
            mOnItemChildClickListener?.onItemChildClick(view, holder.layoutPosition)
        }
        // isChecked sets the enabled state of the four text views and picks the container
        // background. Unchecked rows clear the background with resource 0.
        holder.setEnabled(R.id.tv_sale1, item.isChecked)
        holder.setEnabled(R.id.tv_title, item.isChecked)
        holder.setEnabled(R.id.tv_msg, item.isChecked)
        holder.setEnabled(R.id.tv_price, item.isChecked)
        if (item.isChecked) {
            view.setBackgroundResource(R.drawable.bg_vip_list)
        } else {
            view.setBackgroundResource(0)
        }
    }


    /**
     * Read on each tap, so it can be set or replaced after rows are bound.
     */
    private var mOnItemChildClickListener: OnItemChildClickListener? = null

    fun setOnItemChildClick(listener: OnItemChildClickListener?) {
        mOnItemChildClickListener = listener
    }

    /**
     * Wraps the action in an anonymous listener, replacing any listener set before.
     */
    fun setOnItemChildClick(action: (view: View, position: Int) -> Unit) {
        mOnItemChildClickListener = object : OnItemChildClickListener {
            override fun onItemChildClick(view: View, position: Int) {
                action(view, position)
            }
        }
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(view: View, position: Int)
    }
}
