/*
 * Holds a message's content, ext text, MessageObj and integer subType as read-only values.
 */
package com.mirotro.a30seconds.bean

data class MessageBean(
    val content: String,
    val ext: String,
    val obj: MessageObj,
    val subType: Int
)
