/*
 * Banner entry implementing XBanner's BaseBannerInfo, returning imageUrl as the banner image and
 * title as its caption text.
 */
package com.mirotro.a30seconds.bean

import com.stx.xhb.androidx.entity.BaseBannerInfo

data class BannerData(
    val title: String,
    val id: String,
    val imageUrl: String,
    val targetUrl: String,
) : BaseBannerInfo {
    override fun getXBannerUrl(): Any {
        return imageUrl
    }

    override fun getXBannerTitle() = title ?:""

}
