/*
 * Immutable holder whose only content is a list of VoiceBean entries.
 */
package com.mirotro.a30seconds.bean

data class UserVideoPhotoBean(
    val voice: List<VoiceBean>
)
