/*
 * Holds one dynamic post record: author profile, location, media, counters, skill lists and
 * appointment times, with an `applaud` accessor that reads and writes `isApplaud`.
 */
package com.mirotro.a30seconds.bean

/**
 * Only the counters, flags and skill lists are `var`, so those can be changed on an existing
 * instance.
 */
data class DynamicData(
    val createTime: String,
    val credit: String,
    val city: String,
    var discussNum: String,
    val epithet: String,
    val headimg: String,
    val id: String,
    val identityType: String,
    var isApplaud: Int,
    var isFocus: Int,
    val isDel: String,
    val lat: String,
    var likeNum: String,
    val lng: String,
    val nickName: String,
    val onlyOnline: Int,
    val photos: List<String>,
    val price: String,
    val reward: String,
    val sex: String,
    val skills: String,
    var skillsList: List<SkillData>,
    var userSkillsList: List<SkillData>,
    val title: String,
    val totalSct: String,
    val type: String,
    val updateTime: String,
    val userId: String,
    val video: String,
    val videoParameter: String,
    val voiceUrl: String,
    val wannaMeetList: List<SkillData>,
    val choiceTime:List<AppointTimeData>,
    val isAnchor:Int,
    val age:String,
    val anchorInfo:AnchorInfo
) {
    /**
     * The `isApplaud` property already produces a JVM setter named `setApplaud`, so this setter is
     * renamed `applaudAlias` to avoid a signature clash.
     */
    @set:JvmName("applaudAlias") var applaud: Int
        get() = isApplaud
        set(value) { isApplaud = value }
}
