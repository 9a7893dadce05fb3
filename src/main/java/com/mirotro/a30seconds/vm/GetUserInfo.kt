/*
 * Fetches the current user's info from the network API, sending a parameter map that is always
 * empty when built here.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.LoginBean
import com.mirotro.a30seconds.net.NetworkService

/**
 * Description:用户信息
 */
suspend fun getUserInfo(): BaseBean<LoginBean> {
    val map = HashMap<String, Any>()
    return NetworkService.api.getUserInfo(map)
}
