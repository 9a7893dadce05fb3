/*
 * Event value with one mutable message string; equality compares that string.
 */
package com.mirotro.a30seconds.bean

data class ReFreshPublishMessageEvent(var msg: String)
