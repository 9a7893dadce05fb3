/*
 * Builds a string map with the opposite user ID, the appointment ID and chat type "2", then awaits
 * the API's sendInvitMsg call and returns its bean unchanged.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

/**
 * 发送邀请消息
 * oppoUserId	主角用户ID
 * appointId	约会ID
 * chatType	聊天类型
 */
suspend fun sendInvitMsgBlock(userId: String, appointId: String): BaseBean<Map<String, String>> {
    val delRequestMap = HashMap<String, String>()
    delRequestMap["oppoUserId"] = userId
    delRequestMap["appointId"] = appointId
    delRequestMap["chatType"] = "2"
    return NetworkService.api.sendInvitMsg(delRequestMap)
}
