/*
 * List adapter that puts each area-code string into the tv_code text of one item_area_code row.
 */
package com.mirotro.a30seconds.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R

class AreaCodeAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_area_code, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_code, item)
    }
}
