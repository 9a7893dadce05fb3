/*
 * Binds each CallRecord into a call-history row. The row shows the avatar, name and age, a heart
 * value shortened above 1000, and the record time. It also sets gender-specific icons and colours,
 * a status or duration line, gem earnings, online and chat-button visibility, and a VIP badge
 * chosen by epithet. BaseQuickAdapter calls convert for every row it binds. Rows are recycled, so
 * a view that one branch changes keeps that value for the next item unless another branch resets
 * it.
 */
package com.mirotro.a30seconds.adapter

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.CallRecord
import com.mirotro.a30seconds.utils.DateUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper

class CallRecordAdapter(data: MutableList<CallRecord>) :
    BaseQuickAdapter<CallRecord, BaseViewHolder>(R.layout.item_call_record, data) {

    override fun convert(helper: BaseViewHolder, item: CallRecord) {
        val ivHead = helper.getView<ImageView>(R.id.iv_avatar)
        ImageLoaderUtil.loadCircle(context, item.headimg, ivHead, R.drawable.ic_placeholder_avatar)
        helper.setText(R.id.tv_name, item.nickName)
        helper.setText(R.id.tv_age, item.age)
        // Values of 1000 or more are shown in thousands with one decimal: "1500" becomes 1.5 and
        // displays as "1.5k", while "1049" displays as "1.0k". Smaller values and an empty credit
        // are passed through unchanged. String.format uses the default locale, so the decimal
        // separator can differ between devices.
        if (!TextUtils.isEmpty(item.credit) && item.credit.toInt() >= 1000) {
            var d = item.credit.toDouble()
            d /= 1000
            helper.setText(R.id.tv_value, context.getString(R.string.app_heart_val2, "${String.format("%.1f", d)}k"))
        } else {
            helper.setText(R.id.tv_value, context.getString(R.string.app_heart_val2, item.credit))
        }
        helper.setText(R.id.tv_time, DateUtil.defaultFormat(item.createTime.toLong()))

        // Only sexes "1" and "2" restyle the row; any other value leaves the icons and colours
        // that the previously bound item set.
        if (item.sex == "1") { // 1: 男 2: 女
            helper.setImageResource(R.id.ic_sex, R.drawable.ic_man)
            helper.setBackgroundResource(R.id.ll_sex, R.drawable.bg_men_sex)
            helper.setImageResource(R.id.ic_xd, R.drawable.ic_xindong_blue)
            helper.setBackgroundResource(R.id.iv_heartbeat, R.drawable.round_10_f7f7fd)
            helper.setTextColor(R.id.tv_value, ContextCompat.getColor(context, R.color.color_7B78FB))

        } else if (item.sex == "2") {
            helper.setImageResource(R.id.ic_sex, R.drawable.ic_women_white)
            helper.setBackgroundResource(R.id.ll_sex, R.drawable.bg_women_sex)
            helper.setImageResource(R.id.ic_xd, R.drawable.ic_xindong_value)
            helper.setBackgroundResource(R.id.iv_heartbeat, R.drawable.round_10_fdf8f7)
            helper.setTextColor(R.id.tv_value, ContextCompat.getColor(context, R.color.color_FF4B92))
        }
        // A status other than "0" to "3" leaves this empty, so the duration line is blank for it.
        var chatStatus = ""
        when (item.chatStatus) {
            "0" -> {
                chatStatus = "未接通"
            }
            "1" -> {
                chatStatus = "进行中"
            }
            "2" -> {
                chatStatus = "已结束"
            }
            "3" -> {
                chatStatus = "拒绝"
            }
        }
        // Connected or finished calls show the talk duration in seconds instead of the status
        // label; for example, talkDuration 45 gives "通话45秒".
        helper.setText(
            R.id.tv_duration,
            if (item.chatStatus == "1" || item.chatStatus == "2") ("通话" + item.talkDuration + "秒") else chatStatus
        )

        // Gem earnings appear only when role is not "1". An empty or negative value blanks the
        // text but still leaves the view visible.
        if (item.role != "1") {
            val getEarnings = item.getDiamod
            helper.setText(
                R.id.get_earnings,
                if (getEarnings.isNullOrEmpty() || getEarnings.toInt() < 0) "" else "宝石收益+$getEarnings"
            )
        } else {
            helper.setText(R.id.get_earnings, "")
        }

        val iv = helper.getView<ImageView>(R.id.call_image)
        // The call icon's drawable must be an AnimationDrawable, or the cast throws; the animation
        // is started on every bind.
        val anim = iv.drawable as AnimationDrawable
        anim.start()
        // Online-only records show the online marker and hide the greeting. The chat button is
        // shown only when the record is online-only and either the record's user or the logged-in
        // user is an anchor.
        val onlyOnline = item.onlyOnline == 1 //是否仅在线用户，true 是
        helper.setGone(R.id.online, !onlyOnline)
        helper.setGone(R.id.tv_greeting, onlyOnline)
        helper.setGone(R.id.chat_ta, if (onlyOnline && (item.isAnchor() == 1 || LoginHelper.isAnchor())) false else true)
        val ivVip = helper.getView<ImageView>(R.id.ic_vip)
        // Each known epithet picks a matching badge and avatar ring. An empty or unrecognised
        // epithet hides the badge and clears the avatar background with resource 0, so a recycled
        // row does not keep another user's ring.
        if (TextUtils.isEmpty(item.epithet)) {
            ivVip.visibility = View.GONE
            ivHead.setBackgroundResource(0)
        } else {
            ivVip.visibility = View.VISIBLE
            when (item.epithet) {
                "月度" -> {
                    ivVip.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m))
                    ivHead.setBackgroundResource(R.drawable.bg_circle_avatar_vip)
                }
                "季度" -> {
                    ivVip.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m2))
                    ivHead.setBackgroundResource(R.drawable.bg_circle_avatar_vip2)
                }
                "年度" -> {
                    ivVip.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m3))
                    ivHead.setBackgroundResource(R.drawable.bg_circle_avatar_vip3)
                }
                "三天" -> {
                    ivVip.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m4))
                    ivHead.setBackgroundResource(R.drawable.bg_circle_avatar_vip4)
                }
                else -> {
                    ivVip.visibility = View.GONE
                    ivHead.setBackgroundResource(0)
                }
            }
        }
    }
}
