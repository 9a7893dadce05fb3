/*
 * Carries a mutable count together with a sub-tab index that defaults to zero.
 */
package com.mirotro.a30seconds.bean

data class NotifiMessageEvent(
    var num: Int,
    var subTabIndex: Int = 0
)
