/*
 * Shows a full-screen waiting page while an invitation is pending. It plays a looping muted video,
 * a ripple animation and background music, and lets the user cancel the invite or shrink the page
 * into a floating window. The mIsClose flag decides the shrinking: when it is false, onPause adds
 * the FloatingWindowHelper view and onDestroy keeps the helper. Otherwise onDestroy clears and
 * destroys the helper. Tapping the floating view reopens this activity with the helper's stored
 * params, and onResume then removes the view. The page closes on a MatchMessageEvent, on a
 * NewInvitationEvent with subType 2, or once the callInvitStatus result arrives.
 */
package com.mirotro.a30seconds.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.MatchMessageEvent
import com.mirotro.a30seconds.bean.NewInvitationEvent
import com.mirotro.a30seconds.comm.ViewModelFactory
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityInvitationWaitBinding
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.SoundPoolUtil
import com.mirotro.a30seconds.view.gift.GiftModel
import com.mirotro.a30seconds.view.gift.GiftPanel
import com.mirotro.a30seconds.vm.HomeVM
import com.mirotro.a30seconds.vm.MatchFragmentVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap
import androidx.appcompat.app.AppCompatActivity

/**
 * @Description 等待对方接受邀请
 */
class InvitationWaitActivity : BaseActivity<HomeVM, ActivityInvitationWaitBinding>() {
    /**
     * Created in initValue and used until onDestroy; every access is null-safe except the
     * permission checks and floatingView in onPause.
     */
    private var mHelper : FloatingWindowHelper? = null
    /**
     * Floating-window position saved in onResume, so re-minimizing puts the window back where it
     * was; null means the default corner in onPause is used.
     */
    private var lastX : Int? = null
    private var lastY :Int? = null
    /**
     * True means leaving the page ends the wait; false, set only just before a minimizing finish,
     * keeps the floating window alive.
     */
    private var mIsClose = true
    /**
     * Invitation fields keyed by the companion constants; stays empty if the "data" extra is
     * missing.
     */
    private var param: HashMap<String, String> = HashMap()
    private var startAnimSet: AnimatorSet? = null

    companion object {
        const val CHAT_TYPE = "chatType"
        const val CHAT_ID = "chatId"
        const val APPOINT_TYPE = "appointType"
        const val APPOINT_ID = "appointId"
        const val HEAD_IMG = "headImg"
        const val VIP = "vip"
        const val USER_NAME = "username"
        const val USER_ID = "userId"
        const val GIFT_MODEL = "giftModel"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun matchMessage(messageEvent: MatchMessageEvent){
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newInvitation(invitationEvent: NewInvitationEvent){
        if (invitationEvent.msg.data.subType == 2){
            finish()
        }
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    override fun showStatusBar(): Boolean {
        return false
    }

    override fun isLightMode(): Boolean {
        return false
    }

    override fun initValue(savedInstanceState: Bundle?) {
        // Any failure here, including the thrown NullPointerException for a missing extra or a
        // failed cast, is swallowed, so param stays empty and the later steps are skipped.
        runCatching {
            mHelper = FloatingWindowHelper.newInstance()
            mHelper?.init(App.app)
            val param1 = intent.getSerializableExtra("data") as HashMap<String, String>? ?: throw NullPointerException("null cannot be cast to non-null type java.util.HashMap<kotlin.String, kotlin.String>{ kotlin.collections.TypeAliasesKt.HashMap<kotlin.String, kotlin.String> }")
            param = param1
            // Scoped to HomeActivity's ViewModel store, so the flag is set on the same
            // MatchFragmentVM instance that activity uses.
            val viewModel = ViewModelProvider(AppManager.appManager.getActivity(HomeActivity::class.java) as AppCompatActivity,ViewModelFactory())[MatchFragmentVM::class.java]
            viewModel.isListCall = true
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        // Must run after initValue has filled param, so the floating view shows the same
        // invitation.
        mHelper?.initInvitationView(param)
        startWait()

        mBinding.player.setScreenScaleType(5)
        mBinding.player.setAssetFileDescriptor(resources.openRawResourceFd(R.raw.home_anim))
        mBinding.player.setMute(true)
        mBinding.player.setLooping(true)
        mBinding.player.start()

        ImageLoaderUtil.loadCircle(mContext,param[HEAD_IMG],mBinding.ivAvatar)
        mBinding.tvName.text = param[USER_NAME]

        // Four known VIP labels each pick a badge drawable; any other value, including null, hides
        // the badge.
        when(param[VIP]){
            "月度" -> mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(
                mContext, R.drawable.ic_vip_m))
            "季度" -> mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(
                mContext, R.drawable.ic_vip_m2))
            "年度" -> mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(
                mContext, R.drawable.ic_vip_m3))
            "三天" -> mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(
                App.getInstance(), R.drawable.ic_vip_m4))
            else -> mBinding.ivVip.visibility = View.GONE
        }

        // Speaker state is global, so the icon level and the picker both start from the last
        // chosen type.
        mBinding.switchSpeaker.drawable.level = Constant.SPEAKER_TYPE
        mBinding.spv.setSpeakerType(Constant.SPEAKER_TYPE)

        // 送礼物
        if (!TextUtils.isEmpty(param[GIFT_MODEL])){
            val giftModel = GsonUtils.fromJson(param[GIFT_MODEL], GiftModel::class.java)
            GiftPanel.showGift(this, giftModel)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.ivNarrow.setOnClickListener {
            // Minimizes only when the overlay check passes; otherwise the click does nothing.
            if (mHelper?.canDrawOverlays(this, true)!!){
                mIsClose = false

                finish()
            }
        }
        mBinding.tvStop.setOnClickListener {
            // Without a user id there is no one to cancel, so the request is not sent.
            if (param[USER_ID] == null) return@setOnClickListener
            viewModel.callInvitStatus("3", param[USER_ID]!!, param[APPOINT_ID], param[APPOINT_TYPE], "0", param[CHAT_TYPE]!!, param[CHAT_ID]!!)
        }
        mBinding.switchMic.setOnCheckedChangeListener { buttonView, isChecked -> Constant.MIC_OPEN = isChecked }
        mBinding.switchSpeaker.setOnClickListener {
            mBinding.spv.visibility = if(mBinding.spv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        mBinding.spv.setControllerClickListener { speakerType ->
            Constant.SPEAKER_TYPE = speakerType
            mBinding.switchSpeaker.drawable.level = speakerType
            mBinding.spv.visibility = View.GONE
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Any result of the cancel request ends the page as a real close, so onDestroy tears down
        // the helper.
        mViewModel.callInvitStatus.observe(this){
            mIsClose = true
            finish()
        }
        mHelper?.floatingView?.setOnClickListener {
            // Reopening through the floating view rebuilds this activity from the helper's params,
            // which go through initValue again.
            mContext.startActivity(Intent(mContext, InvitationWaitActivity::class.java).putExtra("data", mHelper?.mParam))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Back minimizes like the narrow button; without overlay permission it returns false
            // and the key is not consumed here.
            return if (mHelper?.canDrawOverlays(this, true)!!){
                mIsClose = false
                finish()
                true
            }else{
                false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        val floatingView = mHelper?.floatingView
        // Position is read before removal; with no floating view both coordinates become null.
        val layoutParams = mHelper?.getLayoutParams(floatingView)
        lastX = layoutParams?.x
        lastY = layoutParams?.y
        mHelper?.removeView(floatingView)

        mBinding.player.resume()
        SoundPoolUtil.playSound(mContext, R.raw.match_bgmusic, -1)
    }

    override fun onPause() {
        super.onPause()
        mBinding.player.pause()
        SoundPoolUtil.autoPause()
        // When minimizing, the floating view uses the saved position or a default. With default
        // values x = screen content width minus view width places it flush right, and y sits 110dp
        // above the bottom.
        if (mIsClose == false){
            val floatingView = mHelper?.floatingView
            val x : Int = DisplayUtil.getScreenContentWidth(mContext) - DisplayUtil.getWidgetWidth(floatingView!!)
            val y : Int = DisplayUtil.getScreenContentHeight(mContext) - DisplayUtil.dp2px(mContext,110)
            mHelper?.addView(floatingView, lastX ?: x, lastY ?: y, true)
        }else{
            // Leaving without minimizing and without finishing, for example by going to the home
            // screen, cancels the invitation through the stop button's request.
            if (!isFinishing){
                mBinding.tvStop.callOnClick()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Disables the exit transition so switching to the floating window is not animated.
        overridePendingTransition(0,0)
    }

    override fun onDestroy() {
        // Keeps the helper and its floating view when the page was only minimized.
        if (mIsClose == true){
            mHelper?.clear()
            mHelper?.destroy()
        }
        mBinding.player.release()
        mBinding.pwb.removeMessages()
        startAnimSet?.cancel()
        startAnimSet = null
        super.onDestroy()
    }

    /**
     * Four 3000 ms animators repeat forever. ivAnim turns one full rotation while ivAnim2 grows
     * from 1x to 3x and fades 0.8 → 0.2 → 0. Together they give a pulse that restarts every three
     * seconds.
     */
    private fun startWait(){
        val ivAnim = ObjectAnimator.ofFloat(mBinding.ivAnim, "rotation", 0f, 360f)
        ivAnim.duration = 3000
        ivAnim.repeatCount = -1
        ivAnim.repeatMode = ObjectAnimator.RESTART

        val ivAnim2ScaleX = ObjectAnimator.ofFloat(mBinding.ivAnim2, "scaleX", 1f, 3f)
        ivAnim2ScaleX.duration = 3000
        ivAnim2ScaleX.repeatCount = -1
        ivAnim2ScaleX.repeatMode = ObjectAnimator.RESTART

        val ivAnim2ScaleY = ObjectAnimator.ofFloat(mBinding.ivAnim2, "scaleY", 1f, 3f)
        ivAnim2ScaleY.duration = 3000
        ivAnim2ScaleY.repeatCount = -1
        ivAnim2ScaleY.repeatMode = ObjectAnimator.RESTART

        val ivAnim2Alpha = ObjectAnimator.ofFloat(mBinding.ivAnim2, "alpha", 0.8f, 0.2f, 0f)
        ivAnim2Alpha.duration = 3000
        ivAnim2Alpha.repeatCount = -1
        ivAnim2Alpha.repeatMode = ObjectAnimator.RESTART

        startAnimSet = AnimatorSet()
        startAnimSet?.interpolator = LinearInterpolator()
        // All four play together under one linear interpolator; the set's duration of 3000 ms is
        // applied to each child.
        startAnimSet?.play(ivAnim)?.with(ivAnim2ScaleX)?.with(ivAnim2ScaleY)?.with(ivAnim2Alpha)
        startAnimSet?.duration = 3000
        startAnimSet?.start()
    }
}
