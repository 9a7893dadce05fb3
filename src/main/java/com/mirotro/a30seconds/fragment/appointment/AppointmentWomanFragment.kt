/*
 * Shows appointment posts as a vertical pager with one shared looping VideoView. The player is
 * moved into whichever page is selected, and posts carry a voice clip played through AudioUtil.
 * Data flows from loadData through the view model's appointList observer, which either rebuilds
 * the adapter on refresh or advances one page after a load-more, and then calls changeItem.
 * changeItem detaches the player, attaches it to the new page's holder, sets the scale mode and
 * fills the texts. mCurPos is the shared cursor that every button handler reads, and isResume
 * gates all playback. initListener dereferences vpAdapter, so it relies on initViewPager having
 * already created it.
 */
package com.mirotro.a30seconds.fragment.appointment

import android.content.Intent
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.tools.DoubleUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.DynamicDetailActivity
import com.mirotro.a30seconds.activity.FeedbackActivity
import com.mirotro.a30seconds.activity.InvitationWaitActivity
import com.mirotro.a30seconds.adapter.AppointmentWomanAdapter
import com.mirotro.a30seconds.adapter.SkillAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.AppointData
import com.mirotro.a30seconds.bean.CallPopBean
import com.mirotro.a30seconds.bean.CallPopMessageEvent
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.bean.RefreshDynamicItem
import com.mirotro.a30seconds.comm.ViewModelFactory
import com.mirotro.a30seconds.databinding.DialogDynamicMenuLayoutBinding
import com.mirotro.a30seconds.databinding.Fragment2AppointmentWomanBinding
import com.mirotro.a30seconds.dialog.VipBuyDialog
import com.mirotro.a30seconds.fragment.ctrl.Utils
import com.mirotro.a30seconds.fragment.ctrl.VideoListController
import com.mirotro.a30seconds.utils.AudioUtil
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.cache.PreloadManager
import com.mirotro.a30seconds.view.gift.GiftPanel
import com.mirotro.a30seconds.vm.AppointmentVM2
import com.mirotro.a30seconds.vm.MatchFragmentVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videoplayer.player.VideoView

/**
 * The view model, viewBinding and mBinding used throughout come from BaseFragment, parameterised
 * with AppointmentVM2 and the page binding.
 */
class AppointmentWomanFragment : BaseFragment<AppointmentVM2, Fragment2AppointmentWomanBinding>() {

    /**
     * True only between onResume and onPause; changeItem starts playback only while it is true,
     * and the state listener pauses any playback that begins while it is false.
     */
    var isResume = false
    /**
     * Written by loadData just before each request and read by the appointList observer to choose
     * between replacing the adapter and advancing after an append.
     */
    var isRefresh = false
    var skillAdapter: SkillAdapter? = null


    //进入当前下标
    private var index = 0

    //播放器控制器
    private lateinit var mController: VideoListController

    //视频viewpager
    private var vpAdapter: AppointmentWomanAdapter? = null

    //正在播放位置
    private var mCurPos = 0

    //VideoPlayer
    protected lateinit var mVideoView: VideoView<*>

    //预加载管理器，管理预加载任务
    private lateinit var mPreloadManager: PreloadManager

    /**
     * initViewPager runs first so vpAdapter exists before any listener or observer touches it; the
     * preload manager is assigned afterwards, which works because the page listener only uses it
     * once a scroll state changes.
     */
    override fun initWidget() {
        super.initWidget()
        initViewPager()
        initVideoView()

        // Hands the page binding to the view model.
        viewModel.wBinding = viewBinding
        // Load-more starts disabled; onPageSelected turns it on only when the last page is
        // selected.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        mPreloadManager = PreloadManager.getInstance(requireContext())
    }


    override fun initListener() {
        super.initListener()
        viewBinding.voice.setOnClickListener {
            setVideoMute()
        }
        viewBinding.collect.setOnClickListener {
            // Only VIP users can collect; for everyone else the view model's getConfig is called
            // instead of collecting.
            if (LoginHelper.isVip()) {
                collect()
            } else {
                viewModel.getConfig()
            }
        }
        viewBinding.menuBtn.setOnClickListener {
            report()
        }

        // Every handler reads the post at mCurPos rather than the position argument, so actions
        // always target the page the fragment treats as current.
        vpAdapter!!.setVideoDynamicListener(object : AppointmentWomanAdapter.VideoDynamicListener {
            override fun onStarClick(view: View?, position: Int) {
                // Ignores taps within 2000 ms of the previous one, so a quick double tap cannot
                // send two opposite applaud requests.
                if (DoubleUtils.isFastDoubleClick(2000)) {
                    return
                }
                val tiktokBean = vpAdapter!!.getItemData(mCurPos)
                // Sends 2 when the post is already applauded, to undo it, and 1 otherwise; the
                // engageResult observer then updates the count and the star icon.
                viewModel.applaudEngage(
                    if (tiktokBean.isApplaud() == 1) 2 else 1, tiktokBean.id
                )
            }

            override fun onGreeting(view: View?, position: Int) {
                val tiktokBean = vpAdapter!!.getItemData(mCurPos)
                GiftPanel.showGiftPanel(
                    requireActivity(), null, tiktokBean.userId, tiktokBean.id, null
                )
            }

            override fun onCall(view: View?, position: Int) {
                val tiktokBean = vpAdapter!!.getItemData(mCurPos)
                // An invitation is sent only when no floating call window is showing; otherwise
                // the user is shown the busy state.
                if (!FloatingWindowHelper.newInstance().isShowFloatingView()) {
                    viewModel.sendInvitMsg(
                        tiktokBean.userId, tiktokBean.id
                    )
                } else {
                    FloatingWindowHelper.newInstance().showBusy(requireContext())
                }
            }

            override fun onComment(view: View?, position: Int) {
                val tiktokBean = vpAdapter!!.getItemData(mCurPos)
                startActivity(
                    Intent(requireContext(), DynamicDetailActivity::class.java).putExtra(
                        "id", tiktokBean.id
                    )
                )
            }
        })


        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // hasMore == 1 means the server has another page; the non-null assertion assumes
                // at least one list has already been delivered.
                if (viewModel.appointList.value!!.hasMore == 1) {
                    loadData(false)
                } else {
                    viewBinding.refreshLayout.finishLoadMore()
                    ToastUtil.showShort(getString(R.string.app_not_data))
                }
            }
        })

        // The voice bar has three states: a bundled raw clip is playing (release it), a URL clip
        // is playing (stop it), or nothing is playing (start the post's clip). Both stop branches
        // restore the play icon and pause the animation.
        viewBinding.rlVoice.setOnClickListener {
            val tiktokBean = vpAdapter!!.getItemData(mCurPos)
            if (AudioUtil.isPlayingRaw()){
                AudioUtil.releaseRawPlayer()
                mBinding!!.ivStatus.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_voice_play_small))
                mBinding!!.itemSoundAnim.pauseAnimation()
            }else if (AudioUtil.isPlaying()){
                AudioUtil.stop()
                mBinding!!.ivStatus.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_voice_play_small))
                mBinding!!.itemSoundAnim.pauseAnimation()
            }else{
                playVoice(tiktokBean.voiceUrl)
            }
        }

        // Updates the focus flag on every loaded post by the same user as the current post, so
        // that user's other pages show the same collected state later.
        viewModel.addStar.observe(this) {
            vpAdapter!!.getData().forEach { bean ->
                if (bean.userId == vpAdapter!!.getItemData(mCurPos).userId) {
                    bean.setFocus(if (it) 1 else 0)
                }
            }
            setCollectView(it)
        }

    }

    private fun setCollectView(it: Boolean) {
        viewBinding.collect.setImageResource(if (it) R.drawable.ic_collected else R.drawable.ic_collect)
    }

    override fun initData() {
        super.initData()
        // Requested before observing; the observer still receives the result, since LiveData
        // delivers its latest value to a newly registered observer.
        loadData(true)// 加载第一页数据
        viewModel.appointList.observe(this) {
            // Both a null list and an empty list show the empty view.
            if (viewModel.appointList.value!!.list == null || viewModel.appointList.value!!.list.size == 0) {
                showEmpty(true)
            } else {
                showEmpty(false)
            }
            // A refresh resets the cursor to page 0 and installs a fresh adapter on the new list;
            // a load-more keeps the adapter and advances the cursor by one.
            if (isRefresh) {
                mCurPos = 0
                vpAdapter = AppointmentWomanAdapter(viewModel.appointList.value!!.list)
                viewBinding.vvp.setAdapter(vpAdapter)
            } else {
                // An empty load-more page only shows a toast and leaves both the pager and the
                // cursor where they were.
                if (it.list.size == 0) {
                    ToastUtil.showShort(getString(R.string.app_not_data))
                    return@observe
                } else {
                    // Load-more can only be triggered from the last page, so this moves to the
                    // first new item; for example, with 10 posts at index 9 the cursor becomes 10.
                    mCurPos++
                    vpAdapter?.upData(viewModel.appointList.value!!.list)
                }
            }
            // changeItem is called directly because onPageSelected skips a position equal to
            // mCurPos, which is already set here.
            viewBinding.vvp.setCurrentItem(mCurPos)
            changeItem(mCurPos)
        }

        // true means the applaud succeeded (set the flag and add one); false means it was removed
        // (clear the flag and subtract one).
        viewModel.engageResult.observe(this) {
            val bean = vpAdapter!!.getItemData(mCurPos)
            if (it) {
                bean.setApplaud(1)
                bean.likeNum = (bean.likeNum.toInt() + 1).toString()
            } else {
                bean.setApplaud(0)
                val a = bean.likeNum.toInt() - 1
                // Never lets the count go below zero; in that case the method returns before the
                // text and icon are refreshed.
                if (a < 0) return@observe
                bean.likeNum = a.toString()
            }
            // Counts of 1000 or more are shown in thousands with one decimal and a k, so 1234
            // becomes "1.2k"; String.format uses the device's default locale for the decimal mark.
            getCurrentHolder(mCurPos)!!.tvStarNum.text =
                if (!TextUtils.isEmpty(bean.likeNum) && bean.likeNum.toInt() >= 1000) {
                    val likeNum = bean.likeNum
                    val dou = likeNum.toDouble()
                    String.format("%.1f", dou / 1000) + "k"
                } else {
                    bean.likeNum
                }
            getCurrentHolder(mCurPos)!!.starBtn.setImageResource(if (bean.isApplaud() == 1) R.drawable.ic_star_big2 else R.drawable.ic_big_star)
        }
        // A non-null result is used as the chatId; the map carries the current post's owner and
        // post id, with appointType and chatType both fixed to "2".
        viewModel.callResult.observe(this) {
            if (it != null) {
                val tiktokBean = vpAdapter!!.getItemData(mCurPos)
                val info = HashMap<String, Any?>()
                info["username"] = tiktokBean.nickName
                info["headImg"] = tiktokBean.headimg
                info["userId"] = tiktokBean.userId
                info["vip"] = tiktokBean.epithet
                info["appointId"] = tiktokBean.id
                info["appointType"] = "2"
                info["chatType"] = "2"
                info["chatId"] = it
                startActivity(
                    Intent(requireContext(), InvitationWaitActivity::class.java).putExtra(
                        "data", info
                    )
                )
            }
        }
        // Each emission opens a new VIP purchase dialog, backed by the MatchFragmentVM scoped to
        // the host activity; the value is cast to an ArrayList of PrepaidBean.
        viewModel.vipPriceList.observe(this) {
            val vipBuyDialog = VipBuyDialog(requireActivity(), layoutInflater)
            vipBuyDialog.setData(
                ViewModelProvider(
                    requireActivity(), ViewModelFactory()
                )[MatchFragmentVM::class.java], it as java.util.ArrayList<PrepaidBean>
            )
            vipBuyDialog.build()
        }
    }

    /**
     * 初始化播放器VideoView
     */
    private fun initVideoView() {
        // This single player instance is reused for every page; it loops and defaults to
        // center-crop until changeItem picks a scale for each post.
        mVideoView = VideoView<xyz.doikki.videoplayer.player.AbstractPlayer>(requireContext())
        mVideoView.setLooping(true)
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        mController = VideoListController(requireContext())
        mVideoView.setVideoController(mController)
        mVideoView.setOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // When the player goes idle it is detached from its FrameLayout parent, so the
                    // next changeItem can add it to another page's container.
                    VideoView.STATE_IDLE -> {
                        val parent = mVideoView.parent
                        if (parent is FrameLayout) {
                            parent.removeView(mVideoView)
                        }
                    }

                    // Covers playback that reaches the playing state after the fragment has
                    // paused, which stops it from running in the background.
                    VideoView.STATE_PLAYING -> {
                        if (!isResume) {
                            mVideoView.pause()
                        }
                    }
                }
            }
        })
    }

    /**
     * 初始化ViewPager并加载视频列表
     */
    private fun initViewPager() {
        // A limit of 4 keeps nearby pages attached as pager children, which is all that
        // getCurrentHolder can search.
        viewBinding.vvp.setOffscreenPageLimit(4)
        vpAdapter = AppointmentWomanAdapter(ArrayList())

        viewBinding.vvp.setAdapter(vpAdapter)
        viewBinding.vvp.setOverScrollMode(View.OVER_SCROLL_NEVER)
        viewBinding.vvp.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Holds the page where the current drag began; onPageScrolled compares against it to
            // detect direction, so a drag from page 5 that reports position 4 counts as reverse.
            private var mCurItem //开始拖动时所在的位置
                    = 0
            private var mIsReverseScroll // 是否逆向滚动
                    : Boolean = false

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (position == mCurItem) {
                    return
                }
                mIsReverseScroll = position < mCurItem
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.i("位置", "---------position=$position,mCurPos=$mCurPos")
                // Pull-to-refresh is allowed only on the first page and load-more only on the
                // last.
                viewBinding.refreshLayout.setEnableRefresh(position == 0)
                viewBinding.refreshLayout.setEnableLoadMore(position == vpAdapter!!.getCount() - 1)
                // Reselecting the current page does nothing, so the video is not restarted.
                if (position == mCurPos) return
                changeItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The preload manager is resumed only when the pager is idle and paused while
                // dragging or settling, using mCurPos and the last detected direction.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = viewBinding.vvp.getCurrentItem()
                }
                // 静止时恢复预加载，滚动时暂停预加载
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //开始预加载
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll)
                } else {
                    //暂停预加载
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll)
                }
            }
        })
    }

    /**
     * 切换到指定条目并播放
     *
     * @param position position
     */
    private fun changeItem(position: Int) {
        // An empty adapter has no item to bind, so this returns before touching the cursor or the
        // player.
        if (vpAdapter!!.getCount() == 0) {
            return
        }
        // The cursor is updated even when no holder is found below, so button handlers still
        // follow the newly selected page.
        mCurPos = position
        stopAudioPlay()

        val tiktokBean = vpAdapter!!.getItemData(position)
        // Returns early when the page is not attached yet; onResume retries after layout by
        // posting this call.
        val holder = getCurrentHolder(position) ?: return
        showBtn(holder, tiktokBean)
        //将播放器添加到当前播放条目
        mVideoView.release()
        Utils.removeViewFormParent(mVideoView)

        // Posts without a video skip the player setup, so the player stays detached and only the
        // texts are bound.
        if (!TextUtils.isEmpty(tiktokBean.video)) {
            //隐藏语音条
            viewBinding.rlVoice.visibility = View.GONE
            vpAdapter!!.setPageSelectedListener(null)
            showVoiceState()

            //准备播放
            val playUrl: String = mPreloadManager.getPlayUrl(tiktokBean.video)
            mVideoView.setUrl(playUrl)

            if (!TextUtils.isEmpty(tiktokBean.videoHigh) && !TextUtils.isEmpty(tiktokBean.videoWidth)) {
                // Tall videos are cropped and wider ones are fitted. For example, 1920/1080 ≈ 1.78
                // is cropped while 720/1280 ≈ 0.56 is fitted. A height of 0 is cropped explicitly,
                // and a width of 0 makes the quotient Infinity, which also crops.
                if (tiktokBean.videoHigh.toDouble() / tiktokBean.videoWidth.toDouble() >= 1.4 || tiktokBean.videoHigh.toDouble() == 0.0) {
                    mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
                    holder.mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP)
                } else {
                    mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
                    holder.mThumb.setScaleType(ImageView.ScaleType.FIT_CENTER)
                }
            } else {
                mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
                holder.mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP)
            }

            //增加封面
            mController.addControlComponent(holder.mTikTokView, true)
            // Inserted at index 0 so the player sits beneath the container's other children.
            holder.mPlayerContainer.addView(mVideoView, 0)
            // When not resumed, the player is only attached here; the changeItem that onResume
            // posts starts it later.
            if (isResume) mVideoView.start()
        }

        setItemData(holder, tiktokBean)
    }

    /**
     * 根据position获取当前的ViewHolder
     *
     * @param position position
     * @return ViewHolder
     */
    private fun getCurrentHolder(position: Int): AppointmentWomanAdapter.ViewHolder? {
        val itemCount = viewBinding.vvp.childCount
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                val itemView = viewBinding.vvp.getChildAt(i)
                val viewHolder =
                    itemView.tag as AppointmentWomanAdapter.ViewHolder
                if (viewHolder.mPosition == position) return viewHolder
            }
        }
        return null
    }

    /**
     * Fills one page from its post; credit, likes and comments each use the same 1000-and-above
     * "k" formatting.
     */
    private fun setItemData(
        viewHolder: AppointmentWomanAdapter.ViewHolder, tiktokBean: AppointData
    ) {
        viewHolder.nickname.setText(tiktokBean.nickName.toString())
        viewHolder.tvAge.setText(tiktokBean.age)

        viewHolder.tvValue.text =
            if (!TextUtils.isEmpty(tiktokBean.credit) && tiktokBean.credit.toInt() >= 1000) {
                val likeNum = tiktokBean.credit
                val dou = likeNum.toDouble()
                String.format("%.1f", dou / 1000) + "k"
            } else {
                tiktokBean.credit
            }

        // An empty city, or a city equal to the app's no-location text, is shown as the
        // unknown-area text.
        viewHolder.distance.setText(
            if (TextUtils.isEmpty(tiktokBean.city) || context?.getString(R.string.app_no_location) == tiktokBean.city) context?.getString(
                R.string.app_unknow_area
            )
            else tiktokBean.city
        )
        if (TextUtils.isEmpty(tiktokBean.title)) {
            viewHolder.tvDesc.visibility = View.GONE
        } else {
            viewHolder.tvDesc.visibility = View.VISIBLE
            viewHolder.tvDesc.text = tiktokBean.title
        }
        viewHolder.tvStarNum.text =
            if (!TextUtils.isEmpty(tiktokBean.likeNum) && tiktokBean.likeNum.toInt() >= 1000) {
                val likeNum = tiktokBean.likeNum
                val dou = likeNum.toDouble()
                String.format("%.1f", dou / 1000) + "k"
            } else {
                tiktokBean.likeNum
            }
        viewHolder.tvCommentNum.text =
            if (!TextUtils.isEmpty(tiktokBean.discussNum) && tiktokBean.discussNum.toInt() >= 1000) {
                val discussNum = tiktokBean.discussNum
                val dou = discussNum.toDouble()
                String.format("%.1f", dou / 1000) + "k"
            } else {
                tiktokBean.discussNum
            }
        viewHolder.starBtn.setImageResource(if (tiktokBean.isApplaud() == 1) R.drawable.ic_star_big2 else R.drawable.ic_big_star)
        // Runs after showBtn and overrides it. On your own post, call and greeting are hidden. On
        // others' posts, onlyOnline == 1 shows the online badge and call button; any other value
        // shows greeting only.
        if (tiktokBean.userId == LoginHelper.getLoginInfo()!!.id) {
            viewHolder.callBtn.visibility = View.GONE
            viewHolder.greetingBtn.visibility = View.GONE
        } else {
            if (tiktokBean.onlyOnline == 1) {
                viewHolder.online.visibility = View.VISIBLE
                viewHolder.callBtn.visibility = View.VISIBLE
                viewHolder.greetingBtn.visibility = View.GONE
            } else {
                viewHolder.online.visibility = View.GONE
                viewHolder.callBtn.visibility = View.GONE
                viewHolder.greetingBtn.visibility = View.VISIBLE
            }
        }


        // Only "1" and "2" restyle the sex badge and value colour; any other value leaves whatever
        // styling the page view already has.
        if (tiktokBean.sex == "1") {
            viewHolder.ivSex.setImageResource(R.drawable.ic_man)
            viewHolder.llSex.setBackgroundResource(R.drawable.bg_men_sex)
            viewHolder.icXd.setImageResource(R.drawable.ic_xindong_blue)
            viewHolder.ivHeartbeat.setBackgroundResource(R.drawable.round_10_f7f7fd)
            viewHolder.tvValue.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_7B78FB
                )
            )
        } else if (tiktokBean.sex == "2") {
            viewHolder.ivSex.setImageResource(R.drawable.ic_women_white)
            viewHolder.llSex.setBackgroundResource(R.drawable.bg_women_sex)
            viewHolder.icXd.setImageResource(R.drawable.ic_xindong_value)
            viewHolder.ivHeartbeat.setBackgroundResource(R.drawable.round_10_fdf8f7)
            viewHolder.tvValue.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_FF4B92
                )
            )
        }
    }

    /**
     * The two checks are independent, so a bundled raw clip and a URL clip are both stopped if
     * both are active; this runs on every page change and on pause.
     */
    private fun stopAudioPlay() {
        if (AudioUtil.isPlayingRaw()){
            AudioUtil.releaseRawPlayer()
        }
        if (AudioUtil.isPlaying()) {
            AudioUtil.stop()
        }
    }

    /**
     * Sets the stop icon and starts the animation before playback; the completion listener uses
     * safe calls because the binding may be gone by the time the clip ends.
     */
    private fun playVoice(voiceUrl: String?) {
        mBinding!!.ivStatus.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_voice_stop_small
            )
        )
        mBinding!!.itemSoundAnim.playAnimation()
        var listener = MediaPlayer.OnCompletionListener {
            mBinding?.ivStatus?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_voice_play_small
                )
            )
            mBinding?.itemSoundAnim?.cancelAnimation()
        }
        // A post with no voice URL plays the bundled default clip instead.
        if (TextUtils.isEmpty(voiceUrl)) {
            AudioUtil.playSound(R.raw.default_sign_voice,false,listener)
        } else {
            AudioUtil.playSound(voiceUrl,listener)
        }
    }

    /**
     * The flag is written before the request so the appointList observer can tell a refresh from
     * an append; the first argument is always 1.
     */
    private fun loadData(refresh: Boolean) {
        isRefresh = refresh
        viewModel.getEngageList(1, refresh)
    }

    /**
     * Hides the mute toggle when the list is empty but never shows it again; only showVoiceState
     * makes it visible.
     */
    private fun showEmpty(isEmpty: Boolean) {
        viewBinding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        if (isEmpty) viewBinding.voice.visibility = View.GONE
    }


    override fun onResume() {
        super.onResume()
        isResume = true
        // Posted so that changeItem runs after the pager has laid out its children; otherwise
        // getCurrentHolder could find nothing and the video would not start.
        viewBinding.vvp.post {
            changeItem(mCurPos)
        }
        if (mVideoView != null) {
            mVideoView.resume()
        }
    }

    override fun isActivityOwner(): Boolean {
        return false
    }

    override fun showStatusBar(): Boolean {
        return false
    }

    override fun isLightMode(): Boolean? {
        return false
    }

    /**
     * Stops voice clips and clears isResume before pausing the player, so any late state change to
     * playing is paused again by the listener.
     */
    override fun onPause() {
        super.onPause()
        stopAudioPlay()
        isResume = false
        if (mVideoView != null) {
            mVideoView.pause()
        }
    }

    override fun registerEventBus(): Boolean {
        return true
    }


    /**
     * Releases the shared player and drops every pending preload task.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mVideoView != null) {
            mVideoView.release()
        }
        mPreloadManager.removeAllPreloadTask()
    }

    /**
     * Flips the mute state and redraws the toggle icon to match.
     */
    fun setVideoMute() {
        mVideoView.setMute(!mVideoView.isMute)
        showVoiceState()
    }

    private fun showVoiceState() {
        viewBinding.voice.visibility = View.VISIBLE
        viewBinding.voice.setImageResource(if (!mVideoView.isMute) R.drawable.shengyin_on else R.drawable.shengyin_off)
    }


    /**
     * Hides the menu, call and greeting buttons for the user's own posts and shows them otherwise;
     * setItemData refines call and greeting afterwards.
     */
    fun showBtn(
        viewHolder: AppointmentWomanAdapter.ViewHolder, tiktokBean: AppointData
    ) {

        val isShow = tiktokBean.userId == LoginHelper.getLoginInfo()?.id
        val visible = if (isShow) View.GONE else View.VISIBLE
        viewBinding.menuBtn.visibility = visible
        viewHolder.callBtn.visibility = visible
        viewHolder.greetingBtn.visibility = visible
    }

    /**
     * The post is captured when the menu opens; reporting opens the feedback screen with type 2
     * and that post owner's id.
     */
    fun report() {
        val tiktokBean = vpAdapter!!.getItemData(mCurPos)
        var menuView = DialogDynamicMenuLayoutBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showBottomDialog(menuView.root)
        menuView.report.setOnClickListener {
            dialog.dismiss()
            startActivity(
                Intent(
                    requireContext(), FeedbackActivity::class.java
                ).putExtra("type", 2).putExtra("reported_user_id", tiktokBean.userId)
            )
        }
        menuView.cancel.setOnClickListener {
            dialog.dismiss()
        }
    }


    /**
     * Sends 2 to remove the star when the owner is already focused and 1 to add it; the addStar
     * observer then syncs the flags and the icon.
     */
    fun collect() {
        val tiktokBean = vpAdapter!!.getItemData(mCurPos)
        viewModel.addStarTag(
            tiktokBean.userId, if (tiktokBean.isFocus() == 1) 2 else 1, null
        )
    }


    /**
     * Jumps to page 0 and starts an automatic refresh, which goes through onRefresh into
     * loadData(true).
     */
    override fun refreshData() {
        super.refreshData()
        viewBinding.vvp.setCurrentItem(0)
        changeItem(0)
        viewBinding.refreshLayout.autoRefresh()
    }

    /**
     * Only events with index 1 are applied; the like and comment counts are copied into the
     * current post, and changeItem redraws the page, which also reloads its video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reFreshItem(refreshItem: RefreshDynamicItem) {
        if (refreshItem.index == 1) {
            val tiktokBean = vpAdapter!!.data[mCurPos]
            tiktokBean.likeNum = refreshItem.data.likeNum
            tiktokBean.discussNum = refreshItem.data.discussNum
            changeItem(mCurPos)
        }
    }

    /**
     * Only call-pop subtypes 2 and 4 are shown; the ext object is serialised to JSON and parsed
     * back as a CallPopBean for the notice view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayPopMessage(messageEvent: CallPopMessageEvent) {
        requireActivity().runOnUiThread {
            when (messageEvent.msg.data.subType) {
                2, 4 -> {
                    val gson = GsonUtils.getGson()
                    val toJson = gson.toJson(messageEvent.msg.data.obj.ext)
                    val callPopBean = GsonUtils.fromJson(
                        toJson, CallPopBean::class.java
                    )
                    mBinding?.giftNoticeView?.playNotice(callPopBean)
                }
            }
        }
    }

}
