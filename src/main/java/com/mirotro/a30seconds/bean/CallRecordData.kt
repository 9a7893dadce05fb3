/*
 * Wraps a list of call records together with the hasMore flag and lastId value.
 */
package com.mirotro.a30seconds.bean

data class CallRecordData(
        var hasMore: Int,
        var lastId: Long,
        val list: ArrayList<CallRecord>
)
