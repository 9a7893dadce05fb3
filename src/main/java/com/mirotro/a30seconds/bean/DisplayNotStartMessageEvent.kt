/*
 * Wraps one nullable ImNotifiMessage, which can be reassigned after construction.
 */
package com.mirotro.a30seconds.bean

data class DisplayNotStartMessageEvent(var msg: ImNotifiMessage?)
