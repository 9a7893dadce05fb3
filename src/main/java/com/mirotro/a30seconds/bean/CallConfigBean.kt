/*
 * Holds three unlock values as strings; only unlockVideo can be reassigned after construction.
 */
package com.mirotro.a30seconds.bean

data class CallConfigBean(
    val unlockPictures: String,
    var unlockVideo: String,
    val unlockLabel: String
)
