/*
 * Holds an access token and a refresh token, both nullable and null by default.
 */
package com.mirotro.a30seconds.bean

data class Token(var token: String? = null, var refreshToken: String? = null)
