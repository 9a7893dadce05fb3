/*
 * Pairs a count with a mutable list of ChatRecordBean. The count is stored on its own and is not
 * taken from the list size.
 */
package com.mirotro.a30seconds.bean

data class ChatRecordListBean(
    val count: Int,
    val list: ArrayList<ChatRecordBean>
)
