/*
 * Older ListView version of the comment row binding. getView reuses a recycled row through the
 * holder stored in its tag, then fills the avatar, title, time and content. The holder's edit
 * button reports the row position to commentListener. Reply titles are built as plain concatenated
 * text, so the names are not clickable here.
 */
package com.mirotro.a30seconds.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.CommentData
import com.mirotro.a30seconds.utils.DateUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil

/**
 * 评论列表adapter
 *
 */
@Deprecated("please move CommentAdapter")
class CommentListAdapter(var context: Context, var data: List<CommentData>) : BaseAdapter() {

    val layoutInflater: LayoutInflater
    var itemView: View? = null
    var commentListener: CommentListener? = null

    fun setCommentListener1(listener: CommentListener) {
        this.commentListener = listener
    }

    init {
        layoutInflater = LayoutInflater.from(this.context)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    /**
     * Row ids are simply positions, so an id follows the slot rather than the comment when the
     * data changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val data = data[position]
        val view: View
        val holder: ViewHolder
        // The first use of a row inflates it and stores the holder in its tag. A recycled
        // convertView hands back that holder, so findViewById runs only once per row.
        if (null == convertView) {
            view = layoutInflater.inflate(R.layout.item_comment_layout, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }

        // Refreshed on every bind so the edit listener, attached once when the holder was built,
        // reports the row shown now.
        holder.position = position
        ImageLoaderUtil.load(context, data.headimg, holder.headImage, R.drawable.ic_placeholder_avatar)
        // Same rule as the recycler adapter: a non-empty replyDissId other than "0" gives a title
        // of the form "nickName回复replyName".
        holder.title.text = if (!TextUtils.isEmpty(data.replyDissId) && data.replyDissId != "0")
            data.nickName + "回复" + data.replyName
        else
            data.nickName

        holder.time.text = DateUtil.defaultFormat(data.createTime.toLong())
        holder.content.text = data.content

        return view
    }

    interface CommentListener {
        fun onEditClick(position: Int)
    }

    private inner class ViewHolder(var view: View) {

        var position: Int = 0
        var headImage: ImageFilterView = view.findViewById(R.id.head_img)
        var title: TextView = view.findViewById(R.id.title)
        var time: TextView = view.findViewById(R.id.time)
        var content: TextView = view.findViewById(R.id.content)
        var edit: ImageView = view.findViewById(R.id.edit)

        init {
            edit.setOnClickListener { commentListener?.onEditClick(position) }
        }
    }
}
