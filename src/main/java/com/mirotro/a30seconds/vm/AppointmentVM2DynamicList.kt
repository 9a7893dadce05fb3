/*
 * Builds the paged request for the dynamic list and fetches it through NetworkService, continuing
 * from the lastId of the dynamicList currently held by the view model.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.DynamicList
import com.mirotro.a30seconds.net.NetworkService

internal class AppointmentVM2DynamicList(private val type: Int, private val page:Int, private val vm: AppointmentVM2) {

    suspend fun load(): BaseBean<DynamicList> {
        val map = HashMap<String, Any>()
        map["type"] = type
        map["page"] = page
        map["pageSize"] = 20
        // First page, or nothing loaded yet, starts from lastId 0
        val lastId = if (page == 1 || vm.dynamicList.value == null) {
            0
        } else {
            vm.dynamicList.value!!.lastId
        }
        // lastId is sent along with page, so page 3 uses the cursor stored from the list loaded
        // before it.
        map["lastId"] = lastId
        return NetworkService.api.dynamicList(map)
    }
}
