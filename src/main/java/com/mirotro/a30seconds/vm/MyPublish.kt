/*
 * Requests one page of the user's own published posts and uses the list already held in the view
 * model to pick the page start. MyPublishResultHandler, built with the same refresh flag and view
 * model, posts each result into the list this function reads.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.DynamicList
import com.mirotro.a30seconds.net.NetworkService

/**
 * Description:我的发布
 */
suspend fun myPublish(refresh: Boolean, vm: UserInfoVM): BaseBean<DynamicList> {
    val map = HashMap<String, Any>()
    // Every request asks for a page of 20 items.
    map["pageSize"] = 20
    // 加载更多时从当前列表的最后一条继续，刷新时从头开始
    map["lastId"] = if (!refresh && vm.publishList.value != null) {
        // The cursor comes from the list in publishList, so a load-more with a null list still
        // sends "0" and starts from the beginning.
        vm.publishList.value!!.lastId
    } else "0"
    return NetworkService.api.myPublish(map)
}
