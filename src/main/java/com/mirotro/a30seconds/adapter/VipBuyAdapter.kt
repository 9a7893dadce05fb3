/*
 * Shows a list of Int items, each loaded into iv_icon through ImageLoaderUtil with a transparent
 * color as the placeholder. The Int is passed to the loader as the image source, not shown as
 * text.
 */
package com.mirotro.a30seconds.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.utils.ImageLoaderUtil

class VipBuyAdapter(data: MutableList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_img, data) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        val imageView: ImageView = holder.getView(R.id.iv_icon)
        ImageLoaderUtil.load(context, item, imageView, R.color.transparent)
    }
}
