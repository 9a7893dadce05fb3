/*
 * Lists skill chips that can be reordered by dragging, through the DraggableModule the adapter
 * implements. Each chip gets a rounded outline and a translucent fill built from the item's
 * baseColor, plus its icon and name.
 */
package com.mirotro.a30seconds.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.SkillData
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import java.util.regex.Pattern

class PublishSkillAdapter(data: MutableList<SkillData>, val roundRadius: Int = 2) :
    BaseQuickAdapter<SkillData, BaseViewHolder>(R.layout.item_publish_skill, data),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: SkillData) {
        holder.getView<LinearLayout>(R.id.ll_skill).background = getDrawable(item.baseColor)
        val imageView: ImageView = holder.getView(R.id.iv_skill)
        ImageLoaderUtil.load(context, item.icon, imageView)
        holder.setText(R.id.tv_skill, item.name)
    }

    /**
     * An invalid color falls back to #f3f3f3. The stroke uses the color as given, 2 raw pixels
     * wide. The fill puts alpha 33 hex (about 20% opacity) in front of the RGB digits, e.g.
     * #ff8800 becomes #33ff8800, which parseColor reads as ARGB.
     */
    private fun getDrawable(color: String): Drawable {
        val color1: String = if (!isColor(color)) "#f3f3f3" else color

        val drawable = GradientDrawable()
        drawable.cornerRadius = DisplayUtil.dp2px(context, 12).toFloat()
        drawable.setStroke(2, Color.parseColor(color1))
        drawable.setColor(Color.parseColor(color1.replace("#", "#33")))

        return drawable
    }

    /**
     * Only # followed by exactly six hex digits passes. #RGB, #AARRGGBB and strings without # fall
     * back. This keeps the "#33" insertion always producing a valid eight-digit color.
     */
    private fun isColor(color: String): Boolean {
        val colorPattern = "^#([0-9a-fA-F]{6})$"
        return Pattern.matches(colorPattern, color)
    }

}
