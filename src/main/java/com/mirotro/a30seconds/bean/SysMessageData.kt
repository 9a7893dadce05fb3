/*
 * Pairs a read-only list of ContentData items with a lastId string.
 */
package com.mirotro.a30seconds.bean

data class SysMessageData(
    val content: List<ContentData>,
    val lastId: String
)
