/*
 * Shows the picked feedback images in a draggable grid, where an entry with an empty path stands
 * for the add-picture slot. Each bind loads either the picture or a camera icon with 5 dp rounded
 * corners. It also wires the delete button to the single stored listener, which either
 * setOnItemChildClick overload replaces.
 */
package com.mirotro.a30seconds.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil

class FeedBackAdapter(data: MutableList<LocalMedia>) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_feed_back, data),
    DraggableModule {
    private var mOnItemChildClickListener: OnItemChildClickListener? = null
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val ivAddPic = holder.getView<ImageView>(R.id.iv_add_pic)
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
        if (!item.path.isNullOrEmpty()) {
            ImageLoaderUtil.loadRound(
                context, item.path,
                ivAddPic,
                DisplayUtil.dp2px(context, 5)
            )
        } else {
            ImageLoaderUtil.loadRound(
                context, R.drawable.ic_camera_add,
                ivAddPic,
                DisplayUtil.dp2px(context, 5)
            )
        }

        // The delete button hides only for a null path. An empty but non-null path shows the
        // camera icon and still shows delete.
        ivDelete.visibility = if (item.path == null) View.GONE else View.VISIBLE
        ivDelete.setOnClickListener {
            // layoutPosition is read when the click happens, not at bind time, so it reflects
            // moves from dragging once layout has run.
            mOnItemChildClickListener?.onItemChildClick(it, holder.layoutPosition)
        }
    }
    /**
     * Stores the listener as given; a later call to either overload replaces it.
     */
    fun setOnItemChildClick(listener: OnItemChildClickListener) {
        mOnItemChildClickListener = listener
    }
    interface OnItemChildClickListener {
        fun onItemChildClick(
            view: View,
            position: Int
        )
    }
    /**
     * Lambda form of the setter, wrapped into a listener object.
     */
    fun setOnItemChildClick(action: (view: View, position: Int) -> Unit) {
        mOnItemChildClickListener = object : OnItemChildClickListener {
            override fun onItemChildClick(
                view: View,
                position: Int
            ) {
                action(view, position)
            }
        }
    }
}
