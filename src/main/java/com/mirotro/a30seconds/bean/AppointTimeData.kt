/*
 * Holds one selectable time option; every field has a default value.
 */
package com.mirotro.a30seconds.bean

data class AppointTimeData(
    val id: String = "",
    val timing: String = "",
    var isSelected: Int = 0 //是否被选中

)
