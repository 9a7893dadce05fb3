/*
 * Holds a user's tags, avatar fields and secret photo and video lists, and can be serialized.
 */
package com.mirotro.a30seconds.bean

import java.io.Serializable

data class CallUserInfo(
        var secretPhoto: ArrayList<Photo>,
        var label: ArrayList<Tag>,
        var secretVideo: ArrayList<Video>,
        var headimg: String,
        var headimgAuth: String
) : Serializable {
    /**
     * Reads and writes secretPhoto directly, so both names refer to the same list. The videos
     * property below does the same for secretVideo.
     */
    var photos: ArrayList<Photo>
        get() = secretPhoto
        set(value) { secretPhoto = value }
    var videos: ArrayList<Video>
        get() = secretVideo
        set(value) { secretVideo = value }
}
