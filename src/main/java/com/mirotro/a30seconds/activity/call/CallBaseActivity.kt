package com.mirotro.a30seconds.activity.call

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.CallCloseBean
import com.mirotro.a30seconds.bean.CallConfigBean
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.LayoutCall30sBinding
import com.mirotro.a30seconds.databinding.LayoutCallMoreBinding
import com.mirotro.a30seconds.databinding.LayoutDialogConfirmBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.view.SpeakerControllerSmallView
import com.mirotro.a30seconds.vm.CallActivityVM

/**
 * Base of the current call screens. The call opens with a free stage of FREE_SECONDS (state 1);
 * the payer unlocks it (state 2), after which the payer is charged every minute. State 3 is a call
 * paused for balance, state 4 the finish card.
 */
abstract class CallBaseActivity<VM : CallActivityVM, VB : ViewBinding> :
    com.mirotro.a30seconds.activity.CallBaseActivity<VM, VB>() {
    val fragments: MutableList<BaseFragment<*, *>> = ArrayList()
    var chatTopic: List<String>? = null
    var mPriceData: CallConfigBean? = null

    /** Seconds talked so far. */
    var currentTime = 0L
    val name = LoginHelper.loginInfo?.nickName ?: ""
    val headimg = LoginHelper.loginInfo?.headimg ?: ""
    val id = LoginHelper.loginInfo?.id ?: ""
    val isPayer get() = agoraToken?.role == 1
    var costCoin: String? = null
    var cardFinishTvMessage: TextView? = null
    var closeCallMessage: CallCloseBean? = null
        set(value) {
            field = value
            value ?: return
            cardFinishTvMessage?.text = if (isPayer) "通话时长 ${value.talkDuration}，消耗金币 ${value.costCoin}"
            else "通话时长 ${value.talkDuration}，获得钻石 ${value.getDiamod}"
        }

    lateinit var tvTimeCall: TextView
    lateinit var tvTimePrice: TextView
    lateinit var bottom: View
    lateinit var spv: SpeakerControllerSmallView
    lateinit var card30s: LayoutCall30sBinding
    lateinit var cardMore: LayoutCallMoreBinding

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        spv.setSpeakerType(Constant.SPEAKER_TYPE)
        switchSpeaker.setOnClickListener {
            spv.visibility = if (spv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        spv.setControllerClickListener {
            Constant.SPEAKER_TYPE = it
            (switchSpeaker as? ImageView)?.drawable?.level = it
            mRtcEngine?.setEnableSpeakerphone(it == 1)
            spv.visibility = View.GONE
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mViewModel.unlockPriceData.observe(this) { mPriceData = it }
        mViewModel.callClose.observe(this) {
            costCoin = it.costCoin
            closeCallMessage = it
        }
    }

    /** The free stage: a countdown on card30s; only the payer gets the unlock button. */
    override fun startCall() {
        cardWaiting.layout.visibility = View.GONE
        currentState = 1
        card30s.layout.visibility = View.VISIBLE
        card30s.tvUnlock.visibility = if (isPayer) View.VISIBLE else View.GONE
        countDown(FREE_SECONDS)
    }

    /** Ends the free stage: the call's fee shows and the payer's charging starts. */
    open fun unlockCall() {
        if (currentState != 1) return
        currentState = 2
        card30s.layout.visibility = View.GONE
        tvTimePrice.text = if (isPayer) "${appointmentPrice}金币/秒" else "+${appointmentReward}宝石/秒"
        tvTimePrice.visibility = View.VISIBLE
        if (isPayer) mViewModel.startDeduction(matchBean!!.chatId)
        countDown(86400L)
    }

    /**
     * Runs the call clock for up to seconds: tvTimeCall shows the time talked, the free stage shows
     * its seconds left, and the payer is charged at every full minute of a paid call.
     */
    fun countDown(seconds: Long) {
        timer?.cancel()
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                currentTime++
                tvTimeCall.text = String.format("%02d:%02d", currentTime / 60, currentTime % 60)
                if (currentState == 1) {
                    val left = millisUntilFinished / 1000
                    card30s.tvTime.text = "${left}s"
                    card30s.cpb.setProgress(1000f * left / FREE_SECONDS)
                } else if (currentState == 2 && isPayer && currentTime % 60 == 0L) {
                    mViewModel.startDeduction(matchBean!!.chatId)
                }
            }

            // The free stage ends the call unless it was unlocked.
            override fun onFinish() {
                if (currentState == 1) sendCloseMessage()
            }
        }.start()
    }

    /** Closes the call on the server; its answer (callClose) shows the finish card. */
    fun sendCloseMessage() {
        isSelfClose = true
        mViewModel.closeConverse(matchBean?.chatId ?: "")
        exitReason(3)
    }

    fun showConfirmDialog() {
        val binding = LayoutDialogConfirmBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showNormalDialog(binding.root, true)
        binding.message.text = "确定要结束通话吗？"
        binding.cancel.setOnClickListener { dialog.dismiss() }
        binding.ok.setOnClickListener {
            dialog.dismiss()
            sendCloseMessage()
        }
    }

    override fun talkTime(): String = closeCallMessage?.talkTime ?: currentTime.toString()

    override fun destroy() {
        timer?.cancel()
        leaveChannel()
        io.agora.rtc.RtcEngine.destroy()
        mRtcEngine = null
        super.destroy()
    }

    companion object {
        const val FREE_SECONDS = 30L
    }
}
