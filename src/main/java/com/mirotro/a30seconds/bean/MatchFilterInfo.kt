package com.mirotro.a30seconds.bean

/**
 *   Des 匹配的信息
 */
data class MatchFilterInfo(
    var ageMax:Int = 18,
    var ageMin:Int = 18,
    var creditRange:Int = 0,
    val havePhoto:Int = 0,
    val haveVideo :Int = 0,
    val haveVoice: Int = 0,
    val isCityLocal:Int = 0,
    val realAuth: Int = 0,
    val sex:Int = 0,

    val skills:List<String> = ArrayList(),
    var reset:Int = 0

)
