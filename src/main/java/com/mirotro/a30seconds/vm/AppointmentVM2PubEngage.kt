/*
 * Serializes the caller's parameter map to JSON with GsonUtils and posts it as the request body of
 * pubEngage.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.utils.GsonUtils

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 发单
 */
internal class AppointmentVM2PubEngage(private val param: HashMap<String,Any>) {

    suspend fun load(): BaseBean<Any> {
        val jsonStr = GsonUtils.toJson(param)
        // The body is marked as UTF-8 JSON, rather than handing the map itself to the api call.
        val requestBody = jsonStr.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        return NetworkService.api.pubEngage(requestBody)
    }
}
