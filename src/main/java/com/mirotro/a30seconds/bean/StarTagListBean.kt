/*
 * Mutable user row; since every field has a default, it can be built with no arguments.
 */
package com.mirotro.a30seconds.bean

data class StarTagListBean(
    var favor: Int = 0,
    var headimg: String = "",
    var nickName: String = "",
    var epithet: String = "",
    var id: String = "",
    var onlyOnline: Int = 0,
    var isOnline: Int = 0
)
