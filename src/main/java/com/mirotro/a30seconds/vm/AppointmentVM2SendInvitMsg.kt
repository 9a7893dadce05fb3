/*
 * Sends an invitation message through the view model's request helper and ignores both the result
 * and any failure.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.comm.request

/**
 * 发送邀请消息，失败时不做处理
 */
fun sendInvitMsg(viewModel: BaseViewModel, userId: String, appointId: String) {
    viewModel.request(
        { sendInvitMsg(userId, appointId) },
        {

        },
        {}
    )
}
