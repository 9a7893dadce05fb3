/*
 * Binds each StarTagHintData to one row of item_startag_layout: a circular avatar, name, age, an
 * online badge, a message chosen by type, a sex badge, a chat button and a VIP icon with a
 * matching avatar ring. All of it happens in convert, which the base adapter calls for each row it
 * shows. Every view a row touches should be set on each bind, or a recycled row keeps the previous
 * item's state. The avatar view loaded first is reused later as the target for the VIP ring
 * background.
 */
package com.mirotro.a30seconds.adapter

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.StarTagHintData
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper

class StarTagListAdapter(data: MutableList<StarTagHintData>) :
    BaseQuickAdapter<StarTagHintData, BaseViewHolder>(R.layout.item_startag_layout, data) {

    override fun convert(holder: BaseViewHolder, item: StarTagHintData) {
        val imageView = holder.getView<ImageView>(R.id.iv_avatar)
        // The avatar is loaded as a circle, with ic_placeholder_avatar passed as the placeholder
        // drawable.
        ImageLoaderUtil.loadCircle(
            context,
            item.headimg,
            imageView,
            R.drawable.ic_placeholder_avatar
        )

        holder.setText(R.id.tv_name, item.nickName)
        val onlineImg = holder.getView<ImageFilterView>(R.id.online)
        // Only onlyOnline == 1 shows the online badge. Any other value uses GONE, so the badge
        // takes no layout space.
        onlineImg.visibility = if (item.onlyOnline == 1) View.VISIBLE else View.GONE

        holder.setText(R.id.tv_age, item.age)
        // The type values "1", "2" and "3" each pick one message string. Any other value, null
        // included, sets empty text so a recycled row does not keep an old message.
        if (item.type == "1") {
            holder.setText(R.id.tv_text, context.getString(R.string.app_add_tag_msg))
        } else if (item.type == "2") {
            holder.setText(R.id.tv_text, context.getString(R.string.app_up_online_msg))
        } else if (item.type == "3") {
            holder.setText(R.id.tv_text, context.getString(R.string.app_update_dynamic_msg))
        } else {
            holder.setText(R.id.tv_text, "")
        }
        val chatAudioIv: ImageFilterView = holder.getView(R.id.call_image)
        // The call_image drawable must be an AnimationDrawable, because the cast throws
        // ClassCastException otherwise. The animation is started again on every bind.
        val anim = chatAudioIv.drawable
        (anim as AnimationDrawable).start()

        // The sex value "1" sets the male icon and background, and "2" sets the female ones.
        if (item.sex == "1") {
            holder.getView<ImageView>(R.id.ic_sex).setImageResource(R.drawable.ic_man)
            holder.getView<LinearLayout>(R.id.ll_sex).setBackgroundResource(R.drawable.bg_men_sex)
        } else if (item.sex == "2") {
            holder.getView<ImageView>(R.id.ic_sex).setImageResource(R.drawable.ic_women_white)
            holder.getView<LinearLayout>(R.id.ll_sex).setBackgroundResource(R.drawable.bg_women_sex)
        }
        // chat_ta shows when the listed user or the logged-in user is an anchor. It is hidden when
        // neither is.
        holder.setGone(
            R.id.chat_ta,
            if (item.isAnchor == 1 || LoginHelper.isAnchor()) false else true
        )
        val vipImg = holder.getView<ImageView>(R.id.ic_vip)
        // TextUtils.isEmpty counts both null and "" as empty. In that case the VIP icon is hidden
        // and resource 0 clears the avatar background.
        if (TextUtils.isEmpty(item.epithet)) {
            vipImg.visibility = View.GONE
            imageView.setBackgroundResource(0)
        } else {
            vipImg.visibility = View.VISIBLE
            // Each known epithet sets a VIP icon and an avatar ring with the same suffix, for
            // example "年度" pairs ic_vip_m3 with bg_circle_avatar_vip3. The drawables come from
            // App.instance rather than the row's context.
            when (item.epithet) {
                "季度" -> {
                    vipImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.instance,
                            R.drawable.ic_vip_m2
                        )
                    )
                    imageView.setBackgroundResource(R.drawable.bg_circle_avatar_vip2)
                }

                "年度" -> {
                    vipImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.instance,
                            R.drawable.ic_vip_m3
                        )
                    )
                    imageView.setBackgroundResource(R.drawable.bg_circle_avatar_vip3)
                }

                "月度" -> {
                    vipImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.instance,
                            R.drawable.ic_vip_m
                        )
                    )
                    imageView.setBackgroundResource(R.drawable.bg_circle_avatar_vip)
                }

                "三天" -> {
                    vipImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.instance,
                            R.drawable.ic_vip_m4
                        )
                    )
                    imageView.setBackgroundResource(R.drawable.bg_circle_avatar_vip4)
                }

                else -> {
                    // An unrecognised epithet hides the VIP icon and removes the avatar ring.
                    vipImg.visibility = View.GONE
                    imageView.setBackgroundResource(0)
                }
            }
        }
    }
}
