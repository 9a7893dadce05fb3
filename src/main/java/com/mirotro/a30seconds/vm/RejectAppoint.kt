/*
 * Rejects an appointment record by posting its id, keyed "recordId", to the network API.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

suspend fun rejectAppoint(
    recordId: String
): BaseBean<Any> {
    return NetworkService.api.rejectAppoint(HashMap<String, String>().apply {
        put("recordId", recordId)
    })
}
