/*
 * Uploads a longitude and latitude to the API as "lon" and "lat" map entries.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

suspend fun uploadLocation(lon: Double, lat: Double): BaseBean<Any> {
    val hashMap = hashMapOf<String, Any>().apply {
        this["lon"] = lon
        this["lat"] = lat
    }
    val toString = hashMap.toString()
    // Echoes the map to standard output first.
    println(toString)
    return NetworkService.api.uploadLocation(hashMap)
}
