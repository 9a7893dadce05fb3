package com.mirotro.a30seconds.bean

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 钻石提现bean
 */
data class DiamondWithDrawBean(
    val costDiamod: String,
    val id: Int,
    val withdrawAmount: String,
    var isChecked: Boolean = false,
    // the null default leaves this node without children
    override val childNode: MutableList<BaseNode>? = null
) : BaseNode()
