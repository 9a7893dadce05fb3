/*
 * Wraps transaction records with an Int count that nothing ties to the list size.
 */
package com.mirotro.a30seconds.bean

data class UserTransRecordListBean(
    val count: Int,
    val list: List<UserTransRecordBean>
)
