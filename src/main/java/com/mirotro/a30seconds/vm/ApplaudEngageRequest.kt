/*
 * Suspending request that puts the type and the id, under the key engageId, into a parameter map
 * and sends it to the applaudEngage API.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

class ApplaudEngageRequest(private val type: Int, private val id: String) {
    suspend operator fun invoke(): BaseBean<Any> {
        val values = HashMap<String, Any>()
        values["type"] = type
        values["engageId"] = id
        return NetworkService.api.applaudEngage(values)
    }
}
