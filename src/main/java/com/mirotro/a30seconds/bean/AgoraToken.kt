/*
 * Serializable holder of a channel name, user id, role and token.
 */
package com.mirotro.a30seconds.bean

import java.io.Serializable

data class AgoraToken(
    val channelName: String,
    val channelUserId: String,
    val role: Int,
    val token: String
) : Serializable
