/*
 * Asks the checkInviting endpoint about one user, sending the constructor id under the key uid,
 * and returns the response map.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

class CheckInvitingRequest(private val id: String) {
    suspend operator fun invoke(): BaseBean<HashMap<String, String>> {
        val hashMap = HashMap<String, String>()
        hashMap["uid"] = id
        return NetworkService.api.checkInviting(hashMap)
    }
}
