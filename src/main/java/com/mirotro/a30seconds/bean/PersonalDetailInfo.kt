/*
 * Holds one user's profile, mostly as strings; only isFocus and anchorInfo are var, so they can
 * change after construction.
 */
package com.mirotro.a30seconds.bean

data class PersonalDetailInfo(
    val id: String,
    val collectId: String,
    val age: String,
    val commentNum: String,
    val credit: String,
    val epithet: String,
    val headimg: String,
    val idCode: String,
    val likeNum: String,
    val mediaVoiceId: String,
    val mediaVoiceUrl: String,             //  录音路径
    val nickName: String,
    val sex: String,
    val throughNum: String,
    val isAnchor: Int,
    val isNewer: String,
    val isMatching: Int,
    val onlyOnline: Int,
    val distance: String,
    val createTime: Long,

    var isFocus: Int,

    var anchorInfo: UserLevel
) {
    /**
     * JvmName avoids a clash: each property getter already compiles to a JVM method with the same
     * name as these functions.
     */
    @JvmName("isFocusOf") fun isFocus() = isFocus
    @JvmName("isNewerOf") fun isNewer() = isNewer
    @JvmName("isAnchorOf") fun isAnchor() = isAnchor
}
