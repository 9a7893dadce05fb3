/*
 * Fetches video and photo data through the API's video-photo call, passing an empty parameter map
 * and returning the response unchanged.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.UserVideoPhotoBean
import com.mirotro.a30seconds.net.NetworkService

/**
 * Description:获取视频和照片
 */
suspend fun getVoice(): BaseBean<UserVideoPhotoBean> {
    val map = HashMap<String, Any>()
    return NetworkService.api.getVideoPhoto(map)
}
