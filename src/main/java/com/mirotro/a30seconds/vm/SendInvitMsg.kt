/*
 * Builds the parameter map for an invitation message and posts it through one API call; the two
 * overloads differ only in the keys and chatType value they send.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

/**
 * 发送邀约
 * @param userId 用户id
 * @param appointId 邀约id
 *
 */
suspend fun sendInvitMsg(userId: String,appointId: String): BaseBean<Map<String, String>> {
    return NetworkService.api.sendInvitMsg(
        HashMap<String, String>().apply {
            put("oppoUserId", userId)
            put("appointId", appointId)
            //（邀约）5
            put("chatType", "5")
        })
}

/**
 * Without an appointment, appointId and appointType are sent as empty strings and chatType is "3".
 */
suspend fun sendInvitMsg(userId: String): BaseBean<Map<String, String>> {
    val param = hashMapOf<String, String>()
    param["oppoUserId"] = userId
    param["appointId"] = ""
    param["appointType"] = ""
    param["chatType"] = "3"
    return NetworkService.api.sendInvitMsg(param)
}
