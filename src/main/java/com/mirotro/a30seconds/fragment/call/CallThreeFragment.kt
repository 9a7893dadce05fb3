/*
 * Shows another user's video inside a call screen: it is either a blurred cover with an unlock
 * offer, or a muted player that can be tapped. initValue reads the Video argument, joins its cover
 * URL and loads the unlock flag from the local database. initWidget then draws either the locked
 * or the unlocked layout. Tapping unlock sends a request through CallActivityVM, and initData
 * reacts to the result by saving it, flipping unLock and redrawing. A Handler collapses the auth
 * label 5000 ms after each resume or show.
 */
package com.mirotro.a30seconds.fragment.call

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.azhon.appupdate.utils.LogUtil
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.Video
import com.mirotro.a30seconds.databinding.FragmentCallVideoBinding
import com.mirotro.a30seconds.utils.ConstraintUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.MySQLiteUtil
import com.mirotro.a30seconds.utils.cache.PreloadManager
import com.mirotro.a30seconds.vm.CallActivityVM
import xyz.doikki.videoplayer.player.VideoView

class CallThreeFragment : BaseFragment<CallActivityVM,FragmentCallVideoBinding>() {

    companion object{
        const val VIDEO = "video"
    }

    private var videoData: Video? = null
    private var mVideoView: VideoView<*>? = null
    private var mPreloadManager: PreloadManager? = null
    var playCompleted = false


    /**
     * Starts true, but initValue replaces it with the stored database value. unLock() and
     * notVideo() also set it, and every play and draw decision reads it.
     */
    var unLock = true
    /**
     * Alias that reads and writes unLock directly; it has no state of its own.
     */
    var initUnlock: Boolean
        get() = unLock
        set(value) { unLock = value }
    /**
     * Inserted into the tip text and sent as cost_coin in the analytics event. It stays empty
     * unless a caller sets it.
     */
    var unLockPrice = ""

    /** Shows the video once its stage is unlocked. */
    fun unLock() {
        unLock = true
        // Redraws only when a view exists. Otherwise the next initWidget call reads the new true
        // flag.
        if (mBinding != null) initWidget()
    }

    /** The other user has no video: the page shows neither the unlock offer nor a player. */
    fun notVideo() {
        // Clearing the flag also makes ivPlayer taps return early.
        unLock = false
        mBinding?.apply {
            tvUnlock.visibility = View.GONE
            tvTip.visibility = View.GONE
            ivPlayer.visibility = View.GONE
        }
    }
    var oppoUserId = ""
    var chatId = ""


    override fun initValue() {
        arguments?.getSerializable(VIDEO)?.let {
            videoData = it as Video
        }
        videoData?.let {
            // The cover is linkUrl directly followed by parameter, with no separator added.
            it.cover = "${it.linkUrl}${it.parameter}"
        }

        //视频预加载缓存
        mPreloadManager = PreloadManager.getInstance(requireContext())

        // Looked up by the logged-in user's id and the video id. Both must be non-null, or the !!
        // operators throw.
        unLock = MySQLiteUtil.query(
            LoginHelper.getLoginInfo()!!.id,
            videoData!!.id!!
        )

    }


    override fun initWidget() {
        // The locked layout shows a cover blurred with radius 25 plus the price tip, and creates
        // no player.
        if (!unLock) {
            mBinding!!.tvUnlock.visibility = View.VISIBLE
            mBinding!!.tvTip.visibility = View.VISIBLE
            val url = videoData?.cover
            ImageLoaderUtil.loadBlur2(
                requireActivity(),
                url, mBinding!!.ivCover,
                25,
                R.drawable.bg_placeholder_fullscreen
            )
            setTips()
        } else {
            mBinding!!.tvUnlock.visibility = View.GONE
            mBinding!!.tvTip.visibility = View.GONE

            mBinding!!.ivVoice.visibility = View.VISIBLE
            mBinding!!.ivPlayer.visibility = View.VISIBLE
            //加载视频封面 初始化
            val url = videoData?.cover
            ImageLoaderUtil.loadRound2(
                requireActivity(),
                url,
                mBinding!!.ivCover,
                R.drawable.bg_placeholder_fullscreen
            )
            // Rebuilt on every unlocked draw, including the redraw that follows a successful
            // unlock.
            initVideoView()
        }
    }


    private fun initVideoView() {
        // Releasing and removing the earlier player keeps repeated initWidget calls from stacking
        // views in cardPlay.
        mVideoView?.let {
            it.release()
            mBinding!!.cardPlay.removeView(it as View)
        }
        mVideoView = VideoView<xyz.doikki.videoplayer.player.AbstractPlayer>(requireActivity())
        mVideoView!!.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        mBinding!!.cardPlay.addView(mVideoView as View)
        // Requires mPreloadManager, which is set in initValue, so initValue must run before this.
        mVideoView!!.setUrl(mPreloadManager!!.getPlayUrl(videoData?.linkUrl))
        // Playback starts muted; ivVoice flips the mute state.
        mVideoView!!.setMute(true) //静音

        mVideoView?.setOnClickListener {
            mVideoView?.pause()
            viewBinding.ivPlayer.visibility = View.VISIBLE
        }

        mVideoView?.addOnStateChangeListener(object : VideoView.OnStateChangeListener {

                override fun onPlayerStateChanged(playerState: Int) {
                    LogUtil.e("onPlayerStateChanged", playerState)
                }

                override fun onPlayStateChanged(playState: Int) {
                    LogUtil.e("onPlayStateChanged", playState)
                    // Error shows the cover again. Preparing shows the spinner. Prepared hides the
                    // spinner and the cover. Playing hides the play button. Completion marks
                    // playCompleted, so the next tap replays from the start.
                    when (playState) {
                        VideoView.STATE_ERROR -> {
                            viewBinding.ivCover.visibility = View.VISIBLE
                        }
                        VideoView.STATE_PREPARING -> {
                            viewBinding.loading.visibility = View.VISIBLE
                        }
                        VideoView.STATE_PREPARED -> {
                            viewBinding.loading.visibility = View.GONE
                            viewBinding.ivCover.visibility = View.GONE
                        }
                        VideoView.STATE_PLAYING -> {
                            viewBinding.ivPlayer.visibility = View.GONE
                        }
                        VideoView.STATE_PLAYBACK_COMPLETED -> {
                            playCompleted = true
                            viewBinding.ivCover.visibility = View.VISIBLE
                            viewBinding.ivPlayer.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    /**
     * Bound to the looper of the thread that creates the fragment. Any message, whatever its what
     * value, collapses the auth label.
     */
    private val mHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            hideAuth()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume schedules a collapse after 5000 ms.
        mHandler.sendEmptyMessageDelayed(1,5000)
    }


    override fun initListener() {
        // Sends type "1" with the media, opposite-user and chat ids. The outcome arrives through
        // unLockInfo, which is observed in initData.
        mBinding!!.tvUnlock.setOnClickListener {
            val map = HashMap<String,String>()
            map["type"] = "1"
            map["mediaId"] = videoData?.id!!
            map["oppoUserId"] = oppoUserId
            map["chatId"] = chatId
            mViewModel.unlockInfo(map)
        }

        viewBinding.ivPlayer.setOnClickListener {
            if(!unLock) return@setOnClickListener
            viewBinding.ivPlayer.visibility = View.GONE
            // After completion replay(true) restarts the video; otherwise start() resumes it from
            // where it was paused.
            if(playCompleted){
                mVideoView?.replay(true)
                playCompleted = false
            }else {
                mVideoView?.start()
            }
        }

        viewBinding.ivVoice.setOnClickListener {
            if (mVideoView == null) return@setOnClickListener
            mVideoView?.let {
                // The mute state is flipped first, so the icon check below sees the new state.
                it.setMute(!it.isMute)
            }
            if(mVideoView?.isMute!!){
                (it as ImageFilterView).setImageResource(R.drawable.call_video_voice_off)
            }else{
                (it as ImageFilterView).setImageResource(R.drawable.call_video_voice_on)
            }
        }

        mBinding!!.tvAuth.setOnClickListener {
            if(authShow){
                hideAuth()
            }else{
                showAuth()
            }
        }

    }

    override fun isActivityOwner() = false


    override fun initData() {
        mViewModel.unLockInfo.observe(viewLifecycleOwner){
            // Acts only on a true result while still locked. A repeated emission therefore neither
            // inserts again nor reports the cost twice.
            if(it && !unLock){
                MySQLiteUtil.insert(LoginHelper.getLoginInfo()!!.id,videoData!!.id)
                unLock = true
                initWidget()
                CustomBuriedPoint.event("CoinCost_UnlockVideo", mapOf("cost_coin" to unLockPrice))
            }
        }
    }


    private fun setTips() {

        // The price is formatted into the app_call_gold_cost string resource.
        val text = getString(
            R.string.app_call_gold_cost,
            unLockPrice
        )
        mBinding!!.tvTip.text = text
    }

    override fun onPause() {
        super.onPause()
        // Showing the play button here means playback needs a tap after resume.
        viewBinding.ivPlayer.visibility = View.VISIBLE
        mVideoView?.pause()
    }

    private fun hideAuth() {
        // Animates tv_auth so its start edge meets the end of space, and makes its text
        // transparent. It also drops any pending collapse, which stops a later duplicate.
        ConstraintUtil(mBinding!!.root).beginWithAnim().apply {
            Start_toEndOf(R.id.tv_auth,R.id.space)
        }.commit()
        mBinding!!.tvAuth.setTextColor(Color.parseColor("#00000000"))
        authShow = false
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun showAuth(){
        ConstraintUtil(mBinding!!.root).beginWithAnim().apply {
            // Moves tv_auth back to the root's start edge in white and schedules the automatic
            // collapse.
            Start_toStartOf(R.id.tv_auth,R.id.root)
        }.commit()
        mBinding!!.tvAuth.setTextColor(Color.parseColor("#FFFFFF"))
        authShow = true
        mHandler.sendEmptyMessageDelayed(1,5000)
    }

    /**
     * Tracks whether the label is expanded. It starts true, so the first tap hides the label.
     */
    private var authShow = true


    override fun onDestroyView() {
        super.onDestroyView()
        mVideoView?.release()
        // Removing pending messages stops hideAuth from reaching mBinding after the view has gone.
        mHandler.removeCallbacksAndMessages(null)
    }
}
