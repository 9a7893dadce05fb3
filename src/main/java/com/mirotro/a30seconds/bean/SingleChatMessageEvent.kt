package com.mirotro.a30seconds.bean

/**
 * 消息更新
 */
data class SingleChatMessageEvent(var msg: ImNotifiMessage)
