/*
 * Serializable tag record; Gson reads the JSON field "val" into value, and unlock defaults to
 * false.
 */
package com.mirotro.a30seconds.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Tag(
    val key:String,
    val title:String,
    @SerializedName("val") val value:String,
    var unlock:Boolean = false
): Serializable
