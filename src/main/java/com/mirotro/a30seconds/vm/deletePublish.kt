/*
 * Sends the given id under the key engageId to the delete-publish endpoint and returns its
 * response.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

suspend fun deletePublish(id: String): BaseBean<Any> {
    val map = HashMap<String, Any>()
    map["engageId"] = id
    return NetworkService.api.deletePublish(map)
}
