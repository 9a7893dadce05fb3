/*
 * Every property has a default, so an instance can be built with no arguments. Only avatar and
 * nickname accept null.
 */
package com.mirotro.a30seconds.bean

data class ChatUserInfo(
    val ID: String = "",
    val age: String = "",
    val avatar: String? = "",
    val epithet: String = "",
    val isVip: Int = 0,
    val nickname: String? = "",
    val sex: Int = 0,
    val type: Int = 0,
    val userId: String = ""
)
