/*
 * Fills a draggable card row for each AppointUserInfoData with a sex icon, age, name, per-second
 * rate, credit and formatted appointment time, choosing the rate field and unit by sex.
 */
package com.mirotro.a30seconds.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.AppointUserInfoData
import com.mirotro.a30seconds.utils.DateUtil

class AppointCardAdapter(data: MutableList<AppointUserInfoData>) :
        BaseQuickAdapter<AppointUserInfoData, BaseViewHolder>(
                R.layout.item_call_timeout_card,
                data
        ),
        DraggableModule {
    override fun convert(holder: BaseViewHolder, item: AppointUserInfoData) {
        // Only the exact string "1" selects the man icon, and any other value, including null,
        // shows the women icon.
        holder.setImageResource(R.id.call_sex, if (item.sex == "1") R.drawable.ic_man else R.drawable.ic_women)
        holder.setText(R.id.tv_age_lc, "${item.age}岁")
        holder.setText(R.id.tv_name, item.name)

        // When sex is "1", the card shows price in 金币/秒; otherwise it shows reward in 宝石/秒. For
        // example, sex "2" with reward 5 renders "5宝石/秒".
        val price = if (item.sex == "1") item.price else item.reward
        val priceUnit = if (item.sex == "1") "金币/秒" else "宝石/秒"
        holder.setText(R.id.tv_price, "$price$priceUnit")
        holder.setText(R.id.reputation, "信誉${item.credit}")
        holder.setText(R.id.tv_time, DateUtil.defaultFormat(item.appoint_time.toLong()))
        val head = holder.getView<ImageView>(R.id.head_img);
    }
}
