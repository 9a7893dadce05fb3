/*
 * Holds one chat message as an item for a multi-type list adapter.
 */
package com.mirotro.a30seconds.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChatMsgData(
    var content: String = "",
    var isSelf: Boolean,
    var time: Long
) : MultiItemEntity {
    /**
     * A message the user sent gets view type 1 and any other message gets 0, so each side can have
     * its own layout.
     */
    override val itemType: Int
        get() = if (isSelf) 1 else 0
}
