/*
 * Immutable holder of five values; second is an Int, second_type a String.
 */
package com.mirotro.a30seconds.bean

data class VoiceBean(val type : Int,val link_url : String,val second : Int,val second_type : String,val content : String)
