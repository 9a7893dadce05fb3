/*
 * Binds photo tiles for a user's album. If linkUrl, compressPath, id and path are all null, the
 * tile shows the placeholder drawable and its badges are hidden. Any other item loads a picture
 * with 7dp rounded corners. It then shows or hides the verification, audit, earnings and video
 * overlays based on the item's fields.
 */
package com.mirotro.a30seconds.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.UserMediaBean
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil

class PrivateAlbumAdapter(data: MutableList<UserMediaBean>) :
    BaseQuickAdapter<UserMediaBean, BaseViewHolder>(R.layout.item_private_album, data) {
    override fun convert(holder: BaseViewHolder, item: UserMediaBean) {
        val view: ImageView = holder.getView(R.id.iv_photo)
        // An item with none of these fields set has nothing to load, so it gets the local drawable
        // instead of a remote image.
        if (item.linkUrl == null && item.compressPath == null && item.id == null && item.path == null) {
            ImageLoaderUtil.loadRound(
                context,
                R.drawable.bg_private_more,
                view,
                DisplayUtil.dp2px(context, 7)
            )
            //是否实名认证
            holder.setGone(R.id.iv_authed, true)
            holder.setGone(R.id.group, true)
            holder.setGone(R.id.tv_verify, true)
            holder.setGone(R.id.group_failed, true)
        } else {

            // Null or empty linkUrl falls back to path, then to the local compressPath of a tile
            // still uploading. Type 2 items, which also show tv_video, get parameter appended to linkUrl.
            val url = if (item.linkUrl.isNullOrEmpty()) {
                // If linkUrl is null or empty, path or compressPath must be non-null here, or the
                // !! throws.
                item.path ?: item.compressPath!!
            } else {
                if (item.type == 2) {
                    item.linkUrl!! + item.parameter
                } else {
                    item.linkUrl!!
                }
            }
            // The corner radius is 7dp converted to pixels, the same as the placeholder branch
            // uses.
            ImageLoaderUtil.loadRound(
                context, url,
                view,
                DisplayUtil.dp2px(context, 7)
            )
            //是否实名认证 1已认证
            holder.setGone(R.id.iv_authed, !(item.isAuth == "1"))

            //审核状态 0待审核 1审核通过 2拒绝
            holder.setGone(R.id.group, item.isAudit != "1")
            // Both values are shown exactly as stored on the item, with no formatting.
            holder.setText(R.id.tv_browse, item.unlockNum)
            holder.setText(R.id.tv_diamond, item.income)

            // Null, empty or "0" (pending) shows tv_verify. "1" (approved) hides both status
            // views. "2" (rejected) shows group_failed. Any other value leaves both views as they
            // were when the recycled holder was last bound.
            when (item.isAudit) {
                null, "" -> {
                    holder.setGone(R.id.tv_verify, false)
                    holder.setGone(R.id.group_failed, true)
                }
                "0" -> {
                    holder.setGone(R.id.tv_verify, false)
                    holder.setGone(R.id.group_failed, true)
                }
                "1" -> {
                    holder.setGone(R.id.tv_verify, true)
                    holder.setGone(R.id.group_failed, true)
                }
                "2" -> {
                    holder.setGone(R.id.tv_verify, true)
                    holder.setGone(R.id.group_failed, false)
                }
            }

            holder.setGone(R.id.tv_video, item.type != 2)
        }
    }

}
