/*
 * Wraps one ImNotifiMessage, which may be null, as an event payload.
 */
package com.mirotro.a30seconds.bean

data class ReFreshNotStartMessageEvent(var msg: ImNotifiMessage?)
