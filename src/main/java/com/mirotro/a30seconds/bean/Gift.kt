/*
 * Immutable gift entry; num and reward are strings, not numbers.
 */
package com.mirotro.a30seconds.bean

data class Gift(
    val giftId: String,
    val imgUrl: String,
    val name: String,
    val num: String,
    val reward: String
)
