package com.mirotro.a30seconds.bean

/**
 * source defaults to 1, so callers may pass only userInfo; ChatMsgActivity also sends a message type and its data.
 */
data class CustomServiceMsg (val source: Int = 1, val userInfo: ChatUserInfo, val type: Int = 0, val data: Any? = null)
