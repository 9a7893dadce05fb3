/*
 * Calls the clientAutoOrder endpoint with no arguments and returns its wrapped response unchanged.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

object ClientAutoOrderRequest {
    suspend operator fun invoke(): BaseBean<Any> {
        return NetworkService.api.clientAutoOrder()
    }
}
