/*
 * Pairs an appoint_id with a type, both kept as strings.
 */
package com.mirotro.a30seconds.bean

data class Appoint(
val appoint_id:String, val type:String
)
