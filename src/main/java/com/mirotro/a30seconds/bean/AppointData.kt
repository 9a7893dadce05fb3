/*
 * Holds one appointment entry's profile, location, media and pricing values, mostly as strings.
 * The applaud and focus flags and the like and discussion counts are vars, so an instance can be
 * updated in place; the other fields are fixed at construction.
 */
package com.mirotro.a30seconds.bean

data class AppointData(
    val age: String,
    val createTime: String,
    val credit: String,
    val distance: String,
    val city: String,
    val epithet: String,
    val headimg: String,
    val id: String,
    var isApplaud: Int,
    var isFocus: Int,
    val lat: String,
    var likeNum: String,
    var discussNum: String,
    val lng: String,
    val nickName: String,
    val onlyOnline: Int,
    val photos: List<String>,
    val price: String,
    val reward: String,
    val sex: String,
    val skills: String,
    val skillsList: List<SkillData>,
    val title: String,
    val updateTime: String,
    val userId: String,
    val video: String,
    val videoWidth: String,
    val videoHigh: String,
    val videoTime: String,
    val videoParameter: String,
    val voiceUrl: String

) {
    /**
     * Kotlin already names the property's JVM getter and setter isApplaud and setApplaud, so these
     * functions need distinct JVM names to avoid a clash.
     */
    @JvmName("isApplaudOf") fun isApplaud() = isApplaud
    @JvmName("isFocusOf") fun isFocus() = isFocus
    @JvmName("isApplaudSet") fun setApplaud(value: Int) { isApplaud = value }
    @JvmName("isFocusSet") fun setFocus(value: Int) { isFocus = value }
}
