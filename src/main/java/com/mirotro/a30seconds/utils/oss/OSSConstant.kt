/*
 * Six integer upload kinds and six object-key folder prefixes; each prefix ends in a slash so a
 * generated file name can follow it directly.
 */
package com.mirotro.a30seconds.utils.oss

object OSSConstant {

    const val TYPE_IMG = 0
    const val TYPE_VIDEO = 1
    const val TYPE_AUDIO = 2
    const val TYPE_IMG_MSG = 3
    const val TYPE_VIDEO_MSG = 4
    const val TYPE_AUDIO_MSG = 5

    const val OBJECT_IMG = "img/"
    const val OBJECT_VIDEO = "video/"
    const val OBJECT_AUDIO = "audio/"
    const val OBJECT_IMG_MSG = "msg/img/"
    const val OBJECT_VIDEO_MSG = "msg/video/"
    const val OBJECT_AUDIO_MSG = "msg/audio/"

}
