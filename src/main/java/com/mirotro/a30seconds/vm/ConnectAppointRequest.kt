/*
 * Sends a non-null appointment id and type to the connectAppoint endpoint as a two-entry string
 * map and returns the wrapped response.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

class ConnectAppointRequest(
    private val appointId: String,
    private val appointType: String,
) {
    suspend operator fun invoke(): BaseBean<Any> {
        val hashMap = HashMap<String, String>()
        hashMap["appointId"] = appointId
        hashMap["appointType"] = appointType
        return NetworkService.api.connectAppoint(hashMap)
    }
}
