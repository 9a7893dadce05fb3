/*
 * Holds nullable content and desc strings, both defaulting to null, so it can be built with no
 * arguments.
 */
package com.mirotro.a30seconds.bean

data class CallPopBean(
    var content:String? = null,
    var desc:String? = null,
)
