/*
 * Event value holding a single mutable message, compared by value.
 */
package com.mirotro.a30seconds.bean

data class ReFreshStarMessageEvent(var msg: String)
