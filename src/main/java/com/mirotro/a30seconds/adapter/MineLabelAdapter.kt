package com.mirotro.a30seconds.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.LabelBean

class MineLabelAdapter(data: MutableList<LabelBean>) :
    BaseQuickAdapter<LabelBean, BaseViewHolder>(R.layout.item_mine_label, data), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: LabelBean) {
        // A null title throws here. A non-empty title hides the edit icon and shows "title：value";
        // an empty one shows the icon and clears tv_label.
        if (item.title?.isNotEmpty()!!) {
            holder.setGone(R.id.iv_edit, true)
            holder.setText(R.id.tv_label, "${item.title}：${item.value}")
        } else {
            holder.setGone(R.id.iv_edit, false)
            holder.setText(R.id.tv_label, "")
        }
    }
}
