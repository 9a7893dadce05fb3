/*
 * Fetches the prepaid list from the network API as a list of PrepaidBean items.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.net.NetworkService

object PrepaidListRequest {
    suspend operator fun invoke(): BaseBean<ArrayList<PrepaidBean>> {
        val hashMap = HashMap<String, Int>()
        // The request always sends type 2, and no other type can be chosen through this object.
        hashMap["type"] = 2
        return NetworkService.api.getPrepaidList(hashMap)
    }
}
