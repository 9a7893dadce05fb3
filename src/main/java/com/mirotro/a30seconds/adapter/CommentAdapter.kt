/*
 * Binds comment rows for a RecyclerView, showing each item's avatar, time and text. The title is
 * either the plain commenter name or, for a reply, two clickable names joined by "回复". Holders
 * come from view binding and attach their click listeners once; those listeners read the bound
 * position when tapped, while the name spans keep the position from the moment the row was bound.
 * Every tap goes to the single optional commentListener, so clicks do nothing until a listener is
 * assigned.
 */
package com.mirotro.a30seconds.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.CommentData
import com.mirotro.a30seconds.databinding.ItemCommentLayoutBinding
import com.mirotro.a30seconds.utils.DateUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil

/**
 * 评论列表adapter
 *
 */
class CommentAdapter(data: MutableList<CommentData>) :
    BaseQuickAdapter<CommentData, CommentAdapter.ItemViewHolder>(
        R.layout.item_comment_layout,
        data,
    ) {

    var commentListener: CommentListener? = null

    fun setCommentListener1(listener: CommentListener) {
        this.commentListener = listener
    }

    /**
     * Replaces the library's inflation from a layout id so the holder carries the generated
     * binding; layoutResId is not used here.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): ItemViewHolder {
        val binding =
            ItemCommentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun convert(holder: ItemViewHolder, item: CommentData) {
        // Kept on the holder so the edit and avatar listeners, attached once in init, report
        // whichever row is currently bound to it.
        holder.mPosition = getItemPosition(item)
        ImageLoaderUtil.load(context, item.headimg, holder.binding.headImg, R.drawable.ic_placeholder_avatar)
        // An empty or "0" replyDissId marks a top-level comment; any other value makes the row a
        // reply.
        if (TextUtils.isEmpty(item.replyDissId) || item.replyDissId == "0") {
            holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            holder.binding.title.text = item.nickName
        } else {
            // The grey base color shows only on the "回复" joiner, because the name spans repaint
            // their own text dark in updateDrawState.
            holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(nickNameSpan(item.nickName, holder.mPosition))
            spannableStringBuilder.append("回复")
            spannableStringBuilder.append(nickNameSpan(item.replyName, holder.mPosition))
            holder.binding.title.text = spannableStringBuilder
            // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpan
            // objects.
            holder.binding.title.movementMethod = LinkMovementMethod.getInstance()
        }
        holder.binding.time.text = DateUtil.defaultFormat(item.createTime.toLong())
        holder.binding.content.text = item.content
    }

    inner class ItemViewHolder(var binding: ItemCommentLayoutBinding) :
        BaseViewHolder(binding.root) {

        var mPosition : Int = 0

        init {
            binding.edit.setOnClickListener {
                commentListener?.onEditClick(mPosition)
            }
            binding.headImg.setOnClickListener {
                // Reads userId from data when tapped, so mPosition must still be a valid index
                // into the current list.
                commentListener?.onHeadClick(data[mPosition].userId)
            }
        }
    }

    interface CommentListener {
        fun onEditClick(position: Int)
        fun onHeadClick(userId: String)
        fun onNicknameClick(userId: String, position: Int)
    }

    /**
     * Wraps one name in a span that reports a user id plus the bound row. The id is chosen by
     * comparing the span text with the row's nickName: a match gives userId, otherwise
     * replyUserId. For example, tapping B in "A回复B" yields replyUserId.
     */
    private fun nickNameSpan(text: String, position: Int): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    (view as TextView).highlightColor = Color.GRAY
                    val dynamicListBean = data[position]
                    commentListener?.onNicknameClick(
                        if (dynamicListBean.nickName == text) {
                            dynamicListBean.userId
                        } else {
                            dynamicListBean.replyUserId
                        },
                        position,
                    )
                }

                // Keeps the names dark, with no underline and no shadow, instead of the default
                // link styling.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, R.color.color_333333)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            },
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannableString
    }
}
