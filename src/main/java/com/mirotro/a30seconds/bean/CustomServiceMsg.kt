package com.mirotro.a30seconds.bean

/**
 * source defaults to 1, so callers may pass only userInfo.
 */
data class CustomServiceMsg (val source: Int = 1, val userInfo: ChatUserInfo)
