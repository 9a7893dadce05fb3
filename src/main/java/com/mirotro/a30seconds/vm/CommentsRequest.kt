/*
 * Suspending request that sends a comment to the comments API, with its engagement id, content and
 * the user it replies to.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

class CommentsRequest(
    private val engageId: String,
    private val content: String,
    private val replyUserId: String,
    private val replyDissId: String?,
) {
    suspend operator fun invoke(): BaseBean<Any> {
        val values = HashMap<String, Any>()
        values["engageId"] = engageId
        values["content"] = content
        values["replyUserId"] = replyUserId
        // The key replyDissId is added only when the value is non-null, so a null leaves the key
        // out of the map instead of sending it.
        replyDissId?.let {
            values["replyDissId"] = it
        }
        return NetworkService.api.comments(values)
    }
}
