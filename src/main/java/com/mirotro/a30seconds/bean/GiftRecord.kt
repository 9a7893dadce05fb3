/*
 * Pairs one Gift with its GiftRecordData list, plus mutable hasMore and lastId values.
 */
package com.mirotro.a30seconds.bean

data class GiftRecord(
    val gift: Gift,
    var hasMore: Int,
    var lastId: String,
    val list: ArrayList<GiftRecordData>
)
