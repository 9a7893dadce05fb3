/*
 * Immutable record of one appointment entry; times, price, credit, reward and second arrive as
 * strings, while id, isOnline, onlyOnline and type are integers.
 */
package com.mirotro.a30seconds.bean

data class AppointmentWomanData(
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
    val photoUrl: ArrayList<String>,
    val price: String,
    val reward: String,
    val second: String,
    val speechType: String,
    val type: Int,
    val updateTime: String,
    val userId: String,
    val videoId: String,
    val videoCover: String,//视频封面
    val voiceId: String, //声音id
    val voiceUrl: String,
    val videoUrl: String,
)
