package com.mirotro.a30seconds.bean

//接收到的消息
data class MessageObj(
    val icon: String,
    val id: String,
    var name: String,
    val channelName: String,
    val chatId: String,
    val chatType: String = "",
    val appointRecordId: String,
    val cid: String,
    val content: String,
    val ext: Any,
    val oppoUserId: String,
    var boysPhase: String,
    var talkTime: String,
    var costCoin: String = "0",
    var getDiamod: String="0",
    var talkDuration: String = "",  //通话的时长
    val giftDiamond: String = "",  //赠送礼物钻石
    val unlockDiamond: String = "", //解锁消息钻石消耗
    var phasePayer: Int,
    var phaseProfit:Int,
    var price: Int = 0,
    var reward: Int = 0,
    val isSystem: String = "0"   //0,用户消息  1，系统消息
) {
}
