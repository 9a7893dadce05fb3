/*
 * Holds one read-only AppointmentManData record; id, isOnline and onlyOnline are Int, while every
 * other field, including the times, is a String.
 */
package com.mirotro.a30seconds.bean

data class AppointmentManData(
    val appointStatus: String,
    val appointTime: String,
    val createTime: String,
    val credit: String,
    val headimg: String,
    val epithet: String,
    val id: Int,
    val isOnline: Int,
    val onlyOnline: Int,
    val nickName: String,
    val reward: String,
    val price: String,
    val second: String,
    val speechType: String,
    val updateTime: String,
    val userId: String,
    val voiceId: String,
    val voiceUrl: String
)
