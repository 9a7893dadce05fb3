/*
 * Shows the photos or the single video of a post as small rounded thumbnails inside the publish
 * item's grid. Type 1 means photos: tapping one opens the photo browser with the full list and the
 * tapped position. Any other type means video: tapping opens the video browser with the URL cut at
 * its first '?', and the play icon is shown only for type 2. Cells are 160dp when the list holds
 * one entry and 90dp otherwise.
 */
package com.mirotro.a30seconds.adapter

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.PhotoBrowseActivity
import com.mirotro.a30seconds.activity.VideoBrowseActivity
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil

class MinePublishAlbumAdapter(data: MutableList<String>, val type: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mine_publish_album, data) {
    override fun convert(holder: BaseViewHolder, item: String) {

        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        // An empty URL gets a placeholder image and its click listener is cleared, so a recycled
        // cell does not open the previous entry.
        if (item.isNotEmpty()) {
            ImageLoaderUtil.loadRound(context, item, ivCover, DisplayUtil.dp2px(context, 3))
            //大图
            ivCover.setOnClickListener {
                if (type != 1) {
                    // 去掉地址里的参数部分
                    val queryStart = item.indexOf("?")
                    // Everything from the first '?' on is dropped, e.g. "v.mp4?w=1" opens as
                    // "v.mp4".
                    val substring = if (queryStart >= 0) item.substring(0, queryStart) else item
                    context.startActivity(
                        Intent(context, VideoBrowseActivity::class.java).putExtra(
                            "video_data",
                            arrayListOf(substring)
                        )
                    )
                } else {
                    // The adapter's own list is passed as an ArrayList extra together with
                    // layoutPosition, so the browser can start at the tapped photo.
                    context.startActivity(
                        Intent(context, PhotoBrowseActivity::class.java).putExtra(
                            "photodata",
                            data as ArrayList<String>
                        ).putExtra("index", holder.layoutPosition)
                    )
                }
                val activity: Activity? = AppManager.getAppManager().currentActivity()
                // Passing 0 and 0 right after starting the browser suppresses the activity
                // transition animation for the current activity.
                activity?.overridePendingTransition(0, 0)
            }
        } else {
            ImageLoaderUtil.loadRound(context, R.drawable.ic_list_photo_ph, ivCover, DisplayUtil.dp2px(context, 3))
            ivCover.setOnClickListener(null)
        }
        holder.setGone(R.id.iv_video_play, this.type != 2)
        val clRoot = holder.getView<ConstraintLayout>(R.id.cl_root)
        val params = clRoot.layoutParams
        // A single thumbnail gets the larger 160dp square; two or more use 90dp so they fit the
        // three-column grid.
        if (data.size == 1) {
            params.width = DisplayUtil.dp2px(context, 160)
            params.height = DisplayUtil.dp2px(context, 160)
        } else {
            params.width = DisplayUtil.dp2px(context, 90)
            params.height = DisplayUtil.dp2px(context, 90)
        }
        clRoot.layoutParams = params

    }
}
