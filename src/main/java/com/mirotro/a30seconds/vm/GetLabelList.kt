/*
 * Fetches the label list from the network API and returns the wrapped response as is, with no
 * local processing.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.LabelBean
import com.mirotro.a30seconds.net.NetworkService

/**
 * Description: 获取标签列表
 */
suspend fun getLabelList(): BaseBean<List<LabelBean>> {
    return NetworkService.api.getLabelList()
}
