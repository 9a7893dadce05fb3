/*
 * Requests the global app configuration map from the network API and returns the wrapped response
 * unchanged.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

object AppGlobConfigRequest {
    suspend operator fun invoke(): BaseBean<Map<String, String>> {
        return NetworkService.api.appGlobConfig()
    }
}
