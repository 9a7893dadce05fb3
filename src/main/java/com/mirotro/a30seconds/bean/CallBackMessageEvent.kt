/*
 * Event carrying an IM notification message together with an offline flag.
 */
package com.mirotro.a30seconds.bean

data class CallBackMessageEvent(var msg: ImNotifiMessage, var offline: Boolean)
