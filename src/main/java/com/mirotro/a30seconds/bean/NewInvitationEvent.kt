package com.mirotro.a30seconds.bean

//新邀约通知
data class NewInvitationEvent(var msg:ImNotifiMessage,var offline:Boolean) {
}
