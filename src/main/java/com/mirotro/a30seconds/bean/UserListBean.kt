/*
 * Immutable page of PersonalDetailInfo entries, with an Int hasMore and a string lastId.
 */
package com.mirotro.a30seconds.bean

data class UserListBean(
    val hasMore: Int,
    val lastId: String,
    val list: List<PersonalDetailInfo>
)
