/*
 * Builds a request map holding the type and engageId, then sends it to the applaud endpoint.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

suspend fun applaudEngage(type: Int, id: String): BaseBean<Any> {
    val map = HashMap<String, Any>()
    map["type"] = type
    map["engageId"] = id
    return NetworkService.api.applaudEngage(map)
}
