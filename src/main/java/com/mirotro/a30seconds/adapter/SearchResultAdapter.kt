/*
 * Binds search results: a circular avatar and nickname. It also shows an online icon only when
 * onlyOnline is 1, and a status label only when isMatching is 1.
 */
package com.mirotro.a30seconds.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.PersonalDetailInfo
import com.mirotro.a30seconds.utils.ImageLoaderUtil

class SearchResultAdapter(list: ArrayList<PersonalDetailInfo>) :
    BaseQuickAdapter<PersonalDetailInfo, BaseViewHolder>(R.layout.item_search_result, list) {

    override fun convert(holder: BaseViewHolder, item: PersonalDetailInfo) {

        ImageLoaderUtil.loadCircle(context,item.headimg,holder.getView(R.id.iv_avatar))
       holder.setText(R.id.tv_name,item.nickName)

        // Any value other than 1, including 0, hides the view.
        holder.setGone(R.id.iv_online,item.onlyOnline !=1)
        holder.setGone(R.id.tv_status,item.isMatching !=1)
    }
}
