/*
 * Requests the prepaid list from NetworkService, always sending type 2 and no other parameters.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.net.NetworkService

import java.util.ArrayList

/**
 * 获取充值列表 type=2
 */
internal class AppointmentVM2GetConfig {

    suspend fun load(): BaseBean<ArrayList<PrepaidBean>> {
        val map = HashMap<String, Any>()
        // Type is fixed here, so callers cannot ask for another list type.
        map["type"] = 2
        return NetworkService.api.getPrepaidList(map)
    }
}
