/*
 * Holds one notification entry: user profile, pricing, credit and timing values, mostly as
 * strings, plus a nested skill list and an integer online flag.
 */
package com.mirotro.a30seconds.bean

/**
 * Only cntCredit, mesStatus and isTop have defaults, so direct constructor calls may leave those
 * three out.
 */
data class NotifiData(
    val age: String,
    val appointTime: String,
    val choiceId: String,
    val credit: String,
    val engageId: String,
    val epithet: String,
    val headimg: String,
    val id: String,
    val invitation: String,
    val nickName: String,
    val oppoUserId: String,
    val price: String,
    val reward: String,
    val sex: String,
    val skillsList: List<SkillData>,
    val timing: String,
    val onlyOnline: Int,
    val cntCredit: String = "0",
    val mesStatus: String = "",
    val isTop: String = "0"
)
