/*
 * Holds thirteen read-only values; Kotlin generates equality, hashing, copy and destructuring from
 * all of them.
 */
package com.mirotro.a30seconds.bean

/**
 * Every property except the final two Ints is a String, so any arithmetic on them needs parsing
 * first.
 */
data class GiftRecordData(
    val createTime: String,
    val credit: String,
    val epithet: String,
    val giftId: String,
    val headimg: String,
    val id: String,
    val nickName: String,
    val num: String,
    val reward: String,
    val type: String,
    val userId: String,

    val onlyOnline: Int,
    val isAnchor: Int
)
