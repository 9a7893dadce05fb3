/*
 * Puts the type into a one-entry request map and returns the BannerData list that getBanner sends
 * back.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BannerData
import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

//获取轮播图接口:
suspend fun getBannerData(type: Int): BaseBean<List<BannerData>> {
    val map = HashMap<String, Any>()
    map["type"] = type
    return NetworkService.api.getBanner(map)
}
