/*
 * Suspending request that, when invoked, passes the id and type to the setStarTag API and returns
 * its wrapped response.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

class AddStarTagRequest(private val id: String, private val type: Int) {
    suspend operator fun invoke(): BaseBean<Any> {
        return NetworkService.api.setStarTag(id, type)
    }
}
