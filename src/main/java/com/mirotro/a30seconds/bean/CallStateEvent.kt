/*
 * Wraps a single, replaceable ImNotifiMessage as a call-state event.
 */
package com.mirotro.a30seconds.bean

data class CallStateEvent(
    var msg: ImNotifiMessage
)
