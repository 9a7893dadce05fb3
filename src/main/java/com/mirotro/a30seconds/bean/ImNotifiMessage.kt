/*
 * Pairs a MessageBean payload with an integer type code.
 */
package com.mirotro.a30seconds.bean

data class ImNotifiMessage(
    val data: MessageBean,
    val type: Int
)
