package com.mirotro.a30seconds.bean

import java.io.Serializable

/**
 *   Des  匹配信息 聊天所需要使用的bean
 */
data class MatchBean(
     val headimg: String,
     val nickName: String,
     val oppoToken: String,
    var cid:String,
    var chatId:String,
    var chatType: String,
    var userId:String,
     var role:Int = 0
) : Serializable
