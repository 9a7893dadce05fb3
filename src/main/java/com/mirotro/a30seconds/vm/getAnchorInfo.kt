/*
 * Passes the uid straight to the anchor-info endpoint and returns a UserLevel wrapped in BaseBean.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.UserLevel
import com.mirotro.a30seconds.net.NetworkService

suspend fun getAnchorInfo(uid: String): BaseBean<UserLevel> {
    return NetworkService.api.getAnchorInfo(uid)
}
