/*
 * Calls the network API's addUserMappMsg endpoint with no arguments and returns its wrapped result
 * unchanged.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

object AddUserMappMsgRequest {
    suspend operator fun invoke(): BaseBean<Any> {
        return NetworkService.api.addUserMappMsg()
    }
}
