/*
 * Wraps one Content value together with a type string; both are required.
 */
package com.mirotro.a30seconds.bean

data class SysNotifiContent(
    val data: Content,
    val type: String
)
