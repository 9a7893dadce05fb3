/*
 * Fetches the current user's info from the shared API, sending an empty parameter map.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.LoginBean
import com.mirotro.a30seconds.net.NetworkService

suspend fun getUserInfo(): BaseBean<LoginBean> =
    NetworkService.api.getUserInfo(hashMapOf<String, Any>())
