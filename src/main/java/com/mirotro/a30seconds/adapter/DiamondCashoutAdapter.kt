/*
 * Renders a two-level tree of cash-out options. Group nodes show a credit threshold header that
 * spans the full row, and their child nodes show an amount, a diamond cost and a selected state.
 * getItemType maps each node to view type 0 or 1. These values must match the itemViewType of the
 * matching provider so the base adapter sends each row to the right one. Clicks on child rows go
 * to a single listener set through setOnItemChildClick.
 */
package com.mirotro.a30seconds.adapter

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.DiamondWithDrawBean
import com.mirotro.a30seconds.bean.DiamondWithDrawList

class DiamondCashoutAdapter : BaseNodeAdapter() {
    private var mOnItemChildClickListener: OnItemChildClickListener? = null

    init {
        addFullSpanNodeProvider(FirstNodeProvider())
        addNodeProvider(SecondNodeProvider())
    }

    /**
     * Nodes of any other class return -1, and no provider in this adapter is registered for that
     * type.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        if (node is DiamondWithDrawList) {
            return 0
        } else if (node is DiamondWithDrawBean) {
            return 1
        }
        return -1
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(
            view: View,
            position: Int
        )
    }

    /**
     * Wraps the lambda in a listener object, and a later call replaces the earlier one. Until the
     * first call, child clicks are dropped by the safe call in SecondNodeProvider.
     */
    fun setOnItemChildClick(action: (view: View, position: Int) -> Unit) {
        mOnItemChildClickListener = object : OnItemChildClickListener {
            override fun onItemChildClick(
                view: View,
                position: Int
            ) {
                action(view, position)
            }
        }
    }

    /**
     * 1级
     */
    inner class FirstNodeProvider : BaseNodeProvider() {
        override val itemViewType: Int
            get() = 0
        override val layoutId: Int
            get() = R.layout.item_diamond_cashout_title

        override fun convert(
            helper: BaseViewHolder,
            item: BaseNode
        ) {
            if (item is DiamondWithDrawList) {
                // The text is the localized credit label, then "≥", then creditTsv as given.
                helper.setText(R.id.tv_credit, context.getString(R.string.app_credit)+"≥" +item.creditTsv)
            }
        }
    }

    /**
     * 2级
     */
    inner class SecondNodeProvider : BaseNodeProvider() {
        override val itemViewType: Int
            get() = 1
        override val layoutId: Int
            get() = R.layout.item_diamond_cashout

        override fun convert(
            helper: BaseViewHolder,
            item: BaseNode
        ) {

            if (item is DiamondWithDrawBean) {
                helper.setText(R.id.tv_money, "￥" + item.withdrawAmount)
                helper.setText(R.id.tv_diamond, item.costDiamod)
                // The frame's selected state mirrors isChecked, so the highlight changes only
                // after the node is changed and the row is rebound.
                helper.getView<FrameLayout>(R.id.fl_cashout).isSelected = item.isChecked
            }
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: BaseNode,
            position: Int
        ) {
            // The view and position from the provider are passed through unchanged.
            mOnItemChildClickListener?.onItemChildClick(view, position)
        }
    }
}
