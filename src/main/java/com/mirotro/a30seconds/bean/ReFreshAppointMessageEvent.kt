/*
 * Event value holding one mutable message string; equality compares it.
 */
package com.mirotro.a30seconds.bean

data class ReFreshAppointMessageEvent(var msg: String)
