/*
 * Fetches diamond data for a chosen day and month by passing both strings, in that order and
 * unchanged, to the network API.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.DiamondDataBean
import com.mirotro.a30seconds.net.NetworkService

/**
 * Description:获取钻石数据
 */
suspend fun getDiamondData(selectDay: String, selectMonth: String): BaseBean<DiamondDataBean> {
    return NetworkService.api.getDiamondData(
        selectDay, selectMonth
    )
}
