/*
 * Fills one "liked you" row per record. Each row shows the liker's avatar, name, age with a sex
 * badge, how long ago the like was made, an optional media thumbnail and an online badge. The
 * thumbnail prefers the video over the photos. The liked icon and the action text are the same on
 * every row.
 */
package com.mirotro.a30seconds.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.DynamicMineBean
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil

class LikedMineListAdapter(data: MutableList<DynamicMineBean>) :
    BaseQuickAdapter<DynamicMineBean, BaseViewHolder>(R.layout.item_liked_list, data) {

    override fun convert(holder: BaseViewHolder, item: DynamicMineBean) {
        ImageLoaderUtil.loadCircle(context, item.headimg, holder.getView(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.nickName)
        holder.setText(R.id.tv_info, item.age)
        // createTime is multiplied by 1000, so it is read as seconds. For example, 1,700,000,000
        // becomes 1,700,000,000,000 ms, which is formatted as a date string and then turned into a
        // span relative to now.
        holder.setText(
            R.id.tv_time,
            TimeUtils.getFriendlyTimeSpanByNow(TimeUtils.millis2String(item.createTime * 1000))
        )
        val ivIcon = holder.getView<ImageView>(R.id.iv_dynamic)
        val ivPlay = holder.getView<ImageView>(R.id.iv_play)
        // `and` evaluates both sides. Both views are hidden only when photos and video are both
        // null or empty.
        if ((item.photos.isNullOrEmpty() and item.video.isNullOrEmpty())) {
            ivIcon.visibility = View.GONE
            ivPlay.visibility = View.GONE
        } else if (!item.video.isNullOrEmpty()) {
            ivIcon.visibility = View.VISIBLE
            ivPlay.visibility = View.VISIBLE
            // The thumbnail address is the video string with videoParameter appended directly,
            // loaded with 10dp rounded corners.
            ImageLoaderUtil.loadRound(
                context,
                item.video + item.videoParameter,
                ivIcon,
                DisplayUtil.dp2px(context, 10)
            )
        } else if (!item.photos.isNullOrEmpty()) {
            ivIcon.visibility = View.VISIBLE
            ivPlay.visibility = View.GONE
            ImageLoaderUtil.loadRound(context, item.photos, ivIcon, DisplayUtil.dp2px(context, 10))
        }
        // This is the same tv_info view that received the age above. Only its icon and background
        // are added here.
        val tv = holder.getView<TextView>(R.id.tv_info)
        val size = DisplayUtil.dp2px(context, 10)
        // Only sex "2" gets the woman styling. Every other value, null or empty included, gets the
        // man icon and background.
        if (item.sex == "2") {
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_woman)
            // setCompoundDrawables uses the drawable's own bounds, so the bounds are set to a 10dp
            // square first. The !! throws if the resource cannot be loaded.
            drawable!!.setBounds(0, 0, size, size)
            tv.setCompoundDrawables(drawable, null, null, null)
            tv.setBackgroundResource(R.drawable.round_info_woman)
        } else {
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_man)
            drawable!!.setBounds(0, 0, size, size)
            tv.setCompoundDrawables(drawable, null, null, null)
            tv.setBackgroundResource(R.drawable.round_info_man)
        }
        holder.setGone(R.id.online, item.onlyOnline != 1)
        holder.setGone(R.id.iv_liked, false)
        holder.setText(R.id.tv_action, context.getString(R.string.app_dynamic_liked_you))
    }
}
