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
    private val childNode: MutableList<BaseNode>? = null
) : BaseNode() {
    /**
     * Returns the constructor list unchanged; the null default leaves this node without children.
     */
    override fun getChildNode(): MutableList<BaseNode>? {
        return childNode
    }

}
