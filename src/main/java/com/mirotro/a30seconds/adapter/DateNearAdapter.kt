/*
 * Shows a draggable list of dates, each row formatted either as month and day or as two-digit year
 * and month, depending on the type given to the constructor.
 */
package com.mirotro.a30seconds.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * type:
 * 1:日期
 * 2:月份
 */
class DateNearAdapter(
    data: MutableList<Date>,
    val type: Int = 1
) :
    BaseQuickAdapter<Date, BaseViewHolder>(R.layout.item_date_near, data),
    DraggableModule {
    override fun convert(holder: BaseViewHolder, item: Date) {
        // Any type other than 1 uses the year-month pattern. A new formatter is built for every
        // bound row, using the device's default locale.
        val sdf = if (type == 1) SimpleDateFormat("MM月dd日") else SimpleDateFormat("yy年MM月")
        holder.setText(R.id.tv_date, sdf.format(item))

    }
}
