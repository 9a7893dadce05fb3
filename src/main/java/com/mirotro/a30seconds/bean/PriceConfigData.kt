/*
 * Holds one price option's display fields and a selection flag.
 */
package com.mirotro.a30seconds.bean

/**
 * isChecked is the only var; its default applies only when later arguments are passed by name.
 */
data class PriceConfigData(val reward:String,val credit:String,val msg:String,var isChecked:Boolean = false,val id:String,val title:String,val level:String,val isChoose:Int,val userTitle:String)
