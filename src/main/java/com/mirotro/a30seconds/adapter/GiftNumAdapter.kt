/*
 * Lists gift quantity choices, each row showing the "quantity" entry of its map.
 */
package com.mirotro.a30seconds.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R

class GiftNumAdapter(data: MutableList<Map<String, String>>) :
    BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_gift_num, data),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: Map<String, String>) {
        // A map without a "quantity" key shows "1" rather than an empty label.
        holder.setText(R.id.tv_num, item["quantity"] ?: "1")
    }

}
