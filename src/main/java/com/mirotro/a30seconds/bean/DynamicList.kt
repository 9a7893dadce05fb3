/*
 * Holds one page of DynamicData with mutable paging and refresh values.
 */
package com.mirotro.a30seconds.bean

/**
 * The list reference is fixed, but its ArrayList contents can change.
 */
data class DynamicList(
    var hasMore:Int,
    var lastId:String,
    var isRefresh:Boolean,
    val list:ArrayList<DynamicData>,
)
