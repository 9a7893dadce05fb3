/*
 * Builds each notice row as one styled string: the content text followed by the desc text, with
 * the desc part drawn in a highlight colour.
 */
package com.mirotro.a30seconds.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.CallPopBean

class GlobalNoticeAdapter(data: MutableList<CallPopBean>) :
    BaseQuickAdapter<CallPopBean, BaseViewHolder>(R.layout.item_global_notice, data),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: CallPopBean) {
        val tvBanner = holder.getView<TextView>(R.id.tv_notice)
        // A null desc is replaced by a run of ideographic spaces, and a null content by an empty
        // string.
        val marquee = (item.content
            ?: "") + (item.desc
            ?: "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000")

        val spannableString = SpannableString(marquee)
        // The span starts where content ends. For example, content "ab" with desc "cd" colours
        // only "cd", while a null content colours the whole text.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FDD934")),
            item.content?.length ?: 0,
            marquee.length,
            0
        )
        tvBanner.text = spannableString
    }

}
