/*
 * Fills one greeting row per record in a quick-adapter list. Each row shows an avatar, name, age,
 * online badge, sex badge, message text, reward line, claim button, and a membership badge with a
 * ring around the avatar. Most views are set in both branches of their condition, so a recycled
 * row shows only the current record. The reward line depends on the signed-in user through
 * LoginHelper, not on the record.
 */
package com.mirotro.a30seconds.adapter

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.GreetingData
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper

class GreetingListAdapter(data: MutableList<GreetingData>) :
    BaseQuickAdapter<GreetingData, BaseViewHolder>(R.layout.item_greeting_layout, data) {
    override fun convert(holder: BaseViewHolder, item: GreetingData) {
        val headIcon = holder.getView<ImageView>(R.id.iv_avatar)
        ImageLoaderUtil.loadCircle(context, item.headimg, headIcon, R.drawable.ic_placeholder_avatar)
        holder.setText(R.id.tv_name, item.nickName)
        holder.setText(R.id.tv_age, item.age)
        holder.getView<ImageFilterView>(R.id.online).visibility =
            if (item.onlyOnline == 1) View.VISIBLE else View.GONE
        // Only sex "1" and "2" change the sex icon and its background. Any other value sets
        // neither view, so both keep whatever an earlier bind gave them.
        if (item.sex == "1") {
            holder.setImageResource(R.id.ic_sex, R.drawable.ic_man)
            holder.setBackgroundResource(R.id.ll_sex, R.drawable.bg_men_sex)
        } else if (item.sex == "2") {
            holder.setImageResource(R.id.ic_sex, R.drawable.ic_women_white)
            holder.setBackgroundResource(R.id.ll_sex, R.drawable.bg_women_sex)
        }

        // A null or empty name hides the action label and shows the title instead. Otherwise the
        // text is the name, "X" and the gift count, so name "Rose" with giftNum 3 gives "RoseX3".
        if (TextUtils.isEmpty(item.name)) {
            holder.setGone(R.id.tv_action, true)
            holder.setText(R.id.tv_text, item.title)
        } else {
            holder.setGone(R.id.tv_action, false)
            holder.setText(R.id.tv_text, "${item.name}X${item.giftNum}")
        }
        // This branch is chosen by the logged-in user, not by the item. The reward is formatted
        // into app_value_reward only when LoginHelper.isWoman() is true, and the line is hidden
        // for every other user.
        if (LoginHelper.isWoman()) {
            holder.setGone(R.id.tv_reward, false)
            holder.setText(R.id.tv_reward, context.getString(R.string.app_value_reward, item.reward))
        } else {
            holder.setGone(R.id.tv_reward, true)
        }

        // Only isReceive "0" enables get_greeting, shows the animated call_image and uses the
        // app_greeting_get label. Every other value, null included, disables the button and shows
        // app_greeting_geted.
        if (item.isReceive == "0") {
            holder.setEnabled(R.id.get_greeting, true)
            holder.setGone(R.id.call_image, false)
            holder.setText(R.id.get_text, context.getString(R.string.app_greeting_get))
            // call_image's drawable must be an AnimationDrawable, or this cast throws before
            // start() is reached.
            val gifDrawable = holder.getView<ImageFilterView>(R.id.call_image).drawable as AnimationDrawable
            gifDrawable.start()
        } else {
            holder.setEnabled(R.id.get_greeting, false)
            holder.setGone(R.id.call_image, true)
            holder.setText(R.id.get_text, context.getString(R.string.app_greeting_geted))
        }
        val vipImage = holder.getView<ImageView>(R.id.ic_vip)
        // An empty or null epithet hides the badge and sets background resource 0. This removes
        // any ring a recycled row kept from its previous record.
        if (TextUtils.isEmpty(item.epithet)) {
            vipImage.visibility = View.GONE
            headIcon.setBackgroundResource(0)
        }
        else {
            vipImage.visibility = View.VISIBLE
            // Each of the four known epithet strings picks its own badge drawable and matching
            // avatar ring by exact string equality. Unknown values fall to the else branch and are
            // treated like an empty epithet.
            when (item.epithet) {
                "月度" -> {
                    vipImage.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m))
                    headIcon.setBackgroundResource(R.drawable.bg_circle_avatar_vip)
                }
                "季度" -> {
                    vipImage.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m2))
                    headIcon.setBackgroundResource(R.drawable.bg_circle_avatar_vip2)
                }
                "年度" -> {
                    vipImage.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m3))
                    headIcon.setBackgroundResource(R.drawable.bg_circle_avatar_vip3)
                }
                "三天" -> {
                    vipImage.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m4))
                    headIcon.setBackgroundResource(R.drawable.bg_circle_avatar_vip4)
                }
                else -> {
                    vipImage.visibility = View.GONE
                    headIcon.setBackgroundResource(0)
                }
            }
        }
    }
}
