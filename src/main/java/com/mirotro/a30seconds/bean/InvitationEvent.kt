/*
 * Data class bundling an invitation's profile strings, an optional Appoint and chat identifiers.
 */
package com.mirotro.a30seconds.bean

data class InvitationEvent(
    val headimg:String,
    val sex:String,
    val nickname:String,
    val distance:String,
    var uid:String,
    var isSystem:String,
    val appoint: Appoint?,
    var chatType:String,
    var chatId:String
) {
    /**
     * Aliases isSystem; the JVM name avoids a clash with isSystem's generated setSystem setter.
     */
    @set:JvmName("systemAlias") var system: String
        get() = isSystem
        set(value) { isSystem = value }
}
