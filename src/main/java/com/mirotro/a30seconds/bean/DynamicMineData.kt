/*
 * Read-only page of DynamicMineBean entries, with hasMore and lastId alongside.
 */
package com.mirotro.a30seconds.bean

data class DynamicMineData(
    val hasMore:Int,
    val lastId:String,
    val list:List<DynamicMineBean>,
)
