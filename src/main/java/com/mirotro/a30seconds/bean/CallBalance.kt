/*
 * Mutable holder for a balance string, an integer code and a check flag.
 */
package com.mirotro.a30seconds.bean

data class CallBalance(
    var balance: String,
     var code: Int,
    var check: Boolean
)
