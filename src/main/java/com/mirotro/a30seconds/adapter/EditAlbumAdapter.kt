/*
 * Shows picked media as rounded thumbnails in a drag-reorderable grid, where an entry with no path
 * acts as the add-photo slot. convert binds the image and the delete icon. onMove reorders the
 * backing list; when the first position is involved, it sends a "delete" payload so the
 * payload-aware onBindViewHolder refreshes only that icon. Delete clicks go to the lambda
 * registered with setOnItemChildClick. Nothing is forwarded until that lambda is set.
 */
package com.mirotro.a30seconds.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.ItemTouchCallBack
import java.util.Collections

class EditAlbumAdapter(data: MutableList<LocalMedia>) : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_album_edit, data), ItemTouchCallBack.OnItemTouchListener {

    private var mOnItemChildClickListener: OnItemChildClickListener? = null
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val iv = holder.getView<ImageView>(R.id.iv_add_pic)
        val delete = holder.getView<ImageView>(R.id.iv_delete)
        // An item with no path is the add slot and shows the camera icon; a non-null cutPath takes
        // precedence over path.
        if (item.path != null) {
            if (item.cutPath != null) {
                ImageLoaderUtil.loadRound(context,item.getCutPath(),iv,DisplayUtil.dp2px(context, 5), R.drawable.bg_round_7_placeholder);
            } else {
                ImageLoaderUtil.loadRound(context,item.getPath(),iv,DisplayUtil.dp2px(context, 5), R.drawable.bg_round_7_placeholder);
            }
        } else {
            ImageLoaderUtil.loadRound(context, R.drawable.ic_camera_add, iv, DisplayUtil.dp2px(context, 5), R.drawable.bg_round_7_placeholder)
        }
        // The delete icon stays hidden on the first cell and on the add slot.
        val isDelete = holder.layoutPosition == 0 || item.path == null
        delete.visibility = if (isDelete) View.GONE else View.VISIBLE
        delete.setOnClickListener { view ->
            if (mOnItemChildClickListener != null) {
                // layoutPosition is read at click time, so the index reflects any reordering since
                // the cell was bound.
                mOnItemChildClickListener!!.onItemChildClick(view, holder.layoutPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full bind. Any payload, such as the "delete" string sent from
        // onMove, only recomputes delete-icon visibility.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val payload = payloads[0] as String
            val isDelete = holder.layoutPosition == 0 || data[position].path == null
            holder.setGone(R.id.iv_delete, isDelete)
        }
    }

    fun setOnItemChildClick(action: (View, Int) -> Unit) {
        mOnItemChildClickListener = object : OnItemChildClickListener {
            override fun onItemChildClick(view: View, position: Int) {
                action.invoke(view, position)
            }
        }
    }

    override fun onMove(fromPosition: Int, toPosition: Int) {
        // Moves onto or off the add slot are ignored, which keeps that slot in place.
        if (data[fromPosition].path == null || data[toPosition].path == null) return
        // Adjacent swaps shift the whole range: moving 1 to 3 swaps (1,2) then (2,3), so the item
        // lands at 3 and the two items it passed each move up one.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(data, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        // Position 0 hides its delete icon, so both ends are rebound with a payload to recompute
        // visibility after a move into or out of it.
        if (fromPosition == 0 || toPosition == 0) {
            notifyItemChanged(fromPosition, "delete")
            notifyItemChanged(toPosition, "delete")
        }
    }

    override fun onSwiped(position: Int) {
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(view: View, position: Int)
    }
}
