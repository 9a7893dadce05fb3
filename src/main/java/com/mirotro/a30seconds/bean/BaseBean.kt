package com.mirotro.a30seconds.bean

/**
 * Envelope of every API answer: code 0 is success, data is the payload.
 */
data class BaseBean<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: T? = null
)
