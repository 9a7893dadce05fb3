/*
 * Immutable comment record. Every property is a required non-null String, including the reply
 * fields replyDissId, replyName and replyUserId.
 */
package com.mirotro.a30seconds.bean

data class CommentData(
    val content: String,
    val createTime: String,
    val credit: String,
    val engageId: String,
    val epithet: String,
    val headimg: String,
    val id: String,
    val nickName: String,
    val replyDissId: String,
    val replyName: String,
    val replyUserId: String,
    val userId: String
)
