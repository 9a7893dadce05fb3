/*
 * Suspending request for a page of comments on an engagement, asking for a page size of 500. It
 * reads the view model's current comment list to choose the page's starting point.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.CommentList
import com.mirotro.a30seconds.net.NetworkService

class CommentsListRequest(
    private val engageId: String,
    private val refresh: Boolean,
    private val vm: AppointmentVM2
) {
    suspend operator fun invoke(): BaseBean<CommentList> {
        val values = HashMap<String, Any>()
        values["engageId"] = engageId
        values["pageSize"] = 500
        // continue after the last loaded comment unless refreshing
        values["lastId"] = if (!refresh && vm.commentList.value != null) {
            vm.commentList.value!!.lastId
        } else {
            // Zero is sent on a refresh, or when nothing is loaded yet. For example, refresh=false
            // with a null commentList still sends lastId 0.
            0
        }

        return NetworkService.api.commentsList(values)
    }
}
