/*
 * Pairs a count string with a replaceable list of appointment entries.
 */
package com.mirotro.a30seconds.bean

data class AppointmentWomanBean(
    val count: String,
     var list: ArrayList<AppointmentWomanData>,
)
