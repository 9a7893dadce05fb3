/*
 * Immutable record of one credit entry; every field, including credit and createTime, is a String.
 */
package com.mirotro.a30seconds.bean

data class CreditRecordBean (
    val createTime:String,
    val credit:String,
    val id:String,
    val mark:String)
