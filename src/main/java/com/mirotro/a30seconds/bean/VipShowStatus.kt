/*
 * Holds four mutable integer status values, none with a default.
 */
package com.mirotro.a30seconds.bean

data class VipShowStatus(
    var switch: Int,
    var isPopUp : Int,
    var isReceive : Int,
    var isExpireDue : Int,
)
