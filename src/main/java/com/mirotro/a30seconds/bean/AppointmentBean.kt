/*
 * Wraps an AppointData list with reassignable hasMore and lastId fields.
 */
package com.mirotro.a30seconds.bean

data class AppointmentBean(
    var hasMore: Int,
    var lastId: String,
    val list: ArrayList<AppointData>
)
