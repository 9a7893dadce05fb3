/*
 * Fetches the engage timing options from NetworkService with no parameters and returns the
 * response unchanged.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.AppointTimeData
import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

/**
 * 获取约单时间选项
 */
internal class AppointmentVM2GetEngageTiming {

    suspend fun load(): BaseBean<List<AppointTimeData>> {
        return NetworkService.api.getEngageTiming()
    }
}
