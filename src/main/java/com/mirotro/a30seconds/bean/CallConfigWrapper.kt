/*
 * Pairs a CallConfigBean with a system message and its title; all three properties are
 * reassignable.
 */
package com.mirotro.a30seconds.bean

data class CallConfigWrapper(
    var deductConfig:CallConfigBean,
    var systemMsg:String,
    var systemMsgTitle:String
)
