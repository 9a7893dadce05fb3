/*
 * Binds one gift record per row: a round avatar, the nickname, a shortened credit figure, a
 * formatted time, the gifted count, an online marker and an optional badge picked from the epithet
 * text. Each of these views is set on every bind, because the holder's views are reused for other
 * rows.
 */
package com.mirotro.a30seconds.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.GiftRecordData
import com.mirotro.a30seconds.utils.DateUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil

class GiftInfoAdapter(var list: MutableList<GiftRecordData>) :
    BaseQuickAdapter<GiftRecordData, BaseViewHolder>(R.layout.item_give_gift_record, list) {
    override fun convert(
        holder: BaseViewHolder, data: GiftRecordData
    ) {
        ImageLoaderUtil.loadCircle(context, data.headimg, holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_name, data.nickName)
        // Credits of 1000 or more are shown in thousands with one decimal. For example, "1500"
        // becomes 1.5 and then "1.5k", while "999" or an empty value is shown unchanged. A
        // non-empty credit must be integer text, since toInt() throws otherwise, and the decimal
        // separator follows the default locale.
        var credit = ""
        if (!TextUtils.isEmpty(data.credit) && data.credit.toInt() >= 1000)
            credit = (String.format("%.1f", data.credit.toDouble() / 1000.0) + "k")
        else credit = data.credit
        holder.setText(R.id.tv_score, credit)
        holder.setText(R.id.tv_time, DateUtil.defaultFormat(data.createTime.toLong()))
        holder.setText(R.id.tv_duration, "赠送 x${data.num}")
        holder.getView<ImageFilterView>(R.id.online).visibility =
            if (data.onlyOnline == 1) View.VISIBLE else View.GONE
        val ivVipCenter = holder.getView<ImageView>(R.id.ic_vip)
        // An empty epithet hides the badge. A non-empty one shows it first, but only the four
        // listed values get a drawable, and any other value hides it again in the else branch.
        if (TextUtils.isEmpty(data.epithet)) {
            ivVipCenter.visibility = View.GONE
        } else {
            ivVipCenter.visibility = View.VISIBLE
            when (data.epithet) {
                "月度" -> {
                    ivVipCenter.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m))
                }
                "季度" -> {
                    ivVipCenter.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.instance, R.drawable.ic_vip_m2
                        )
                    )
                }
                "年度" -> {
                    ivVipCenter.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.instance, R.drawable.ic_vip_m3
                        )
                    )
                }
                "三天" -> {
                    ivVipCenter.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.instance, R.drawable.ic_vip_m4
                        )
                    )
                }
                else -> {
                    ivVipCenter.visibility = View.GONE
                }
            }
        }
    }
}
