package com.mirotro.a30seconds.bean

/**
 * 系统通知消息
 */
data class ImSysNotifiMessage(
    val data: SysMessage,
    val type: Int
)
