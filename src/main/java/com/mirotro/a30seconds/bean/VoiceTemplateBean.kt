/*
 * Immutable pair of an integer type and a title string.
 */
package com.mirotro.a30seconds.bean

data class VoiceTemplateBean(val type : Int,val title : String)
