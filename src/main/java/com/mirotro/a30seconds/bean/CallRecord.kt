/*
 * Holds one call-history entry, with the other party's profile, timing, status and credit fields.
 * All fields are strings except the two integer flags, onlyOnline and isAnchor.
 */
package com.mirotro.a30seconds.bean

data class CallRecord(
        val chatId: String,
        val chatType: String,
        val createTime: String,
        val credit: String,
        val duration: String,
        val talkDuration: String,
        val epithet: String,
        val getCredit: String,
        val getDiamod: String,
        val headimg: String,
        val id: String,
        val sex: String,
        val age: String,
        val nickName: String,
        val onlyOnline: Int,
        val oppoUserId: String,
        val chatStatus: String,
        val isAnchor: Int,//是否本平台用户0 否  1是
        val role: String,//会员类型  0：普通  1：月卡  2：年卡
) {
    /**
     * The JVM name is changed so this function does not clash with the getter generated for the
     * isAnchor property. It returns the raw 0 or 1 value.
     */
    @JvmName("isAnchorOf") fun isAnchor() = isAnchor
}
