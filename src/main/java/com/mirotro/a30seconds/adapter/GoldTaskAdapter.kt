/*
 * Binds task rows: a title, a reward, an optional label and an action button whose text,
 * background and colours depend on the task state. Tasks of type 3 get their own row background,
 * white title and reward text, and a separate button style in the states that check type.
 */
package com.mirotro.a30seconds.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.TaskBean

class GoldTaskAdapter(data: MutableList<TaskBean>) :
    BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_gold_task, data) {
    override fun convert(holder: BaseViewHolder, item: TaskBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_num, "+" + item.reward.toString())
        // setGone(false) shows the label, and an empty label removes it from the layout.
        if (!TextUtils.isEmpty(item.label)) {
            holder.setGone(R.id.label, false)
            holder.setText(R.id.label, item.label)
        } else {
            holder.setGone(R.id.label, true)
        }
        // The background and both text colours are chosen in both branches, so a reused row never
        // keeps the type 3 look.
        holder.setBackgroundResource(
            R.id.container,
            if (item.type == 3) R.drawable.shape_vip_task_bg else R.drawable.round_6_task
        )
        holder.setTextColor(
            R.id.tv_title, if (item.type == 3) Color.WHITE else ContextCompat.getColor(
                context, R.color.color_333333
            )
        )
        holder.setTextColor(
            R.id.tv_num, if (item.type == 3) Color.WHITE else ContextCompat.getColor(
                context, R.color.color_333333
            )
        )
        val tvAction = holder.getView<TextView>(R.id.action)
        // States 0, 1 and 2 set the button to "领取", "已领取" and "去完成". State 1 looks the same for
        // every type, while states 0 and 2 pick the background and text colour by whether type is
        // 3.
        when (item.state) {
            0 -> {
                // In state 0 type 3 gets the white button with E7BC85 text, the other types white text.
                tvAction.setBackgroundResource(if (item.type == 3) R.drawable.round_white_btn else R.drawable.shape_get_btn_bg)
                tvAction.setText("领取")
                if (item.type != 3) {
                    tvAction.setTextColor(
                        ContextCompat.getColor(
                            tvAction.context,
                            R.color.white
                        )
                    )
                } else {
                    tvAction.setTextColor(
                        ContextCompat.getColor(
                            tvAction.context,
                            R.color.color_E7BC85
                        )
                    )
                }

            }
            1 -> {
                tvAction.setBackgroundResource(R.drawable.round_16_dadada)
                tvAction.setText(
                    "已领取"
                )
                tvAction.setTextColor(
                    ContextCompat.getColor(
                        tvAction.context,
                        R.color.white_20
                    )
                )
            }
            2 -> {
                // For type 3 the button gets the round_stroke_16_e7bc85 background and
                // color_E7BC85 text; other types get round_16_aa66f5 with color_AA66F5 text.
                tvAction.setBackgroundResource(if (item.type == 3) R.drawable.round_stroke_16_e7bc85 else R.drawable.round_16_aa66f5)
                tvAction.setText(
                    "去完成"
                )
                tvAction.setTextColor(
                    ContextCompat.getColor(
                        tvAction.context,
                        if (item.type != 3) R.color.color_AA66F5 else R.color.color_E7BC85
                    )
                )
            }
            else -> {}
        }
    }
}
