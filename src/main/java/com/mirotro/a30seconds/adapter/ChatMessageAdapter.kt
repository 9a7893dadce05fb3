/*
 * Renders each chat message as a single coloured line, choosing the colour by sender. The three
 * cases are the logged-in user, another user with an id, and a sender whose id is empty.
 * DraggableModule enables the library's drag support for this list.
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
import com.mirotro.a30seconds.bean.MessageBean
import com.mirotro.a30seconds.utils.LoginHelper

class ChatMessageAdapter(data: MutableList<MessageBean>) :
    BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_chat_message, data), DraggableModule {

    override fun convert(holder: BaseViewHolder, item: MessageBean) {

        val textView = holder.getView<TextView>(R.id.tv_message)
        // Compares the sender id with the logged-in user's id. getLoginInfo must return non-null
        // here, or the !! throws.
        if (item.obj.id == LoginHelper.getLoginInfo()!!.id) {
            // Own messages use the fixed prefix "我：", and only that prefix, colon included, is
            // coloured.
            val msg = "我：${item.content}"
            val spannable = SpannableString(msg)
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#E2CCFF")),
                0,
                msg.indexOf("：") + 1,
                0
            )
            textView.text = spannable
        } else {
            // Other users' lines colour their name and the colon. A sender with an empty id has
            // the whole line coloured instead.
            if (item.obj.id != "") {
                val msg = item.obj.name + "：" + item.content
                val spannable = SpannableString(msg)
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#CCEFFF")),
                    0,
                    msg.indexOf("：") + 1,
                    0
                )
                textView.text = spannable
            } else {
                val msg = item.obj.name + "：" + item.content
                val spannable = SpannableString(msg)
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFDE2")),
                    0,
                    msg.length,
                    0
                )
                textView.text = spannable
            }
        }
    }
}
