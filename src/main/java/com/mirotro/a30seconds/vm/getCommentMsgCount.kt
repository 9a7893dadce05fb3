/*
 * Calls the endpoint with no parameters; the result maps keys to integer counts.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

//获取评论消息数接口:
suspend fun getCommentMsgCount(): BaseBean<Map<String, Int>> {
    return NetworkService.api.getCommentMsgCount()
}
