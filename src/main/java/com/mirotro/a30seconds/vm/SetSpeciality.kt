/*
 * Serializes the parameter map to a JSON string with GsonUtils and sends it as the request body of
 * the speciality call.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.utils.GsonUtils

import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun setSpeciality(param: Map<String, Any?>): BaseBean<Any> {
    val m = GsonUtils.toJson(param)
    // The media type sets the body's Content-Type to JSON encoded as UTF-8.
    val body =
        m.toRequestBody("application/json; charset=utf-8".toMediaType())
    return NetworkService.api.setSpeciality(body)
}
