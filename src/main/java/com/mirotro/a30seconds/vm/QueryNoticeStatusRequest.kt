/*
 * Fetches the notice status from the API with no parameters and returns it wrapped.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.NoticeStatus
import com.mirotro.a30seconds.net.NetworkService

suspend fun queryNoticeStatus(): BaseBean<NoticeStatus> = NetworkService.api.queryNoticeStatus()
