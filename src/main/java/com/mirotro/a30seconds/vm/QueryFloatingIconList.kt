/*
 * Fetches the floating icon list from the network API and returns the wrapped response unchanged.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.ActiveData
import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

suspend fun queryFloatingIconList(): BaseBean<List<ActiveData>> {
    return NetworkService.api.queryFloatingIconList()
}
