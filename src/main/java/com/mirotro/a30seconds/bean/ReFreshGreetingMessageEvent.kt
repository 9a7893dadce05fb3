/*
 * Event value carrying a single mutable message string, compared by value.
 */
package com.mirotro.a30seconds.bean

data class ReFreshGreetingMessageEvent(var msg: String)
