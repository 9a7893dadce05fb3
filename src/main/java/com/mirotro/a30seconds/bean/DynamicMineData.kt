package com.mirotro.a30seconds.bean

/**
 * refresh marks a page loaded from the start; the other fields are read-only.
 */
data class DynamicMineData(
    val hasMore:Int,
    val lastId:String,
    val list:List<DynamicMineBean>,
    var refresh: Boolean = false,
)
