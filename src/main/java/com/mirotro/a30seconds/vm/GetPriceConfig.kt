/*
 * Fetches the price configuration list from the network API and returns the wrapped response
 * without any local filtering.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.PriceConfigData
import com.mirotro.a30seconds.net.NetworkService

/**
 * Description: 价格配置
 */
suspend fun getPriceConfig(): BaseBean<ArrayList<PriceConfigData>> {
    return NetworkService.api.getPriceConfig()
}
