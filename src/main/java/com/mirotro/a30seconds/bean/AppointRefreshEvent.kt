/*
 * Event value holding one mutable tab index, compared by value.
 */
package com.mirotro.a30seconds.bean

data class AppointRefreshEvent(var tabIndex: Int)
