package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

suspend fun sendInvitMsg(userId: String): BaseBean<Map<String, String>> {
    // Only the target user varies; appointId and appointType always go empty, chatType "3".
    val param = hashMapOf<String, String>()
    param["oppoUserId"] = userId
    param["appointId"] = ""
    param["appointType"] = ""
    param["chatType"] = "3"
    return NetworkService.api.sendInvitMsg(param)
}
