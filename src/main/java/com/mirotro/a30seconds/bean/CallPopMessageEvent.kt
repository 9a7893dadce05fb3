/*
 * Wraps one ImNotifiMessage in a data class whose msg property can be replaced after creation.
 */
package com.mirotro.a30seconds.bean

data class CallPopMessageEvent(var msg : ImNotifiMessage)
