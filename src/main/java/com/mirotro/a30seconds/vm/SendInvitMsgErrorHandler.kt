package com.mirotro.a30seconds.vm

// Errors from sending an invitation are ignored.
private val sendInvitMsgErrorHandler: (Throwable) -> Unit = {
}
