/*
 * Binds each ContentData to a system notification row showing title, content, formatted execution
 * time and an optional cover image. DraggableModule lets the base adapter's drag support be used
 * on this list.
 */
package com.mirotro.a30seconds.adapter

import android.text.TextUtils
import android.view.View

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.ContentData
import com.mirotro.a30seconds.utils.DateUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil

class SystemNotificationAdapter(data: MutableList<ContentData>) :
    BaseQuickAdapter<ContentData, BaseViewHolder>(R.layout.item_notifi_system, data), DraggableModule {

    override fun convert(holder: BaseViewHolder, item: ContentData) {
        // Null content and title become empty strings, so a recycled row is always overwritten.
        holder.setText(R.id.tv_content, item.content ?: "")
        // execution_time is converted to Long before DateUtil.minuteFormat formats it.
        holder.setText(R.id.tv_time, DateUtil.minuteFormat(item.execution_time.toLong()))
        holder.setText(R.id.tv_title, item.title ?: "")
        val imageView = holder.getView<ImageFilterView>(R.id.image)
        // A null or empty cover hides the image with GONE. Otherwise the image is made visible and
        // loaded with a photo placeholder.
        if (!TextUtils.isEmpty(item.cover)) {
            imageView.visibility = View.VISIBLE
            ImageLoaderUtil.load(
                imageView.context,
                item.cover,
                imageView,
                R.drawable.ic_list_photo_ph
            )
        } else {
            imageView.visibility = View.GONE
        }
    }
}
