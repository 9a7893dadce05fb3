/*
 * Holder of id, title, icon and color strings, each defaulting empty.
 */
package com.mirotro.a30seconds.bean

data class AnchorInfo (
    val id:String = "",
    val title:String= "",
    val icon:String= "",
    val baseColor:String= ""
        )
