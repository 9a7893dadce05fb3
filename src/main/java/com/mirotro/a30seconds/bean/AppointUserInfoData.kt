/*
 * Holds appointment user fields; only chatType, headimg and oppoUserId are reassignable, and
 * chatType defaults to "5" when omitted.
 */
package com.mirotro.a30seconds.bean

data class AppointUserInfoData(
    val age: String,
    val appointId: String,
    val appoint_time: Int,
    val credit: String,
    val epithet: String,
    val name: String,
    val price: String,
    val region: String,
    val reward: String,
    val sex: String,
    val skillsList: List<SkillData>,
    var chatType: String = "5",
    var headimg: String,
    var oppoUserId: String
)
