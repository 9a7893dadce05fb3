/*
 * Binds VoiceTemplateBean titles to voice card rows and registers iv_next as a child-click view,
 * so taps on it reach the base adapter's child-click listener.
 */
package com.mirotro.a30seconds.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.VoiceTemplateBean

class VoiceSignCardAdapter(data: MutableList<VoiceTemplateBean>) :
    BaseQuickAdapter<VoiceTemplateBean, BaseViewHolder>(R.layout.item_voice_card, data) {

    override fun convert(holder: BaseViewHolder, item: VoiceTemplateBean) {
        holder.setText(R.id.tv_msg, item.title)
        addChildClickViewIds(R.id.iv_next)
    }
}
