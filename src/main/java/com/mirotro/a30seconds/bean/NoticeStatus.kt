package com.mirotro.a30seconds.bean

/**
 * Flags are stored as strings; each accessor treats only exactly "1" as enabled.
 */
class NoticeStatus(
    var receiveStatus: String,
    var noticeSound: String,
    var noticeInvitationSound: String
) {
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
