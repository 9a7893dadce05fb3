/*
 * Immutable system message holding text content, an ext string and an Int subtype.
 */
package com.mirotro.a30seconds.bean

data class SysMessage(
    val content: String,
    val ext: String,
    val subType: Int
)
