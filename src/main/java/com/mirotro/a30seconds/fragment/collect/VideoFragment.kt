/*
 * Shows one collected video either locked, with a blurred cover and a price button, or unlocked,
 * with a rounded cover and an inline muted player. initValue reads the Video argument and builds
 * its cover address. It also gets the PreloadManager that initVideoView later needs. initWidget
 * picks the branch from unLock; unLock and unLockPrice must be set before it runs. A successful
 * unlock from CollectVM sets unLock and re-runs initWidget to build the player. playCompleted is
 * shared between the player's state callback and the play button.
 */
package com.mirotro.a30seconds.fragment.collect

import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.azhon.appupdate.utils.LogUtil
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.Video
import com.mirotro.a30seconds.databinding.FragmentCollectVideoBinding
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.cache.PreloadManager
import com.mirotro.a30seconds.vm.CollectVM
import xyz.doikki.videoplayer.player.VideoView

class VideoFragment :
    BaseFragment<CollectVM, FragmentCollectVideoBinding>() {

    companion object {
        /**
         * Argument key for the Video; initValue casts the stored value to Video.
         */
        const val VIDEO = "video"
    }

    private var mVideoView: VideoView<*>? = null
    private var mPreloadManager: PreloadManager? = null
    /**
     * Set when playback completes and cleared by the play button, which then replays instead of
     * starting.
     */
    var playCompleted = false
    private var videoData: Video? = null
    /**
     * While false, the play button ignores taps and the unlock button is shown.
     */
    var unLock = true
    /**
     * The JVM name keeps this from clashing with the property's generated setter, which has the
     * same signature.
     */
    @JvmName("unLockSet") fun setUnLock(value: Boolean) { unLock = value }
    /**
     * Filled into the unlock button text and reported as cost_coin once the unlock succeeds.
     */
    var unLockPrice: String = ""
    var oppoUserId: String = ""

    override fun isActivityOwner() = false

    override fun initValue() {

        arguments?.apply {
            getSerializable(VIDEO)?.let {
                videoData = it as Video
            }
        }
        // Both parts are nullable, so a missing one is joined in as the text null. If videoData
        // itself is null, nothing is assigned.
        videoData?.cover = videoData?.linkUrl + videoData?.parameter
        mPreloadManager = PreloadManager.getInstance(requireContext())
    }

    override fun initWidget() {
        // Also called from initData after an unlock, so the else branch must be safe to reach
        // after the locked branch has already run once.
        if(!unLock) {
            mBinding!!.tvUnlock.visibility = View.VISIBLE
            ImageLoaderUtil.loadBlur2(requireActivity(), videoData?.cover, mBinding!!.ivCover, 25)
            setTips()
        }
        else {
            mBinding!!.tvUnlock.visibility = View.GONE
            ImageLoaderUtil.loadRound2(requireActivity(), videoData?.cover, mBinding!!.ivCover)
            initVideoView()
        }
    }


    override fun initListener() {
        mBinding!!.tvUnlock.setOnClickListener {
            val map = HashMap<String, String>()
            map["type"] = "1"
            // Throws if the video or its id is null.
            map["mediaId"] = videoData?.id!!
            map["oppoUserId"] = oppoUserId
            mViewModel.unlockInfo(map as HashMap)
        }
        viewBinding.ivPlayer.setOnClickListener {
            if(!unLock) return@setOnClickListener
            viewBinding.ivPlayer.visibility = View.GONE
            // After completion, replay is used instead of start, and the flag is reset so the next
            // tap starts normally.
            if(playCompleted){
                mVideoView?.replay(true)
                playCompleted = false
            } else {
                mVideoView?.start()
            }
        }

        viewBinding.ivVoice.setOnClickListener {
            // Before unlocking there is no player, so the tap does nothing. Otherwise it flips
            // mute and shows the icon for the new state.
            if (mVideoView == null) return@setOnClickListener
            mVideoView?.apply {
                val voice = isMute
                isMute = !voice
            }
            if(mVideoView?.isMute!!) (it as ImageFilterView).setImageResource (R.drawable.call_video_voice_off)
            else (it as ImageFilterView).setImageResource (R.drawable.call_video_voice_on)
        }

    }

    override fun initData() {
        mViewModel.unLockInfo.observe(viewLifecycleOwner) {
            // Acts only on success while still locked, so a repeated true emission neither builds
            // a second player nor logs the event twice.
            if(it && !unLock){
                unLock = true
                initWidget()
                CustomBuriedPoint.event("CoinCost_UnlockVideo",
                    mapOf(
                        "cost_coin" to unLockPrice
                    )
                )
            }
        }
    }


    private fun initVideoView() {
        // Created in code and added to cardPlay, so each call adds one more player view.
        mVideoView = VideoView<xyz.doikki.videoplayer.player.AbstractPlayer>(requireContext())
        mVideoView!!.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        mBinding!!.cardPlay.addView(mVideoView)
        // Uses mPreloadManager from initValue, which must therefore run before this.
        val playUrl = mPreloadManager!!.getPlayUrl(videoData?.linkUrl)
        mVideoView!!.apply {
            setUrl(playUrl)
            // Starts muted, which matches the voice button toggling from muted to sound on.
            isMute = true
            // Tapping the video pauses it and shows the play button to resume.
            setOnClickListener {
                mVideoView?.pause()
                viewBinding.ivPlayer.visibility = View.VISIBLE
            }
            setOnStateChangeListener(object : VideoView.OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {
                    LogUtil.e("onPlayerStateChanged",playerState)
                }

                override fun onPlayStateChanged(playState: Int) {
                    LogUtil.e("onPlayStateChanged",playState)
                    when (playState) {
                        //错误
                        VideoView.STATE_ERROR -> {
                            viewBinding.ivCover.visibility = View.VISIBLE
                        }
                        //准备中
                        VideoView.STATE_PREPARING -> {
                            viewBinding.loading.visibility = View.VISIBLE
                        }

                        //准备完成
                        VideoView.STATE_PREPARED -> {
                            viewBinding.ivCover.visibility = View.GONE
                            viewBinding.loading.visibility = View.GONE
                        }

                        //开始播放中
                        VideoView.STATE_PLAYING -> {
                            viewBinding.ivPlayer.visibility = View.GONE
                        }

                        //播放完毕
                        VideoView.STATE_PLAYBACK_COMPLETED -> {
                            // Shows the cover and play button again; the next play tap sees this
                            // flag and replays.
                            playCompleted = true
                            viewBinding.ivCover.visibility = View.VISIBLE
                            viewBinding.ivPlayer.visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }

            })
        }
    }

    private fun setTips() {
        mBinding!!.tvUnlock.text = getString(R.string.app_user_gold_cost,unLockPrice)
    }
    override fun onPause() {
        super.onPause()
        // Shows the play button so playback resumes only when the user taps it.
        viewBinding.ivPlayer.visibility = View.VISIBLE
        mVideoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the fragment is destroyed; it stays null if the video was never
        // unlocked.
        if (mVideoView != null) {
            mVideoView!!.release()
        }
    }
}
