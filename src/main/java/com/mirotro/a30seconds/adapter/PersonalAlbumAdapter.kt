/*
 * Binds a user's photos and videos into album tiles. Media the logged-in user neither owns nor has
 * unlocked shows a blurred copy and an unlock price; the rest shows the plain rounded image.
 * Prices come from unLockConfig, which callers set with setUnLockConfig before binding.
 */
package com.mirotro.a30seconds.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.CallConfigBean
import com.mirotro.a30seconds.bean.UserMediaBean
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.MySQLiteUtil

class PersonalAlbumAdapter(data: MutableList<UserMediaBean>)
    : BaseQuickAdapter<UserMediaBean, BaseViewHolder>(R.layout.item_personal_album, data) {
    var unLockConfig: CallConfigBean? = null
    /**
     * JvmName avoids a JVM signature clash with the setter Kotlin generates for the unLockConfig
     * property, which has the same name and parameter.
     */
    @JvmName("unLockConfigSet") fun setUnLockConfig(config: CallConfigBean?) { unLockConfig = config }
    override fun convert(holder: BaseViewHolder, item: UserMediaBean) {
        val ivPhoto = holder.getView<ImageView>(R.id.iv_photo)
        val ivBlur = holder.getView<ImageView>(R.id.iv_photo_blur)
        var url = ""
        // The local unlock record is queried only while the item is still locked; a true result is
        // written into the item, so later binds skip the lookup.
        if (!item.unlock) {
            val query = MySQLiteUtil.query(LoginHelper.getLoginInfo()!!.id, item.id!!)
            item.setUnlock(query)
        }
        // Type 2 is video, whose URL is linkUrl with parameter appended; every other type uses
        // linkUrl alone.
        if (item.type == 2) {// 视频
            // With a null unLockConfig, the price passed into the format string is null.
            holder.setText(R.id.tv_unlock, context.getString(R.string.app_user_gold_cost, unLockConfig?.unlockVideo))
            url = item.linkUrl!! + item.parameter
        } else {
            holder.setText(R.id.tv_unlock, context.getString(R.string.app_user_gold_cost, unLockConfig?.unlockPictures))
            url = item.linkUrl!!
        }
        // The blur layer and the price label are hidden when the item is unlocked or belongs to
        // the logged-in user.
        holder.setGone(R.id.iv_photo_blur, item.unlock || item.userId == LoginHelper.getLoginInfo()!!.id)
        holder.setGone(R.id.tv_unlock, item.unlock || item.userId == LoginHelper.getLoginInfo()!!.id)
        if (!item.unlock && item.userId != LoginHelper.getLoginInfo()!!.id)
            ImageLoaderUtil.loadBlur2(context, url, ivBlur, DisplayUtil.dp2px(context, 7))
        holder.setGone(R.id.iv_photo, !item.unlock)
        ImageLoaderUtil.loadRound2(context, url, ivPhoto, DisplayUtil.dp2px(context, 7))
        // The verified badge shows only when isAuth() returns "1"; the video marker shows only for
        // type 2.
        holder.setGone(R.id.iv_authed, if (item.isAuth() == "1") false else true)
        holder.setGone(R.id.tv_video, if (item.type == 2) false else true)
    }
}
