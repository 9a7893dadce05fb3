/*
 * Builds a string map from the seven constructor fields and posts it to the callInvitStatus
 * endpoint, returning the wrapped response.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

class CallInvitStatusRequest(
    private val status: String,
    private val uid: String,
    private val isSystem: String,
    private val appointId: String?,
    private val appointType: String?,
    private val chatType: String,
    private val chatId: String?
) {
    suspend operator fun invoke(): BaseBean<Any> {
        val hashMap = HashMap<String, String>()
        hashMap["status"] = status
        hashMap["uid"] = uid
        hashMap["isSystem"] = isSystem
        // Null optional fields are sent as empty strings, so all seven keys are always present,
        // for example appointId null is sent as appointId "".
        hashMap["appointId"] = appointId ?: ""
        hashMap["appointType"] = appointType ?: ""
        hashMap["chatType"] = chatType
        hashMap["chatId"] = chatId ?: ""
        return NetworkService.api.callInvitStatus(hashMap)
    }
}
