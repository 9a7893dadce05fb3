/*
 * Pairs an integer type with a string id.
 */
package com.mirotro.a30seconds.bean

data class AndridVip(
    val type:Int,
    val id:String
)
