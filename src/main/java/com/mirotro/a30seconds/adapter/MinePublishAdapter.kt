/*
 * Binds one personal feed post (DynamicData) into the item_mine_publish row: author avatar, name,
 * gender-styled age badge, credit value, optional anchor tag, location, relative time, title,
 * comment and like counts, then either an appointment tag view or nested skill and photo/video
 * lists. The nested lists get fresh PublishSkillAdapter and MinePublishAlbumAdapter instances on
 * every bind. Likes are updated by a payload-only rebind that adjusts the star icon and count text
 * in place. Delete, online and call-animation state depend on whether the post's userId matches
 * LoginHelper.loginInfo, which must be non-null while rows are bound.
 */
package com.mirotro.a30seconds.adapter

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.DynamicData
import com.mirotro.a30seconds.bean.SkillData
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.view.AppointTagView
import java.util.regex.Pattern

/**
 * 个人动态Adapter
 */
class MinePublishAdapter(data: MutableList<DynamicData>) :
    BaseQuickAdapter<DynamicData, BaseViewHolder>(R.layout.item_mine_publish, data), DraggableModule {


    override fun convert(holder: BaseViewHolder, item: DynamicData) {
        //头像
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        ImageLoaderUtil.loadCircle(context, item.headimg, avatar)
        holder.setText(R.id.tv_name, item.nickName)

        val tvInfo = holder.getView<TextView>(R.id.tv_info)
        val llHeart = holder.getView<LinearLayout>(R.id.iv_heartbeat)
        val icXd = holder.getView<ImageView>(R.id.ic_xd)
        val tvValue = holder.getView<TextView>(R.id.tv_value)

        //性别
        val dp10 = DisplayUtil.dp2px(context, 10)
        // Only "2" selects the woman styling; any other sex value, including empty, falls through
        // to the man styling.
        if (item.sex == "2") {
            //女
            val drawableNoVip = ContextCompat.getDrawable(context, R.drawable.ic_woman)
            // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to
            // 10dp square first.
            drawableNoVip!!.setBounds(0, 0, dp10, dp10)
            tvInfo.setCompoundDrawables(drawableNoVip, null, null, null)
            tvInfo.setBackgroundResource(R.drawable.round_info_woman)

            llHeart.setBackgroundResource(R.drawable.round_10_fdf8f7)

            icXd.setImageResource(R.drawable.ic_xindong_value)
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_FF4B92))
        } else {
            //男
            val drawableNoVip = ContextCompat.getDrawable(context, R.drawable.ic_man)
            drawableNoVip!!.setBounds(0, 0, dp10, dp10)
            tvInfo.setCompoundDrawables(drawableNoVip, null, null, null)
            tvInfo.setBackgroundResource(R.drawable.round_info_man)

            llHeart.setBackgroundResource(R.drawable.round_10_f7f7fd)

            icXd.setImageResource(R.drawable.ic_xindong_blue)
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_7B78FB))
        }
        tvInfo.text = item.age


        //心动值
        var heartVal = item.credit
        // Values of 1000 or more are shortened to one decimal with a "k" suffix, e.g. credit
        // "1500" gives 1.5 and shows "1.5k", while "999" stays as is.
        if (!TextUtils.isEmpty(item.credit) && item.credit.toInt() >= 1000) {
            heartVal = String.format("%.1f", item.credit.toDouble() / 1000) + "k"
        }
        tvValue.text = context.getString(R.string.app_heart_val2, heartVal)

        val tvTag = holder.getView<LinearLayout>(R.id.ll_tag)
        val ivTag = holder.getView<ImageView>(R.id.iv_tag)
        // The tag row shows only when anchorInfo exists and has a non-empty id; otherwise it is
        // hidden so a recycled row does not keep the previous post's tag.
        if (item.anchorInfo != null && !item.anchorInfo.id.isNullOrEmpty()) {
            tvTag.visibility = View.VISIBLE
            tvTag.background = getDrawable(item.anchorInfo.baseColor)
            holder.setText(R.id.tv_tag, item.anchorInfo.title)
            ImageLoaderUtil.load(context, item.anchorInfo.icon, ivTag)
        } else {
            tvTag.visibility = View.GONE
        }

        //位置
        holder.getView<TextView>(R.id.tv_area).text =
            if (!TextUtils.isEmpty(item.city) && context.getString(R.string.app_no_location) != item.city) {
                // The city is shown unless it is empty or equals the app's own no-location string,
                // in which case the unknown-area text replaces it.
                item.city
            } else {
                context.getString(R.string.app_unknow_area)
            }

        //时间
        val friendlyTimeSpanByNow =
            TimeUtils.getFriendlyTimeSpanByNow(TimeUtils.millis2String((item.createTime.toLong() * 1000)))
        // createTime is in seconds, so it is multiplied by 1000 to milliseconds before being
        // formatted and turned into a relative span.
        holder.setText(R.id.tv_time, friendlyTimeSpanByNow)
        holder.setText(R.id.tv_title, item.title)
        holder.setGone(R.id.tv_title, item.title.isNullOrEmpty())
        //评论数
        holder.setText(R.id.tv_comment_num, item.discussNum)
        //点赞数
        holder.setText(R.id.tv_star_num, item.likeNum)
        // isApplaud of 1 means the viewer already liked the post; any other value shows the
        // unliked star.
        holder.setImageResource(
            R.id.iv_star,
            if (item.isApplaud == 1) R.drawable.ic_dynamic_liked else R.drawable.ic_dynamic_like
        )


        val rvSkill = holder.getView<RecyclerView>(R.id.rv_skill)
        val rvPhotos = holder.getView<RecyclerView>(R.id.rv_photos)
        val tagGroup = holder.getView<Group>(R.id.group_tag)
        // Type "3" posts show the appointment tag group built from wanna-meet entries, skills and
        // the timing strings of choiceTime, and hide both nested lists.
        if (item.type == "3") {
            rvSkill.visibility = View.GONE
            rvPhotos.visibility = View.GONE
            tagGroup.visibility = View.VISIBLE
            val selectTimes = arrayListOf<String>()
            if (item.choiceTime != null && item.choiceTime.isNotEmpty()) {
                for (data in item.choiceTime) {
                    selectTimes.add(data.timing)
                }
            }
            val tagLayout = holder.getView<AppointTagView>(R.id.tag_container)
            tagLayout.setData(item.wannaMeetList, item.skillsList, selectTimes)
        } else {
            tagGroup.visibility = View.GONE
            //图片或者视频

            if (item.skillsList == null || item.skillsList.isEmpty()) {
                rvSkill.visibility = View.GONE
            } else {
                rvSkill.visibility = View.VISIBLE
                // A new adapter is created and attached on every bind, so the recycled
                // RecyclerView never keeps the previous post's skill list.
                val skill_data = ArrayList<SkillData>()
                val adapter: BaseQuickAdapter<SkillData, BaseViewHolder> =
                    PublishSkillAdapter(skill_data)
                rvSkill.overScrollMode = View.OVER_SCROLL_NEVER
                rvSkill.setHasFixedSize(true)
                rvSkill.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                rvSkill.adapter = adapter
                adapter.setList(item.skillsList)
            }

            if (item.photos.isEmpty() && !(item.video.length > 0)) {
                rvPhotos.visibility = View.GONE
            } else {
                rvPhotos.visibility = View.VISIBLE
                // Photos take priority: with any photo the album is an image grid (type 1); only
                // when there are none is the video shown as a single type 2 entry.
                val albumAdapter = if (item.photos.isNotEmpty()) {
                    MinePublishAlbumAdapter(arrayListOf(), 1)
                } else {
                    MinePublishAlbumAdapter(arrayListOf(), 2)
                }
                val dp3 = DisplayUtil.dp2px(context, 3)
                // 复用的列表只加一次间距
                if (rvPhotos.itemDecorationCount == 0) {
                    rvPhotos.addItemDecoration(GridSpacingItemDecoration(3, dp3, false))
                }
                rvPhotos.overScrollMode = View.OVER_SCROLL_NEVER
                rvPhotos.setHasFixedSize(true)
                rvPhotos.layoutManager = GridLayoutManager(context, 3)
                rvPhotos.adapter = albumAdapter
                if (item.photos.isNotEmpty()) {
                    albumAdapter.setList(item.photos)
                } else {
                    // The video entry is the video URL with videoParameter appended; the album
                    // adapter cuts everything from the first '?' before opening the player.
                    albumAdapter.setList(arrayListOf(item.video + item.videoParameter))
                }
            }
        }
        //删除动态icon
        holder.setGone(R.id.iv_delete, item.userId != LoginHelper.loginInfo!!.id)
        // The online badge shows only for another user's post with onlyOnline equal to 1, matching
        // the condition that starts the call animation below.
        holder.setGone(
            R.id.iv_online,
            item.userId == LoginHelper.loginInfo!!.id || item.onlyOnline != 1
        )
        if (item.onlyOnline == 1 && item.userId != LoginHelper.loginInfo!!.id) {
            val drawable = holder.getView<ImageView>(R.id.iv_call).drawable as AnimationDrawable
            drawable.start()
        } else {
            // The animation is explicitly stopped in every other case because the ImageView and
            // its AnimationDrawable are reused across rows.
            val drawable = holder.getView<ImageView>(R.id.iv_call).drawable as AnimationDrawable
            drawable.stop()
        }
    }

    /**
     * 局部刷新
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind through convert; a non-empty one is treated as
        // a like toggle.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val tvNum = holder.getView<TextView>(R.id.tv_star_num)
            // Payload 1 marks a new like and adds one to the shown count, any other value removes
            // one; e.g. text "12" becomes "13" or "11". The count is read back from the TextView,
            // so it relies on convert having set a plain integer.
            if ((payloads[0] as Int) == 1) {
                holder.setImageResource(R.id.iv_star, R.drawable.ic_dynamic_liked)
                tvNum.text = (tvNum.text.toString().toInt() + 1).toString()
            } else {
                holder.setImageResource(R.id.iv_star, R.drawable.ic_dynamic_like)
                tvNum.text = (tvNum.text.toString().toInt() - 1).toString()
            }
        }
    }

    /**
     * Builds the rounded, outlined background for the anchor tag from a "#RRGGBB" string, falling
     * back to a fixed default when the string is not in that form.
     */
    private fun getDrawable(color: String): Drawable {
        var defColor = color
        if (!isColor(defColor)) defColor = "#96DCFF"
        val drawable = GradientDrawable()
        drawable.cornerRadius = DisplayUtil.dp2px(context, 12).toFloat()
        drawable.setStroke(DisplayUtil.dp2px(context, 1), Color.parseColor(defColor))
        // Inserting "4d" after '#' turns "#RRGGBB" into "#4dRRGGBB", the same color with alpha
        // 0x4d, so the fill is a translucent version of the solid stroke.
        drawable.setColor(Color.parseColor(defColor.replace("#", "#4d")))
        return drawable
    }

    /**
     * Accepts only '#' plus exactly six hex digits, so short forms such as "#FFF" or eight-digit
     * ARGB strings use the fallback color; this also keeps the alpha insertion above producing a
     * valid color.
     */
    private fun isColor(color: String): Boolean {
        val expression = "^#([0-9a-fA-F]{6})$"
        return Pattern.matches(expression, color)
    }


}
