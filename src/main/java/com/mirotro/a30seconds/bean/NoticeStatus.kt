/*
 * Stores three notification settings as raw strings and reads each one back as a Boolean that is
 * true only when the stored string is exactly "1".
 */
package com.mirotro.a30seconds.bean

class NoticeStatus(
    var receiveStatus: String,
    var noticeSound: String,
    var noticeInvitationSound: String
) {
    /**
     * JvmName gives these setters their own JVM names, so they don't clash with the setters Kotlin
     * already makes for the var properties.
     */
    @JvmName("receiveStatusSet") fun setReceiveStatus(value: String) { receiveStatus = value }
    @JvmName("noticeSoundSet") fun setNoticeSound(value: String) { noticeSound = value }
    @JvmName("noticeInvitationSoundSet") fun setNoticeInvitationSound(value: String) { noticeInvitationSound = value }
    /**
     * Any value other than exactly "1", such as "0", yields false.
     */
    fun receiveStatus():Boolean{
        return receiveStatus=="1"
    }
    fun noticeSound():Boolean{
        return noticeSound=="1"
    }
    fun noticeInvitationSound():Boolean{
        return noticeInvitationSound=="1"
    }
}
