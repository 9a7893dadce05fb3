/*
 * Groups DiamondWithDrawBean entries under creditTsv, making drawList this node's children.
 */
package com.mirotro.a30seconds.bean

import com.chad.library.adapter.base.entity.node.BaseNode

data class DiamondWithDrawList(
    val creditTsv: String,
    val drawList: List<DiamondWithDrawBean>
) : BaseNode() {
    /**
     * The cast returns drawList itself as childNode, not a copy.
     */
    @Suppress("UNCHECKED_CAST")
    override val childNode: MutableList<BaseNode>
        get() = drawList as MutableList<BaseNode>
}
