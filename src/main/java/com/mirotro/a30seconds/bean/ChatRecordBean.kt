/*
 * Immutable chat-record entry. Implementing Serializable lets an instance be written with Java
 * serialization, along with the elements of skillsList.
 */
package com.mirotro.a30seconds.bean

import java.io.Serializable

data class ChatRecordBean(
    val discuss: String,
    val headimg: String,
    val isOnline: Int,
    val nickName: String,
    val oppoUserId: String,
    val ownToken: String,
    val onlyOnline: Int,
    val epithet: String,
    val credit: String,
    val sex: String,
    val isResourceUp: Int,
    val distance: Int,
    val skillsList: List<SkillData>
) : Serializable
