/*
 * Plays one video from a list of URL strings passed in the launching intent, starting at the given
 * index. initValue reads the list, the index and the PreloadManager. initWidget shows a cover
 * image, then builds a VideoView inside cardPlay and starts it with a URL resolved through
 * PreloadManager. A state listener switches the cover, the loading view and the play button, and
 * the shared playCompleted flag tells the play button whether to replay or simply start. Lifecycle
 * callbacks pause, resume and finally release the player and drop all preload tasks.
 */
package com.mirotro.a30seconds.activity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.azhon.appupdate.utils.LogUtil
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityPlayVideoBinding
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.cache.PreloadManager
import com.mirotro.a30seconds.vm.VideoVM
import xyz.doikki.videoplayer.player.VideoView

class VideoBrowseActivity : BaseActivity<VideoVM, ActivityPlayVideoBinding>() {
    private var mVideoView: VideoView<*>? = null
    private var mCurPos = 0
    private var mVideoList: List<String>? = null
    private var mPreloadManager: PreloadManager? = null
    /**
     * Set to true by STATE_PLAYBACK_COMPLETED and reset by the play button once it has called
     * replay, so one tap after the end restarts the video.
     */
    var playCompleted = false
    override fun isLightMode(): Boolean {
        return false
    }

    override fun showStatusBar(): Boolean {
        return false
    }

    override fun initValue(savedInstanceState: Bundle?) {
        // If the extra is absent the list is null, and the later mVideoList?.get calls then pass
        // null for the cover and the URL.
        mVideoList = intent.getSerializableExtra(VIDEO_DATA) as ArrayList<String>?
        mCurPos = intent.getIntExtra(KEY_INDEX, 0)
        mPreloadManager = PreloadManager.getInstance(mContext)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        // The cover stays visible under the player until STATE_PREPARED hides it.
        ImageLoaderUtil.load(mContext, mVideoList?.get(mCurPos), mBinding.ivCover, R.drawable.bg_placeholder_fullscreen)
        initVideoView()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener {
            finishAfterTransition()
        }
        mBinding.ivVoice.setOnClickListener {
            // Flips the mute state first, so the icon chosen below reflects the new state.
            mVideoView?.isMute = !mVideoView?.isMute!!
            if (mVideoView?.isMute!!) {
                (it as ImageFilterView).setImageResource(R.drawable.call_video_voice_off)
            } else {
                (it as ImageFilterView).setImageResource(R.drawable.call_video_voice_on)
            }
        }
        viewBinding.ivPlayer.setOnClickListener {
            viewBinding.ivPlayer.visibility = View.GONE
            // After completion, replay is used rather than start, and the flag is cleared so that
            // later taps only resume.
            if (playCompleted) {
                mVideoView?.replay(true)
                playCompleted = false
            } else {
                mVideoView?.start()
            }
        }
    }

    private fun initVideoView() {
        mVideoView = VideoView<xyz.doikki.videoplayer.player.AbstractPlayer>(mContext)
        mVideoView?.setScreenScaleType(5)
        mBinding.cardPlay.addView(mVideoView)
        // The playback URL comes from PreloadManager rather than straight from the list entry.
        val playUrl = mPreloadManager!!.getPlayUrl(mVideoList?.get(mCurPos))
        mVideoView!!.setUrl(playUrl)
        mVideoView!!.setMute(false)
        mVideoView?.start()
        // Tapping the video pauses it and shows ivPlayer, and tapping ivPlayer hides it again and
        // resumes.
        mVideoView?.setOnClickListener {
            mVideoView?.pause()
            viewBinding.ivPlayer.visibility = View.VISIBLE
        }
        mVideoView?.addOnStateChangeListener(object : VideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                LogUtil.e("onPlayStateChanged", playState)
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

                    // The end of playback brings back the cover and the play button and arms
                    // playCompleted for the next tap.
                    VideoView.STATE_PLAYBACK_COMPLETED -> {
                        playCompleted = true
                        viewBinding.ivCover.visibility = View.VISIBLE
                        viewBinding.ivPlayer.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
                LogUtil.e("onPlayerStateChanged", playerState)
            }
        })
    }


    override fun onResume() {
        super.onResume()
        mVideoView?.resume()
    }

    override fun onPause() {
        super.onPause()
        mVideoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released and pending preload tasks are removed, so nothing keeps loading
        // after the screen closes.
        mVideoView?.release()
        mPreloadManager?.removeAllPreloadTask()
    }
    companion object {
        const val KEY_INDEX = "index"
        const val VIDEO_DATA = "video_data"
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations right after finish turns off the exit transition.
        overridePendingTransition(0, 0)
    }

}
