/*
 * Passes the user info map straight to the API and returns the untyped wrapped response.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

import java.util.HashMap

suspend fun setUserInfo(param: HashMap<String, Any>): BaseBean<Any> {
    return NetworkService.api.setUserInfo(param)
}
