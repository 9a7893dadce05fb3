/*
 * Suspending request that sends the id, under the key engageId, to the engageDetail API and
 * returns the response that wraps the DynamicData.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.DynamicData
import com.mirotro.a30seconds.net.NetworkService

class DynamicDetailRequest(private val id: String) {
    suspend operator fun invoke(): BaseBean<DynamicData> {
        val values = HashMap<String, Any>()
        values["engageId"] = id
        return NetworkService.api.engageDetail(values)
    }
}
