/*
 * Suspends two seconds without blocking a thread, then requests the gift panel list with argument
 * "1".
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.view.gift.GiftModel
import kotlinx.coroutines.delay

suspend fun giftPanel(): BaseBean<List<GiftModel>> {
    delay(2000) // 延时加载礼物资源
    return NetworkService.api.giftPanel("1")
}
