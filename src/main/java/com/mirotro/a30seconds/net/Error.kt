package com.mirotro.a30seconds.net

/**
 * Client-side failures, kept apart from the server's codes in AppException.STATE_CODE.
 */
enum class Error(val key: Int, val value: String) {
    UNKNOWN(-1, "请求失败，请稍后再试"),
    PARSE_ERROR(-2, "解析错误，请稍后再试"),
    NETWORK_ERROR(-3, "网络连接错误，请稍后重试"),
    SSL_ERROR(-4, "证书出错，请稍后再试"),
    TIMEOUT_ERROR(-5, "网络连接超时，请稍后重试")
}
