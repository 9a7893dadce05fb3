/*
 * Immutable progress record with seven integer fields, while diamond and costDiamod are kept as
 * strings rather than numbers.
 */
package com.mirotro.a30seconds.bean

data class TaskProgressBean(
    val completeInterlabel: Int,
    val isWithdrawal: Int,
    val realAtes: Int,
    val takePhoto: Int,
    val takeVideo: Int,
    val takeVoice: Int,
    val withdrawProgress: Int,
    val diamond: String,
    val costDiamod: String
)
