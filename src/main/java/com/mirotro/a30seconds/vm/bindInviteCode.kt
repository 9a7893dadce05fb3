/*
 * Wraps the invite code in a one-entry map under inviteCode and submits it to NetworkService.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

//绑定邀请码接口:
suspend fun bindInviteCode(inviteCode: String): BaseBean<Any> {
    val map = HashMap<String, Any>()
    map["inviteCode"] = inviteCode
    return NetworkService.api.bindInviteCode(map)
}
