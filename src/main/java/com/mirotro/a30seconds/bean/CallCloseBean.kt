package com.mirotro.a30seconds.bean

/**
 * Every amount is a String defaulting to "0", so omitted values read as zero.
 */
data class CallCloseBean(
    var talkTime:String = "0",//通话时间
    var talkDuration:String = "0",//通话时长
    var costCoin:String = "0",//扣除 钻石

    val getDiamod:String = "0",//收益
    val giftDiamond:String = "0",//礼物


    val unlockDiamond:String = "0",//解锁


)
