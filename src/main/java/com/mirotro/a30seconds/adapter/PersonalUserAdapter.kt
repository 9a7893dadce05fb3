/*
 * Binds user profile cards with head image, a tag, name, distance, a call or say-hi button, online
 * indicator and gender icon. type, fixed at construction, turns on a second mode (type 1) that
 * adds a focus star and moves the online mark beside the name. The payload overload of
 * onBindViewHolder lets callers refresh only the star through a partial notify. Anchor tags get a
 * rounded drawable generated from the anchor's color string, and DraggableModule opts the adapter
 * into BaseQuickAdapter's drag support.
 */
package com.mirotro.a30seconds.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.PersonalDetailInfo
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import java.util.regex.Pattern

class PersonalUserAdapter(data: MutableList<PersonalDetailInfo>, val type: Int = 0)
    : BaseQuickAdapter<PersonalDetailInfo, BaseViewHolder>(R.layout.item_match_recommend, data), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: PersonalDetailInfo) {
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        ImageLoaderUtil.loadRound(context, item.headimg, ivHead, DisplayUtil.dp2px(context, 3))
        val llTag = holder.getView<LinearLayout>(R.id.ll_tag)
        // The layout's own tag background is kept once so the newcomer tag can show it again.
        if (llTag.getTag(R.id.ll_tag) == null) llTag.setTag(R.id.ll_tag, llTag.background ?: Any())
        val ivTag = holder.getView<ImageView>(R.id.iv_tag)
        val anchor = item.anchorInfo
        // An anchor tag with a non-empty id takes precedence over the newcomer tag; with neither,
        // the tag row is hidden.
        if (anchor != null && !anchor.id.isNullOrEmpty()) {
            llTag.visibility = View.VISIBLE
            ivTag.visibility = View.VISIBLE
            llTag.background = getDrawable(anchor.baseColor)
            holder.setText(R.id.tv_tag, anchor.title)
            ImageLoaderUtil.load(context, anchor.icon, ivTag)
        } else if (item.isNewer() == "1") {
            llTag.visibility = View.VISIBLE
            ivTag.visibility = View.GONE
            llTag.background = llTag.getTag(R.id.ll_tag) as? Drawable
            holder.setText(R.id.tv_tag, context.getString(R.string.app_user_mx))
        } else {
            llTag.visibility = View.GONE
        }
        holder.setText(R.id.tv_name, item.nickName)
        val distance = item.distance
        // Distance is divided by 1000 before the km suffix. Example: "1534" shows "<1.53km". A
        // null, empty or zero distance shows the unknown-area string.
        val str = if (distance.isNullOrEmpty() || distance.toDouble() == 0.0) context.getString(R.string.app_unknow_area) else "<" + String.format("%.2f", (distance.toDouble() / 1000)) + "km"
        holder.setText(R.id.tv_distance, str)

        val ivCall = holder.getView<ImageView>(R.id.iv_call)
        val ivSayHi = holder.getView<ImageView>(R.id.iv_say_hi)
        // The layout must give iv_call an AnimationDrawable, or this cast fails.
        val animaDrawable = ivCall.drawable as AnimationDrawable
        // The logged-in user's own card shows neither button.
        if (item.id == LoginHelper.getLoginInfo()!!.id) {
            ivCall.visibility = View.GONE
            ivSayHi.visibility = View.GONE
        } else {
            // Call shows only when the user is online and either side is an anchor. Otherwise
            // say-hi shows, and the animation is stopped so a recycled row does not keep
            // animating.
            if (item.onlyOnline == 1 && (item.isAnchor() == 1 || LoginHelper.isAnchor())) {
                ivCall.visibility = View.VISIBLE
                ivSayHi.visibility = View.GONE
                animaDrawable.start()
            } else {
                ivCall.visibility = View.GONE
                ivSayHi.visibility = View.VISIBLE
                animaDrawable.stop()
            }
        }
        // The online dot is hidden when offline, and always in type 1 mode, where online status is
        // shown as the drawable beside the name instead.
        holder.setGone(R.id.iv_online, item.onlyOnline != 1 || type == 1)
        val ivGender = holder.getView<ImageView>(R.id.iv_gender)
        // Only "2" selects the woman icon; any other value, null included, gets the man icon.
        if (item.sex == "2") {
            ivGender.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_woman))
            ivGender.setBackgroundResource(R.drawable.circle_info_woman)
        } else {
            ivGender.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_man))
            ivGender.setBackgroundResource(R.drawable.circle_info_man)
        }
        val ivStar = holder.getView<ImageView>(R.id.iv_star)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        if (type == 1) {
            ivStar.visibility = View.VISIBLE
            if (item.isFocus() == 1 || item.isFocus() == 0) {
                ivStar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_mark))
            } else {
                ivStar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_mark_un))
            }
            if (item.onlyOnline == 1) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_online)
                // setCompoundDrawables draws only within the drawable's bounds, so they are set
                // here, in pixels.
                drawable!!.setBounds(0, 0, 24, 24)
                tvName.setCompoundDrawables(drawable, null, null, null)
            } else {
                tvName.setCompoundDrawables(null, null, null, null)
            }
        } else {
            ivStar.visibility = View.GONE
            tvName.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * An empty payload list means a full bind. Otherwise only the first payload is read, as an
     * Int: 1 shows the filled star and any other value the unmarked one, with every other view
     * left as it was.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val ivStar = holder.getView<ImageView>(R.id.iv_star)
            if (payloads.get(0) as Int == 1) {
                ivStar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_mark))
            } else {
                ivStar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_mark_un))
            }
        }
    }

    /**
     * A color failing isColor falls back to a fixed blue. The stroke is 1dp in the full color and
     * the fill is the same color with B3 alpha inserted. Example: "#FF8800" becomes "#B3FF8800",
     * about 70% opacity.
     */
    private fun getDrawable(color: String): Drawable? {
        val baseColor = if (!isColor(color)) "#96DCFF" else color
        val shape = GradientDrawable()
        shape.cornerRadius = DisplayUtil.dp2px(context, 12).toFloat()
        shape.setStroke(DisplayUtil.dp2px(context, 1), Color.parseColor(baseColor))
        shape.setColor(Color.parseColor(baseColor.replace("#", "#B3")))
        return shape
    }

    private fun isColor(color: String): Boolean {
        // Only six-digit #RRGGBB passes, so "#FFF" or an eight-digit value falls back to the
        // default. This keeps the alpha insertion always producing a valid eight-digit ARGB
        // string.
        return Pattern.matches("^#([0-9a-fA-F]{6})$", color)
    }
}
