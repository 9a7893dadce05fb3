/*
 * Binds video tiles for a private gallery. If linkUrl, path and id are all null, the tile shows
 * the placeholder drawable and its status views are hidden. Otherwise the cover image comes from
 * images, falling back to path, and loads with 7dp corners. Audit status, unlock count, income and
 * the layer overlay are only set when LoginHelper.isWoman() is true. For anyone else these views
 * are left untouched.
 */
package com.mirotro.a30seconds.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.VideoBean
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper

class PrivateVideoAdapter(data: MutableList<VideoBean>) :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_private_video,data){
    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        val view1 : ImageView = holder.getView(R.id.iv_cover)
        if (item.linkUrl == null && item.path == null && item.id == null) {
            ImageLoaderUtil.loadRound2(
                context,
                R.drawable.bg_private_more,
                view1,
                DisplayUtil.dp2px(context, 7)
            )
            holder.setGone(R.id.group, true)
            holder.setGone(R.id.tv_verify, true)
            holder.setGone(R.id.group_failed, true)
        }else{
            // images is preferred over path as the cover source.
            val url = item.images ?: item.path
            ImageLoaderUtil.loadRound2(context, url, view1, DisplayUtil.dp2px(context, 7))

            if (LoginHelper.isWoman()){

                // Here group is toggled as well: it shows only for "1", while tv_verify is hidden.
                // "2" shows only group_failed. Null, empty or "0" show only tv_verify. Any other
                // value changes none of the three views.
                when (item.isAudit) {
                    null, "" -> {
                        holder.setGone(R.id.tv_verify, false)
                        holder.setGone(R.id.group, true)
                        holder.setGone(R.id.group_failed, true)
                    }
                    "0" -> {
                        holder.setGone(R.id.tv_verify, false)
                        holder.setGone(R.id.group, true)
                        holder.setGone(R.id.group_failed, true)
                    }
                    "1" -> {
                        holder.setGone(R.id.tv_verify, true)
                        holder.setGone(R.id.group_failed, true)
                        holder.setGone(R.id.group, false)
                    }
                    "2" -> {
                        holder.setGone(R.id.tv_verify, true)
                        holder.setGone(R.id.group_failed, false)
                        holder.setGone(R.id.group, true)
                    }
                }

                holder.setText(R.id.tv_browse, item.unlockNum)
                holder.setText(R.id.tv_diamond, item.income)

                // layer is visible only for approved ("1") items, so it matches group above.
                holder.setGone(R.id.layer, item.isAudit != "1")
            }
        }
    }
}
