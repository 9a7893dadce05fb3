/*
 * Builds the engage-list request and fetches it, using the view model's current appointList lastId
 * as a cursor unless it is refreshing.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.AppointmentBean
import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

/**
 * 获取约单列表
 */
internal class AppointmentVM2GetEngageList(private val type: Int,private val refresh: Boolean, private val vm: AppointmentVM2) {

    suspend fun load(): BaseBean<AppointmentBean> {
        val map = HashMap<String, Any>()
        map["type"] = type
        map["pageSize"] = 20
        // A refresh, or an appointList with no value yet, starts again from lastId 0; otherwise
        // the request continues after the last loaded item.
        val lastId = if (refresh || vm.appointList.value == null) {
            0
        } else {
            vm.appointList.value!!.lastId
        }
        map["lastId"] = lastId
        // first is 1 only when type is 1 and this is a refresh; type 2 with refresh still sends 0.
        if (type == 1 && refresh) {
            map["first"] = 1
        }else{
            map["first"] = 0
        }
        return NetworkService.api.getEngageList(map)
    }
}
