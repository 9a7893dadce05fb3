/*
 * Shows gift-wall items with a count, name, reward, only-tag and image, and can cut the shown list
 * down to its first few items.
 */
package com.mirotro.a30seconds.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.GiftWallData
import com.mirotro.a30seconds.databinding.ItemGiftLayoutBinding
import com.mirotro.a30seconds.utils.ImageLoaderUtil

class GiftPanelAdapter(var list:MutableList<GiftWallData>) : BaseQuickAdapter<GiftWallData, BaseViewHolder>(0, list) {
    var visibleCount:Int = 0

    // Keeps only the first count items and shows them
    fun setVisibleCount1(count: Int) {
        // A count larger than the list changes nothing. Otherwise list becomes a subList view of
        // the first count items; for example, 8 items with count 6 keep items 0 to 5, so later
        // calls can only shrink it further.
        if(count<=list.size) {
            visibleCount = count
            list = list.subList(0, count)
            setNewInstance(list)
        }
    }

    /**
     * The layout id passed to the base class is 0, because rows are inflated here through view
     * binding instead and that id is never used.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseViewHolder {
        val view = ItemGiftLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(view.root)
    }

    override fun convert(holder: BaseViewHolder, item: GiftWallData) {
        holder.setText(R.id.num, "x${item.num} ")
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.reward, item.reward)
        holder.setVisible(R.id.only_tag, item.isOnly == 1)
        ImageLoaderUtil.load(holder.itemView.context, item.imgUrl, holder.getView<ImageView>(R.id.image))
    }
}
