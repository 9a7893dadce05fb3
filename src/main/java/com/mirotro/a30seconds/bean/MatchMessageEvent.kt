package com.mirotro.a30seconds.bean

/**
 *   Des  匹配的消息事件
 */
data class MatchMessageEvent(
    var msg:ImNotifiMessage,
    var isOffLine:Boolean = false
)
