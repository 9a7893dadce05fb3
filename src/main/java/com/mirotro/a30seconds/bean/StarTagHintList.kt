/*
 * Groups hint entries with hasMore and lastId, which can be reassigned while the list reference
 * stays fixed.
 */
package com.mirotro.a30seconds.bean

data class StarTagHintList(
    var hasMore: Int,
    var lastId: String,
    val list: ArrayList<StarTagHintData>
)
