/*
 * Suspending request that sends the id, under the key engageId, to the deletePublish API and
 * returns its wrapped response.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

class DeletePublishRequest(private val id: String) {
    suspend operator fun invoke(): BaseBean<Any> {
        val values = java.util.HashMap<String, Any>()
        values["engageId"] = id
        return NetworkService.api.deletePublish(values)
    }
}
