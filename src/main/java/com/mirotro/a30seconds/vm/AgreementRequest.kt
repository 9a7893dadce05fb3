/*
 * Fetches the agreement from the network API as a string-to-string map, wrapped in BaseBean.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

object AgreementRequest {
    suspend operator fun invoke(): BaseBean<Map<String, String>> {
        return NetworkService.api.getAgreement()
    }
}
