package com.mirotro.a30seconds.bean

import java.util.ArrayList

/**
 * 打招呼bean
 */
data class GreetingList(
    var hasMore: Int,
    var lastId: String,
    val list: ArrayList<GreetingData>
)
