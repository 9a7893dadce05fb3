/*
 * Holds seven read-only values; only isOnly is an Int, the rest Strings.
 */
package com.mirotro.a30seconds.bean

data class GiftWallData(
    val giftId: String,
    val id: String,
    val imgUrl: String,
    val isOnly: Int,
    val name: String,
    val num: String,
    val reward: String
)
