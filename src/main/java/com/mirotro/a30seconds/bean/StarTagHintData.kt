/*
 * Immutable user entry for a hint list; every field is required and the two flags are kept as Int.
 */
package com.mirotro.a30seconds.bean

data class StarTagHintData(
    val age: String,
    val createTime: String,
    val credit: String,
    val epithet: String,
    val headimg: String,
    val id: String,
    val nickName: String,
    val sex: String,
    val type: String,
    val userId: String,
    val onlyOnline: Int,
    val isAnchor: Int
)
