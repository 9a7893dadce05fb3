/*
 * Immutable record of six string fields, every one required at construction.
 */
package com.mirotro.a30seconds.bean

data class ThirdLoginData(
    val unionid: String,
    val nickname: String,
    val sex: String,
    val icon: String,
    val userID: String,
    val openid: String
)
