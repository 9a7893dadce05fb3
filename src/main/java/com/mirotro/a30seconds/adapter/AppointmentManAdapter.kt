/*
 * Binds each DynamicData entry into a feed row inflated from ItemDynamicLayoutBinding, using
 * BaseQuickAdapter for the list bookkeeping. Each ViewHolderMan builds its nested skill and photo
 * lists once, and routes every click to the optional AppointmentListener2 along with mPosition.
 * convert refreshes mPosition on each bind, then sets text and visibility from several inputs:
 * whether the poster is the logged-in user, online state, sex, post type, media and VIP epithet.
 * Once convert has set every view, it hands the holder to the listener's convert. getDrawable
 * builds the rounded anchor-tag background and keeps its corner radius in the radius field.
 */
package com.mirotro.a30seconds.adapter

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.DynamicData
import com.mirotro.a30seconds.databinding.ItemDynamicLayoutBinding
import com.mirotro.a30seconds.utils.DateUtil
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import java.util.ArrayList

class AppointmentManAdapter(data: MutableList<DynamicData>) :
    BaseQuickAdapter<DynamicData, AppointmentManAdapter.ViewHolderMan>(0, data) {
    /**
     * Every click handler and convert check this for null first, so with no listener the rows
     * still render but clicks do nothing.
     */
    var appointmentListener: AppointmentListener2? = null
    /**
     * JvmName is needed because the property's generated setter has the same JVM signature,
     * setAppointmentListener(AppointmentListener2?), and the two would clash without the rename.
     */
    @JvmName("appointmentListenerSet") fun setAppointmentListener(listener: AppointmentListener2?) { appointmentListener = listener }
    /**
     * Zero means the dimension has not been read yet; getDrawable loads dp_21 into it on first use
     * and reuses it afterwards.
     */
    var radius = 0f
    /**
     * The layout id 0 passed to the superclass is never inflated, because this override inflates
     * the view binding itself; attachToParent is false because RecyclerView attaches the row.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): ViewHolderMan {
        val mBinding = ItemDynamicLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderMan(mBinding)
    }

    override fun convert(holder: ViewHolderMan, item: DynamicData) {
        // indexOf returns the first element equal to item, so two equal items in data would both
        // report the first index to the listener callbacks.
        holder.mPosition = data.indexOf(item)
        // The divider item_hr is hidden only on the row at adapter position 0, which uses the
        // holder's position rather than mPosition.
        if (holder.adapterPosition == 0) {
            holder.setGone(R.id.item_hr, true)
        } else {
            holder.setGone(R.id.item_hr, false)
        }
        holder.binding.ivCollect.setImageResource(if (item.isFocus == 1) R.drawable.ic_like_on else R.drawable.ic_like_off)
        ImageLoaderUtil.loadCircle(context, item.headimg, holder.binding.ivAvatar, R.drawable.ic_placeholder_avatar)
        holder.binding.tvName.text = item.nickName
        holder.binding.tvDate.text = DateUtil.defaultFormat(item.createTime.toLong())
        // Both an empty city and the app's own no-location string fall back to the unknown-area
        // text.
        holder.binding.city.text =
            if (!TextUtils.isEmpty(item.city) && context.getString(R.string.app_no_location) != item.city) item.city else context.getString(
                R.string.app_unknow_area
            )
        holder.binding.tvAge.text = item.age
        // The else branch clears the icon, text and background so a recycled holder does not keep
        // the previous item's anchor tag.
        if (item.anchorInfo != null) {
            ImageLoaderUtil.load(context, item.anchorInfo.icon, holder.binding.icTag)
            holder.binding.tagValue.text = item.anchorInfo.title
            holder.binding.anchorTag.background = getDrawable(item.anchorInfo.baseColor)
        } else {
            holder.binding.icTag.setImageDrawable(null)
            holder.binding.tagValue.text = ""
            holder.binding.anchorTag.background = null
        }
        // Only "1" and "2" restyle these views; any other value leaves whatever styling the
        // recycled holder already had.
        if (item.sex == "1") {
            holder.binding.icSex.setImageResource(R.drawable.ic_man)
            holder.binding.llSex.setBackgroundResource(R.drawable.bg_men_sex)
            holder.binding.icXd.setImageResource(R.drawable.ic_xindong_blue)
            holder.binding.ivHeartbeat.setBackgroundResource(R.drawable.round_10_f7f7fd)
            holder.binding.tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_7B78FB))
        } else if (item.sex == "2") {
            holder.binding.icSex.setImageResource(R.drawable.ic_woman)
            holder.binding.llSex.setBackgroundResource(R.drawable.bg_women_sex)
            holder.binding.icXd.setImageResource(R.drawable.ic_xindong_value)
            holder.binding.ivHeartbeat.setBackgroundResource(R.drawable.round_10_fdf8f7)
            holder.binding.tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_FF4B92))
        }
        // Credit of 1000 or more is shown in thousands with one decimal, e.g. "2560" becomes 2.56,
        // formatted as "2.6k"; smaller values are shown as the raw string.
        holder.binding.tvValue.text =
            context.getString(
                R.string.app_heart_val2,
                if (!TextUtils.isEmpty(item.credit) && Integer.parseInt(item.credit) >= 1000) String.format(
                    "%.1f",
                    item.credit.toDouble() / 1000
                ) + "k" else item.credit
            )
        // The SkillAdapter cast works because ViewHolderMan's init installs one on skillRec;
        // convert only replaces its list.
        if (item.userSkillsList != null && item.userSkillsList.size > 0) {
            holder.binding.skillRec.visibility = View.VISIBLE
            val adapter = holder.binding.skillRec.adapter
            (adapter as SkillAdapter).setList(item.userSkillsList)
        } else {
            holder.binding.skillRec.visibility = View.GONE
        }
        // Type "3" posts show the tag block, and each choiceTime entry contributes its timing
        // string to the list passed to tagContainer.
        if ("3" == item.type) {
            holder.binding.llTag.visibility = View.VISIBLE
            val times: MutableList<String?> = ArrayList()
            if (item.choiceTime != null) {
                for (data in item.choiceTime) {
                    times.add(data.timing)
                }
            }
            //预约设置
            holder.binding.tagContainer.setData(item.wannaMeetList, item.skillsList, times)
        } else {
            holder.binding.llTag.visibility = View.GONE
        }
        // am is true when the poster is not the logged-in user; it shows the interaction buttons
        // for other people's posts, while ivDelete below appears only on the user's own posts.
        val am = item.userId != LoginHelper.getLoginInfo()?.id
        holder.binding.tvGreeting.visibility = if (am) View.VISIBLE else View.GONE
        holder.binding.ivCollect.visibility = if (am) View.VISIBLE else View.GONE
        holder.binding.flCall.visibility = if (am) View.VISIBLE else View.GONE
        holder.binding.menuBtn.visibility = if (am) View.VISIBLE else View.GONE

        holder.binding.ivDelete.visibility = if (item.userId ==LoginHelper.getLoginInfo()?.id) View.VISIBLE else View.GONE
        holder.binding.ivAuthed.visibility = if (item.isAnchor == 1) View.VISIBLE else View.GONE
        // The online branch runs after the visibility lines above, so it overrides greeting and
        // call visibility. When the poster is online, the call button stays visible for other
        // users' posts only if the poster or the viewer is an anchor. The cast requires ivCall's
        // drawable to be an AnimationDrawable.
        if (item.onlyOnline == 1) {
            holder.binding.online.visibility = View.VISIBLE
            holder.binding.tvGreeting.visibility = View.GONE
            val animationDrawable = holder.binding.ivCall.drawable as AnimationDrawable
            animationDrawable.start()
            if (item.userId != LoginHelper.getLoginInfo()?.id) {
                if (item.isAnchor == 1 || LoginHelper.isAnchor()) {
                    holder.binding.flCall.visibility = View.VISIBLE
                } else {
                    holder.binding.flCall.visibility = View.GONE
                }
            }
        } else {
            // When the poster is offline, the call animation stops and the call button is hidden
            // on other users' posts, but greeting is shown again.
            holder.binding.online.visibility = View.GONE
            holder.binding.tvGreeting.visibility = View.VISIBLE
            val animationDrawable = holder.binding.ivCall.drawable as AnimationDrawable
            animationDrawable.stop()
            if (item.userId != LoginHelper.getLoginInfo()?.id) {
                holder.binding.flCall.visibility = View.GONE
            }
        }
        if (TextUtils.isEmpty(item.title)) {
            holder.binding.desc.visibility = View.GONE
        } else {
            holder.binding.desc.visibility = View.VISIBLE
            holder.binding.desc.text = item.title
        }
        // A non-empty video hides the photo grid and loads the cover from the video address with
        // videoParameter appended, using corners of 3dp.
        if (!TextUtils.isEmpty(item.video)) {
            holder.binding.imageList.visibility = View.GONE
            holder.binding.videoPh.visibility = View.VISIBLE
            ImageLoaderUtil.loadRound(
                context,
                item.video + item.videoParameter,
                holder.binding.cover,
                DisplayUtil.dp2px(context, 3)
            )
        } else {
            // With no video, the photo grid is reused; DynamicPhotoAdapter was installed on
            // imageList in the holder's init.
            holder.binding.videoPh.visibility = View.GONE
            holder.binding.imageList.visibility = View.VISIBLE
            val adapter = holder.binding.imageList.adapter
            (adapter as DynamicPhotoAdapter).setList(item.photos)
        }
        // Likes and comment counts use the same thousands formatting as credit, e.g. "1500"
        // becomes "1.5k".
        holder.binding.starNum.text =
            if (!TextUtils.isEmpty(item.likeNum) && item.likeNum.toInt() >= 1000) String.format(
                "%.1f",
                item.likeNum.toDouble() / 1000
            ) + "k" else item.likeNum
        holder.binding.commentNum.text =
            if (!TextUtils.isEmpty(item.discussNum) && Integer.parseInt(item.discussNum) >= 1000) String.format(
                "%.1f",
                item.discussNum.toDouble() / 1000
            ) + "k" else item.discussNum
        holder.binding.ivStar.setImageResource(if (item.isApplaud == 1) R.drawable.ic_dynamic_liked else R.drawable.ic_dynamic_like)
        // A known epithet picks a matching VIP badge and avatar ring. An empty or unrecognised
        // epithet hides the badge and clears the ring so recycled rows lose old styling.
        if (TextUtils.isEmpty(item.epithet)) {
            holder.binding.icVip.visibility = View.GONE
            holder.binding.ivAvatar.setBackgroundResource(0)
        } else {
            holder.binding.icVip.visibility = View.VISIBLE
            when (item.epithet) {
                "三天" -> {
                    holder.binding.icVip.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m4))
                    holder.binding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip4)
                }

                "月度" -> {
                    holder.binding.icVip.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m))
                    holder.binding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip)
                }

                "季度" -> {
                    holder.binding.icVip.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m2))
                    holder.binding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip2)
                }

                "年度" -> {
                    holder.binding.icVip.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m3))
                    holder.binding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip3)
                }

                else -> {
                    holder.binding.icVip.visibility = View.GONE
                    holder.binding.ivAvatar.setBackgroundResource(0)
                }
            }
        }

        // The listener runs last, so anything it changes on the holder overrides the binding done
        // above.
        if (appointmentListener != null) {
            appointmentListener!!.convert(holder, item)
        }
    }

    /**
     * "#RRGGBB" gets a background with alpha 0x33 prefixed and a 1px stroke in the full colour,
     * e.g. "#FF4B92" gives background "#33FF4B92". "#AARRGGBB" is used for both fill and stroke.
     * Other lengths keep the fill at "#19162A". An empty colour or one without "#" leaves only the
     * rounded corners.
     */
    private fun getDrawable(color: String): Drawable {
        if (radius == 0f) radius = context.resources.getDimensionPixelSize(R.dimen.dp_21).toFloat()
        val drawable = GradientDrawable()
        drawable.cornerRadius = radius
        if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
            var bgColor = "#19162A"
            if (color.length == 7) {
                bgColor = color.replace("#", "#33")
            } else if (color.length == 9) {
                bgColor = color
            }
            var strokeColor = bgColor
            if (color.length >= 7) {
                strokeColor = color
            }
            drawable.setColor(Color.parseColor(bgColor))
            drawable.setStroke(1, Color.parseColor(strokeColor))
        }
        return drawable
    }

    /**
     * Does the same as the property setter but accepts only a non-null listener.
     */
    fun setAppointmentListener1(listener: AppointmentListener2) {
        appointmentListener = listener
    }

    /**
     * Inner so the click lambdas can read the adapter's context and current appointmentListener.
     */
    inner class ViewHolderMan(var binding: ItemDynamicLayoutBinding) : BaseViewHolder(binding.getRoot()) {
        /**
         * Written by convert on every bind and read by the click lambdas, so clicks report the
         * index of the item most recently bound to this holder.
         */
        var mPosition = 0
        val binding_2 get() = binding

        /**
         * Runs once per holder: the nested adapters and click listeners are created here, and
         * later binds only swap data.
         */
        init {
            binding.skillRec.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            val skillAdapter: SkillAdapter = SkillAdapter(R.layout.item_dynamic_skill, ArrayList())
            skillAdapter.showColor(true)
            binding.skillRec.setAdapter(skillAdapter)
            binding.imageList.setLayoutManager(GridLayoutManager(context, 3))
            val singlePhotoAdapter: DynamicPhotoAdapter = DynamicPhotoAdapter(ArrayList())
            binding.imageList.setAdapter(singlePhotoAdapter)
            // Reports both the feed row (mPosition) and the index of the tapped photo within that
            // row.
            singlePhotoAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
                if (appointmentListener != null) {
                    appointmentListener!!.onImageClick(mPosition, position)
                }
            })
            binding.ivAvatar.setOnClickListener(View.OnClickListener { if (appointmentListener != null) appointmentListener!!.userClick(mPosition) })
            binding.flCall.setOnClickListener(View.OnClickListener { if (appointmentListener != null) appointmentListener!!.onCall(mPosition) })
            binding.tvGreeting.setOnClickListener(View.OnClickListener { if (appointmentListener != null) appointmentListener!!.onGreeting(mPosition) })
            binding.menuBtn.setOnClickListener(View.OnClickListener { if (appointmentListener != null) appointmentListener!!.onMenuClick(mPosition) })
            binding.ivDelete.setOnClickListener(View.OnClickListener { if (appointmentListener != null) appointmentListener!!.onDelClick(mPosition) })
            binding.cover.setOnClickListener(View.OnClickListener { if (appointmentListener != null) appointmentListener!!.onVideoClick(mPosition) })
            // Star and collect also pass the binding so the listener can update this row's views
            // directly.
            binding.starBtn.setOnClickListener(View.OnClickListener { if (appointmentListener != null) appointmentListener!!.onStarClick(this.binding, mPosition) })
            binding.ivCollect.setOnClickListener(View.OnClickListener { if (appointmentListener != null) appointmentListener!!.onCollect(this.binding, mPosition) })
        }
    }

    /**
     * Callbacks identify rows by mPosition, the index into data, not by adapter position.
     */
    interface AppointmentListener2 {
        fun onMenuClick(position: Int)
        fun onImageClick(position: Int, imageIndex: Int)
        fun onVideoClick(position: Int)
        fun onStarClick(binding: ItemDynamicLayoutBinding, position: Int)
        fun userClick(position: Int)
        fun onGreeting(position: Int)
        fun onCall(position: Int)
        fun onCollect(binding: ItemDynamicLayoutBinding, position: Int)
        fun convert(holder: ViewHolderMan, item: DynamicData)
        fun onDelClick(position: Int)
    }
}
