/*
 * Immutable transaction row; every field, including amounts and times, is held as a String.
 */
package com.mirotro.a30seconds.bean

data class UserTransRecordBean(
    val createTime: String,
    val gold: String,
    val diamond: String,
    val id: String,
    val mark: String,
    val type: String,
    val dealStatus: String,
    val updateTime: String
)
