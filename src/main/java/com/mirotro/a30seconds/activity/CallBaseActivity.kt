package com.mirotro.a30seconds.activity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.AgoraToken
import com.mirotro.a30seconds.bean.MatchBean
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.FragmentCallWaitingBinding
import com.mirotro.a30seconds.im.ImManager
import com.mirotro.a30seconds.utils.CallHelper
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.CallActivityVM
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine

/**
 * Base of the video-call screens: reads the match from the intent, joins the RTC channel and the
 * chat room, starts the call when the channel is joined, and owns the timer, the mic and speaker
 * switches, the rating and the exit flow. Subclasses hand over their views in initWidget.
 */
abstract class CallBaseActivity<VM : CallActivityVM, VB : ViewBinding> : BaseActivity<VM, VB>() {
    var mRtcEngine: RtcEngine? = null
    var matchBean: MatchBean? = null
    var agoraToken: AgoraToken? = null

    /** 0 waiting for the channel, 1 and up the call stages, 4 finished in the current screens. */
    var currentState = 0
    var timer: CountDownTimer? = null
    var cid = ""
    var isSelfClose = false

    /** 2 marks a call made from an appointment, priced by appointmentPrice / appointmentReward. */
    var sourceType = 1
    var appointmentPrice = 0
    var appointmentReward = 0
    var balanceClose = false
    var cardFinishTvTime: TextView? = null
    var closeCallTime: String? = null
        set(value) {
            field = value
            cardFinishTvTime?.text = value
        }

    lateinit var etMessage: EditText
    lateinit var llTopRight: View
    lateinit var switchSpeaker: View
    lateinit var switchMic: SwitchCompat
    lateinit var cardWaiting: FragmentCallWaitingBinding
    lateinit var cardCallFinish: ViewBinding

    private val rtcHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            runOnUiThread { if (currentState == 0) startCall() }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            runOnUiThread { if (currentState != 0 && !isFinishing) exitCall() }
        }
    }

    override fun initValue(savedInstanceState: Bundle?) {
        matchBean = intent.getSerializableExtra("match_bean") as MatchBean?
        agoraToken = intent.getSerializableExtra("agora_bean") as AgoraToken?
        sourceType = intent.getIntExtra("source_type", 1)
        appointmentPrice = intent.getSerializableExtra("appointment_price") as Int? ?: 0
        appointmentReward = intent.getSerializableExtra("appointment_reward") as Int? ?: 0
        cid = matchBean?.cid ?: ""
        runCatching { ImManager.imUtils.currentChatUserId = matchBean?.userId ?: "" }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        switchMic.isChecked = !intent.getBooleanExtra("start_mute", !Constant.MIC_OPEN)
        switchMic.setOnCheckedChangeListener { _, checked ->
            Constant.MIC_OPEN = checked
            mRtcEngine?.muteLocalAudioStream(!checked)
            if (!checked) sendMuteLocalAudioMessage(getString(R.string.app_call_mic_close))
        }
        (switchSpeaker as? CompoundButton)?.apply {
            isChecked = intent.getBooleanExtra("START_SPEAKER", Constant.SPEAKER_TYPE == 1)
            setOnCheckedChangeListener { _, checked -> mRtcEngine?.setEnableSpeakerphone(checked) }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val chatId = matchBean?.chatId ?: return
        mViewModel.agoraToken.observe(this) { joinChannel(it) }
        mViewModel.oppoUserInfo.observe(this) { CallHelper.callUserInfo = it }
        mViewModel.callClose.observe(this) {
            closeCallTime = it.talkTime
            if (!isFinishing) exitCall()
        }
        mViewModel.joinChatRoom(chatId)
        mViewModel.getConfig()
        mViewModel.getChatUserInfo(matchBean!!.userId)
        agoraToken?.let { joinChannel(it) } ?: mViewModel.getAgoraToken(chatId)
    }

    private fun joinChannel(token: AgoraToken) {
        if (mRtcEngine != null) return
        agoraToken = token
        val appId = runCatching {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString("AGORA_APP_ID")
        }.getOrNull() ?: ""
        mRtcEngine = RtcEngine.create(applicationContext, appId, rtcHandler)
        mRtcEngine?.muteLocalAudioStream(!switchMic.isChecked)
        mRtcEngine?.setEnableSpeakerphone((switchSpeaker as? CompoundButton)?.isChecked ?: (Constant.SPEAKER_TYPE == 1))
        mRtcEngine?.joinChannel(token.token, token.channelName, null, token.channelUserId.toIntOrNull() ?: 0)
    }

    /** The channel is joined: the waiting card goes and the first stage starts. */
    open fun startCall() {
        cardWaiting.layout.visibility = View.GONE
        currentState = 1
        if (LoginHelper.isMan) stageEnter(maxOf(CallHelper.callStagePayer, 1))
        else if (CallHelper.callStageProfit <= 1) firstEnter() else fullEnter()
    }

    /** Entered as the payer at the given stage. */
    open fun stageEnter(stage: Int) {}

    /** Entered as the earner at the first stage. */
    open fun firstEnter() {
        currentState = 1
    }

    /** Entered as the earner at a later stage. */
    open fun fullEnter() {}

    /** Leaves the call; each screen shows its own finish state. */
    open fun exitCall() {
        leaveChannel()
        timer?.cancel()
    }

    open fun sendMuteLocalAudioMessage(isMute: String) {}

    /** 3: this side closed the call, 4: the other side did. */
    fun exitReason(reason: Int) {
        CustomBuriedPoint.event("App_Call_Exit", mapOf("reason" to reason, "chatId" to (matchBean?.chatId ?: "")))
    }

    fun leaveChannel() {
        mRtcEngine?.leaveChannel()
    }

    open fun talkTime(): String = closeCallTime ?: "0"

    fun callFinishComment(star: String) {
        val match = matchBean ?: return
        mViewModel.callFinishPF(star, match.chatId, match.userId, talkTime())
    }

    fun hideSoftInput() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(etMessage.windowToken, 0)
    }

    override fun onDestroy() {
        timer?.cancel()
        leaveChannel()
        RtcEngine.destroy()
        mRtcEngine = null
        super.onDestroy()
    }
}
