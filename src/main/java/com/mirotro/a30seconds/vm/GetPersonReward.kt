/*
 * Fetches personal reward data as a string-to-string map, returned directly from the network API.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

/**
 * Description: 获取个人奖励
 */
suspend fun getPersonReward(): BaseBean<Map<String, String>> {
    return NetworkService.api.getPersonReward()
}
