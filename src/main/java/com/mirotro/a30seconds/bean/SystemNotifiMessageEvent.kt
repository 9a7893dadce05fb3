/*
 * Wraps one ImNotifiMessage as a data-class event whose message can be reassigned.
 */
package com.mirotro.a30seconds.bean

data class SystemNotifiMessageEvent(
    var msg: ImNotifiMessage
)
