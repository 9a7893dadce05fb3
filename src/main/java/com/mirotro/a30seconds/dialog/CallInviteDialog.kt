/*
 * Shows an incoming call invitation at the top of the screen, with the caller's avatar, nickname,
 * sex icon and distance, and lets the user accept or refuse it. The dialog is shown during init.
 * build() fills the views, wires the buttons and starts a 60-second timeout. Accept and refuse
 * each notify the listener, close the dialog, and then report status "1" or "2" with the
 * invitation's ids through HomeVM.callInvitStatus. dismiss() also cancels the timer, so an
 * answered invite does not later show the timeout toast.
 */
package com.mirotro.a30seconds.dialog

import android.app.Dialog
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.InvitationEvent
import com.mirotro.a30seconds.databinding.DialogAcceptBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.vm.HomeVM

class CallInviteDialog(var layoutInflater: LayoutInflater) {
    var callTimer: CountDownTimer? = null
    var dialogBinding: DialogAcceptBinding
    val dialog: Dialog?
    var callInviteListener: CallInviteListener? = null
    var invitationEvent: InvitationEvent? = null
    fun setCallInviteListener1(listener: CallInviteListener?) {
        this.callInviteListener = listener
    }

    fun build(info: InvitationEvent, vm: HomeVM): CallInviteDialog {
        // A chatType of "5" reveals the appointment tag; otherwise the tag keeps its layout
        // visibility.
        if (info.chatType =="5"){
            dialogBinding.appointTag.visibility = View.VISIBLE
        }
        this.invitationEvent = info
        dialogBinding.waveView.playAnimation()
        // A null or empty distance shows the unknown-area string. Otherwise the distance gets a
        // "<" prefix, so "3km" becomes "<3km".
        dialogBinding.distance.text =
            if (TextUtils.isEmpty(info.distance)) dialogBinding.waveView.context.getString(R.string.app_unknow_area)  else "<" + info.distance
        ImageLoaderUtil.loadCircle(App.app, info.headimg, dialogBinding.head)
        dialogBinding.nickname.text = info.nickname
        dialogBinding.sex.setImageResource(if (info.sex == "1") R.drawable.ic_man else R.drawable.ic_women)
        dialogBinding.accept.setOnClickListener {
            callInviteListener?.onAccept()
            dismiss()
            vm.callInvitStatus("1", info.uid,info.appoint?.appoint_id,info.appoint?.type,info.isSystem,info.chatType,info.chatId)
        }
        dialogBinding.refuse.setOnClickListener {
            callInviteListener?.onRefuse()
            dismiss()
            vm.callInvitStatus("2",info.uid,info.appoint?.appoint_id,info.appoint?.type,info.isSystem,info.chatType,info.chatId)
        }
        //60s 通话超时
        callTimer = object : CountDownTimer(60000, 60000) {
            override fun onTick(millisUntilFinished: Long) {}
            // The interval equals the total time, so onTick does nothing and only onFinish
            // matters: after 60000 ms it shows the timeout toast and closes the dialog.
            override fun onFinish() {
                ToastUtil.showShort(dialogBinding.waveView.context.getString(R.string.app_call_timeout))
                dismiss()
            }
        }.apply {
            start()
        }
        return this
    }


    interface CallInviteListener {
        fun onAccept()
        fun onRefuse()
    }

    init {
        dialogBinding = DialogAcceptBinding.inflate(layoutInflater)
        dialog = DialogUtils.showTopDialog(dialogBinding.root, 40)
    }

    /**
     * Skips dialog.dismiss() when the owner activity reports it is destroyed, then cancels the
     * timeout timer.
     */
    fun dismiss() {
        if (dialog != null) {
            if (!dialog.ownerActivity?.isDestroyed!!) {
                dialog.dismiss()
            }
        }
        callTimer?.cancel()
    }
}
