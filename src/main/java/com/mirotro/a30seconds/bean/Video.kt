package com.mirotro.a30seconds.bean

import java.io.Serializable

/**
 *
 * 文件名：Video.kt
 */
data class Video(
    var id: String,
    var unlockNum: String,
    val linkUrl: String,
    val parameter: String,
    var cover: String,
    var unlock: Boolean = false,
) : Serializable
