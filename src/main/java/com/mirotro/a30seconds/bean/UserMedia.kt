/*
 * Has the same shape as UserListBean, but its list holds UserMediaBean items.
 */
package com.mirotro.a30seconds.bean

data class UserMedia(
    val hasMore: Int,
    val lastId: String,
    val list: List<UserMediaBean>
)
