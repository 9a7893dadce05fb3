/*
 * Immutable data holder for one content item with an Int id and String fields; execution_time and
 * jump_uri keep snake_case names, unlike most other beans here.
 */
package com.mirotro.a30seconds.bean

data class ContentData(val content: String,
                       val cover: String,
                       val execution_time: String,
                       val id: Int,
                       val jump_uri: String,
                       val title: String,
                       val type:String
)
