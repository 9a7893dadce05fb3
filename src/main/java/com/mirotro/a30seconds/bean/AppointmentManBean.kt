/*
 * Pairs a String count with an AppointmentManData list; nothing links the two.
 */
package com.mirotro.a30seconds.bean

data class AppointmentManBean(
    val count: String,
    val list: ArrayList<AppointmentManData>
)
