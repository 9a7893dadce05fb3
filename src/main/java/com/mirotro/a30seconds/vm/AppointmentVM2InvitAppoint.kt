/*
 * Sends engageId and choiceId to the invitAppoint endpoint and returns its untyped response.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

internal class AppointmentVM2InvitAppoint(private val engageId: String, private val choiceId: String) {

    suspend fun load(): BaseBean<Any> {
        val map = HashMap<String, Any>()
        // Both ids go into the map exactly as passed to the constructor.
        map["engageId"] = engageId
        map["choiceId"] = choiceId
        return NetworkService.api.invitAppoint(map)
    }
}
