/*
 * Shows the matching screen while the view model runs a match: a looping muted video, rotating and
 * pulsing rings, background music and the user's avatar. The shrink button and the back key, once
 * overlay permission is granted, set mIsClose to false. onPause then adds a floating window, and
 * onDestroy keeps the helper alive. Tapping that window reopens this activity with newMatch false,
 * so no second match starts. Every onResume sets mIsClose back to true and removes the floating
 * window, saving its position for the next time it is added.
 */
package com.mirotro.a30seconds.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.NetWorkChangeEvent
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityMatchingBinding
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.SoundPoolUtil
import com.mirotro.a30seconds.vm.MatchFragmentVM
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchingActivity : BaseActivity<MatchFragmentVM, ActivityMatchingBinding>() {
    private var startAnimSet: AnimatorSet? = null

    private var mHelper: FloatingWindowHelper? = null

    // 是否是关闭页面
    private var mIsClose = true

    /**
     * Position of the floating window, read in onResume just before it is removed; while null,
     * onPause uses a default position instead.
     */
    private var lastX: Int? = null
    private var lastY: Int? = null

    override fun isLightMode(): Boolean = false

    override fun showStatusBar(): Boolean = false

    override fun registerEventBus(): Boolean = true

    override fun initValue(savedInstanceState: Bundle?) {
        runCatching {
            // Any exception while creating or initialising the helper is swallowed, which can
            // leave mHelper null or only partly set up.
            mHelper = FloatingWindowHelper.newInstance()
            mHelper?.init(App.app)
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        startWait()

        // 5: center-crop scale type
        mBinding.player.setScreenScaleType(5)
        mBinding.player.setAssetFileDescriptor(resources.openRawResourceFd(R.raw.home_anim))
        mBinding.player.setMute(true)
        mBinding.player.setLooping(true)
        mBinding.player.start()

        // Requires a logged-in user, because the !! throws if getLoginInfo() returns null.
        ImageLoaderUtil.loadCircle(mContext, LoginHelper.getLoginInfo()!!.headimg, mBinding.ivAvatar)

        // The drawable level selects the speaker icon, and the picker gets the same stored type so
        // the two stay in step.
        mBinding.switchSpeaker.drawable.level = Constant.SPEAKER_TYPE
        mBinding.spv.setSpeakerType(Constant.SPEAKER_TYPE)

        // The floating window gets the avatar now, so it is ready when onPause adds it.
        mHelper?.initMatchingView(LoginHelper.getLoginInfo()!!.headimg)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.ivNarrow.setOnClickListener {
            // 权限检查
            val checkPermission =
                mHelper?.canDrawOverlays(this@MatchingActivity, true)!!
            // Without overlay permission nothing happens; with it, mIsClose false makes onPause
            // show the floating window instead of stopping the match.
            if (checkPermission) {
                mIsClose = false
                if (mViewModel.startMatch) {
                    finish()
                } else {
                    // The match has not started yet, so the pending start scope is cancelled and
                    // startMatch is called again with false.
                    viewModel.matchStartScope?.cancel()
                    viewModel.startMatch(false)
                }
            }
        }
        mBinding.tvStop.setOnClickListener {}
        mBinding.switchMic.setOnCheckedChangeListener { _, isChecked ->
            Constant.MIC_OPEN = isChecked
        }
        mBinding.switchSpeaker.setOnClickListener {
            mBinding.spv.visibility = if (mBinding.spv.visibility == View.VISIBLE) View.GONE else
                View.VISIBLE
        }
        // The chosen speaker type is saved globally, the icon level is updated to match, and the
        // picker is hidden.
        mBinding.spv.setControllerClickListener {
            Constant.SPEAKER_TYPE = it
            mBinding.switchSpeaker.drawable.level = it
            mBinding.spv.visibility = View.GONE
        }
        // The extra newMatch false makes initData skip starting a new match when the screen is
        // reopened from the floating window.
        mHelper?.floatingView?.setOnClickListener {
            mContext.startActivity(
                Intent(mContext, MatchingActivity::class.java).putExtra(
                    "newMatch", false
                )
            )
        }
        mBinding.tvStop.setOnClickListener {
            viewModel.exitMatch()
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A normal launch has no extra and so starts a match; joinCall is passed once and then
        // cleared.
        if (intent.getBooleanExtra("newMatch", true)) {
            viewModel.startMatch(Constant.joinCall)
            Constant.joinCall = false
        }
        // Closes the screen when the match begins, but only while minimised; if the screen is
        // fully shown it stays open.
        mViewModel.beginResult.observe(this) {
            if (it && !mIsClose) {
                finish()
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val checkPermission =
                mHelper?.canDrawOverlays(this@MatchingActivity, true)!!
            if (checkPermission) {
                mIsClose = false
                finish()
                return true
            }
            // Back without overlay permission is consumed by neither path here, so the screen
            // stays open.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen is fully visible, leaving it ends the match again unless the user
        // shrinks it first.
        mIsClose = true
        val floatingView = mHelper?.floatingView
        val params = mHelper?.getLayoutParams(floatingView)
        lastX = params?.x
        lastY = params?.y
        mHelper?.removeView(floatingView)
        mBinding.player.resume()
        SoundPoolUtil.playSound(
            mContext,
            R.raw.match_bgmusic, -1
        )

    }

    override fun onPause() {
        super.onPause()
        mBinding.player.pause()
        SoundPoolUtil.autoPause()
        if (!mIsClose) {
            val floatingView = mHelper?.floatingView
            // The default position is the right edge minus the window's width and the bottom minus
            // 110 dp; it is used only when no position was saved.
            val screenWidth: Int = DisplayUtil.getScreenContentWidth(mContext) -
                    DisplayUtil.getWidgetWidth(floatingView!!)
            val screenHeight: Int = DisplayUtil.getScreenContentHeight(mContext) -
                    DisplayUtil.dp2px(mContext, 110)
            mHelper?.addView(floatingView, lastX ?: screenWidth, lastY ?: screenHeight, true)
        } else if (!isFinishing) {
            mBinding.tvStop.callOnClick()
        }
    }

    override fun finish() {
        super.finish()
        // Passing 0 and 0 turns off the close transition.
        overridePendingTransition(0, 0)

    }

    override fun onDestroy() {
        // When the screen is minimised the helper still hosts the floating window, so it is
        // cleared only on a real close.
        if (mIsClose) {
            mHelper?.clear()
            mHelper?.destroy()
        }
        mBinding.player.release()
        SoundPoolUtil.autoPause()
        startAnimSet?.cancel()
        startAnimSet = null
        super.onDestroy()
    }

    /**
     * ivAnim turns once every 3 s while ivAnim2 grows from 1x to 3x and fades out; a repeatCount
     * of -1 repeats each of them forever.
     */
    private fun startWait() {
        val animation: ObjectAnimator =
            ObjectAnimator.ofFloat(mBinding.ivAnim, "rotation", 0f, 360f)
        animation.duration = 3000
        animation.repeatCount = -1
        animation.repeatMode = ValueAnimator.RESTART
        val scaleX = ObjectAnimator.ofFloat(mBinding.ivAnim2, "scaleX", 1f, 3f)
        scaleX.duration = 3000
        scaleX.repeatCount = -1
        scaleX.repeatMode = ValueAnimator.RESTART
        val scaleY = ObjectAnimator.ofFloat(mBinding.ivAnim2, "scaleY", 1f, 3f)
        scaleY.duration = 3000
        scaleY.repeatCount = -1
        scaleY.repeatMode = ValueAnimator.RESTART
        val alpha = ObjectAnimator.ofFloat(mBinding.ivAnim2, "alpha", 0.8f, 0.2f, 0.0f)
        alpha.duration = 3000
        alpha.repeatCount = -1
        alpha.repeatMode = ValueAnimator.RESTART

        startAnimSet = AnimatorSet().apply {
            interpolator = LinearInterpolator()
            play(animation).with(scaleX).with(scaleY).with(alpha)
            duration = 3000L
            start()
        }
    }

    /**
     * Delivered on the main thread; losing the network during a started match exits the match and
     * closes the screen, but before the match starts this does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netWorkChange(messageEvent: NetWorkChangeEvent) {
        if (!messageEvent.connect) {
            if (viewModel.startMatch) {
                viewModel.exitMatch()
                finish()
            }
        }
    }
}
