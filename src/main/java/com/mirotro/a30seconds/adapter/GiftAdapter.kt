/*
 * Binds gift choices: an image, a name, a price with a small gold icon or a free label, a type
 * badge, and a selection background. A full bind runs convert. A partial bind with a Boolean
 * payload only toggles the selection background, so a caller can change the selection without
 * reloading the image.
 */
package com.mirotro.a30seconds.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.view.gift.GiftModel

class GiftAdapter(data: MutableList<GiftModel>) :
    BaseQuickAdapter<GiftModel, BaseViewHolder>(R.layout.item_gift, data) {
    override fun convert(holder: BaseViewHolder, item: GiftModel) {
        val ivGift = holder.getView<ImageView>(R.id.iv_gift)
        ImageLoaderUtil.load(
            context, item.giftPic, ivGift
        )
        holder.setText(R.id.tv_gift_name, item.giftName)
        val selected = item.selected
        // bg_selected shows only when the gift is selected.
        holder.setGone(R.id.bg_selected, !selected)
        val tvGiftPrice = holder.getView<TextView>(R.id.tv_gift_price)
        // Price is compared as text, so only the exact string "0" counts as free; "0.0" would show
        // as a price.
        if (item.giftPrice != "0") {
            tvGiftPrice.text = item.giftPrice
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_gold_gift)!!
            // setCompoundDrawables draws nothing without explicit bounds, so the icon is given a
            // 10 dp square at the origin.
            drawable.setBounds(
                0,
                0,
                DisplayUtil.dp2px(context, 10),
                DisplayUtil.dp2px(context, 10)
            )
            // 在第一个位置画一个图标
            tvGiftPrice.setCompoundDrawables(drawable, null, null, null)
        } else {
            tvGiftPrice.text = context.resources.getString(R.string.app_gift_free)
            // Clears any icon left on a recycled priced row.
            tvGiftPrice.setCompoundDrawables(null, null, null, null)
        }

        val tvGiftType = holder.getView<TextView>(R.id.tv_gift_type)
        //类型1是固定礼物,无任何显示2是连续礼物3是公告气泡4是真礼物
        when (item.giftType) {
            // Types 1 and 4 clear both the badge text and its background. Types outside 1 to 4
            // change neither, so a recycled row keeps its previous badge.
            1, 4 -> {
                holder.setText(R.id.tv_gift_type, "")
                tvGiftType.setBackgroundResource(0)
            }

            2 -> {
                holder.setText(R.id.tv_gift_type, context.getString(R.string.app_gift_continuity))
                tvGiftType.setBackgroundResource(R.drawable.round_gift_pupre)
            }

            3 -> {
                holder.setText(R.id.tv_gift_type, context.getString(R.string.app_gift_type_notice))
                tvGiftType.setBackgroundResource(R.drawable.round_gift_yellow)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a normal full bind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is read, and it must be a Boolean or the cast throws; true
            // shows the selection background.
            val boolean = payloads[0] as Boolean
            holder.setGone(R.id.bg_selected, !boolean)
        }
    }
}
