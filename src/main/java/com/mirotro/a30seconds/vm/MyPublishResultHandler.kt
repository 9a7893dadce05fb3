/*
 * A callback that marks each loaded page with the refresh flag given at construction and posts it
 * to the view model's publishList, where myPublish later reads the next cursor.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.DynamicList

/**
 * Description:标记刷新状态并发布结果
 */
class MyPublishResultHandler(private val refresh: Boolean, private val vm: UserInfoVM) :
    (DynamicList) -> Unit {
    override fun invoke(it: DynamicList) {
        it.isRefresh = refresh
        vm.publishList.postValue(it)
    }
}
