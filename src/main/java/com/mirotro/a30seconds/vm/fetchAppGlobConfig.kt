/*
 * Requests the app-wide config, a string-to-string map, from NetworkService.api.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

suspend fun fetchAppGlobConfig(): BaseBean<Map<String, String>> = NetworkService.api.appGlobConfig()
