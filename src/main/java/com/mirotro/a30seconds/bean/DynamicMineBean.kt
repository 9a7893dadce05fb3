/*
 * Read-only record of one entry, holding its author, reply and media details.
 */
package com.mirotro.a30seconds.bean

/**
 * Every field is a val. createTime is a Long, while photos, video and videoParameter are held as
 * plain strings.
 */
data class DynamicMineBean(
    val age:String,
    val content:String,
    val createTime:Long,
    val credit:String,
    val engageId:String,
    val epithet:String,
    val headimg:String,
    val id:String,
    val nickName:String,
    val photos:String,
    val replyDissId:String,
    val replyName:String,
    val replyUserId:String,
    val sex:String,
    val userId:String,
    val video:String,
    val videoParameter:String,
    val onlyOnline:Int,
)
