/*
 * Builds rows listing comments and replies on the user's own dynamics, reusing the liked-list
 * layout with the like icon hidden. convert fills the avatar, name, age badge and a relative time.
 * It picks a cover from the video or the photo and styles the badge by sex. It then builds an
 * action line from string resources followed by the trimmed comment text.
 */
package com.mirotro.a30seconds.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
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

/**
 * 评论+回复列表adapter
 *
 */
class CommentMineListAdapter(data: MutableList<DynamicMineBean>) : BaseQuickAdapter<DynamicMineBean, BaseViewHolder>(
    R.layout.item_liked_list, data,
) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DynamicMineBean) {
        // The shared layout includes a like icon, which is hidden for comment rows.
        holder.setGone(R.id.iv_liked, true)
        ImageLoaderUtil.loadCircle(context, item.headimg, holder.getView(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.nickName)
        holder.setText(R.id.tv_info, item.age)
        // createTime is multiplied by 1000 before formatting, treating it as seconds to get the
        // milliseconds that millis2String expects.
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(TimeUtils.millis2String(item.createTime * 1000)))
        //封面
        val ivDynamic = holder.getView<ImageView>(R.id.iv_dynamic)
        val ivPlay = holder.getView<ImageView>(R.id.iv_play)
        // Branch order matters: a video wins over photos when both are present, and only a row
        // with neither hides the cover and the play icon.
        when {
            item.photos.isNullOrEmpty() && item.video.isNullOrEmpty() -> {
                ivDynamic.visibility = View.GONE
                ivPlay.visibility = View.GONE
            }
            !item.video.isNullOrEmpty() -> {
                ivDynamic.visibility = View.VISIBLE
                ivPlay.visibility = View.VISIBLE
                // The cover is loaded from the video address with videoParameter appended; the
                // play overlay marks the row as a video.
                ImageLoaderUtil.loadRound(context, item.video + item.videoParameter, ivDynamic, DisplayUtil.dp2px(context, 10))
            }
            !item.photos.isNullOrEmpty() -> {
                ivDynamic.visibility = View.VISIBLE
                ivPlay.visibility = View.GONE
                ImageLoaderUtil.loadRound(context, item.photos, ivDynamic, DisplayUtil.dp2px(context, 10))
            }
        }
        val info = holder.getView<TextView>(R.id.tv_info)
        val px = DisplayUtil.dp2px(context, 10)
        // Only "2" selects the woman icon and background. Any other value, including an empty one,
        // falls through to the man style.
        if (item.sex == "2") {
            val drawableRight = ContextCompat.getDrawable(context, R.drawable.ic_woman)!!
            //设置宽高
            drawableRight.setBounds(0, 0, px, px)
            // setCompoundDrawables draws with the bounds set just above, so the icon appears as a
            // 10dp square on the left of the badge.
            info.setCompoundDrawables(drawableRight, null, null, null)
            info.setBackgroundResource(R.drawable.round_info_woman)
        } else {
            val drawableRight = ContextCompat.getDrawable(context, R.drawable.ic_man)!!
            //设置宽高
            drawableRight.setBounds(0, 0, px, px)
            info.setCompoundDrawables(drawableRight, null, null, null)
            info.setBackgroundResource(R.drawable.round_info_man)
        }
        val action = holder.getView<TextView>(R.id.tv_action)
        action.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        val string = context.getString(R.string.app_dynamic_discuss_you)
        val spannableStringPart = SpannableStringBuilder(string)

        // Same reply test as the comment adapters: empty or "0" means a comment on the dynamic,
        // and anything else a reply.
        if (TextUtils.isEmpty(item.replyDissId) || item.replyDissId == "0") {
            spannableStringPart.append(context.getString(R.string.app_appoint_dynamic))
        } else {
            spannableStringPart.append(context.getString(R.string.app_dynamic_reply))
        }

        spannableStringPart.append((item.content as CharSequence).trim().toString())
        // Greys the first six characters of the built text; setSpan throws if the text is shorter
        // than six characters.
        spannableStringPart.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, 6, 0)
        action.text = spannableStringPart
        // The online marker stays visible only when onlyOnline is 1; any other value hides it.
        holder.setGone(R.id.online, if (item.onlyOnline == 1) false else true)
    }


}
