/*
 * Suspends five seconds before requesting the opening-page data as a string map.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService
import kotlinx.coroutines.delay

suspend fun openingPage(): BaseBean<Map<String, String>> {
    delay(5000)
    return NetworkService.api.openingPage()
}
