/*
 * Fetches the VIP display status from the network API as a suspending call.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.VipShowStatus
import com.mirotro.a30seconds.net.NetworkService

suspend fun queryVipStatus(): BaseBean<VipShowStatus> = NetworkService.api.queryVipStatus()
