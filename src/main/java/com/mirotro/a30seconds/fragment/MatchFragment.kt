/*
 * Drives the match screen, where the user starts and stops random matching, waits for a partner
 * and is then sent into a call screen. Button clicks and lifecycle callbacks call startMatch and
 * stopMatch, which flip the same controls between an idle layout and a matching layout and tell
 * the view model to join or leave the queue. A five-minute timer, network-change events and
 * incoming MatchMessageEvent posts all end a wait; the last one opens CallActivity or
 * CallWomanActivity. The isCall flag and the continuous_matching preference let onResume start
 * matching again after a call. View-model LiveData also opens filter, VIP and recharge dialogs,
 * and payResultListener handles the payment result.
 */
package com.mirotro.a30seconds.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.CallActivity
import com.mirotro.a30seconds.activity.CallWomanActivity
import com.mirotro.a30seconds.activity.DiamondTaskActivity
import com.mirotro.a30seconds.activity.StarTagActivity
import com.mirotro.a30seconds.activity.WebViewActivity
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.BannerData
import com.mirotro.a30seconds.bean.CallSettingEvent
import com.mirotro.a30seconds.bean.EventMatch
import com.mirotro.a30seconds.bean.MatchBean
import com.mirotro.a30seconds.bean.MatchMessageEvent
import com.mirotro.a30seconds.bean.MessageObj
import com.mirotro.a30seconds.bean.NetWorkChangeEvent
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.databinding.FragmentMatchBinding
import com.mirotro.a30seconds.dialog.FilterDialog
import com.mirotro.a30seconds.dialog.GoldRechargeDialog
import com.mirotro.a30seconds.dialog.VipBuyDialog
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.CallHelper
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.InvitationWindowHelper
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.MatchUtils
import com.mirotro.a30seconds.utils.SoundPoolUtil
import com.mirotro.a30seconds.utils.ToastUtil
import com.melvalia.easypay.EasyPay
import com.melvalia.easypay.callback.OnPayResultListener
import com.melvalia.easypay.enums.PayWay
import com.mirotro.a30seconds.vm.MatchFragmentVM

import java.io.Serializable

import kotlin.random.Random

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchFragment : BaseFragment<MatchFragmentVM, FragmentMatchBinding>() {
    /**
     * Periodic CustomBuriedPoint timer created in startTime(); it is separate from the match
     * timeout held in timer.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set when a match message of type 4 arrives, or when the diamond screen is opened during
     * matching; onResume reads it once and clears it to decide whether matching resumes.
     */
    private var isCall = false
    var timer: CountDownTimer? = null
    val matchTimeout = 300000L //匹配超时时间5分钟
    /**
     * One of the MatchState ints. stopMatch reads it to keep a timeout or network-error hint
     * visible.
     */
    var currentState = MatchState.MATCH_STOP
    /**
     * Animators keyed by view id: pulse animators for the cMatchLayout children and the rotation
     * of sMusic. Views that share an id, including views with no id, share one entry, and a new
     * animator for the same id replaces the old one in the map.
     */
    private val animMap: HashMap<Int, ObjectAnimator> = HashMap()
    private var startDrawable: AnimationDrawable? = null
    private var initDrawable: AnimationDrawable? = null
    private var startAnimSet: AnimatorSet? = null
    private var headerList: List<Map<String, String>>? = null
    /**
     * Epoch milliseconds of the last startMatch; stop, timeout and success events report elapsed
     * seconds from it.
     */
    private var startTime = 0L

    override fun initValue() {
        super.initValue()
        // The switch starts from the stored continuous_matching preference, which defaults to true
        // when nothing is stored.
        viewBinding.sMatchMode.isChecked =
            SPUtils.getInstance("30s").getBoolean("continuous_matching", true)
        startDrawable = viewBinding.ivStart.background as AnimationDrawable
        startDrawable!!.start()
        //判断是否 首次启动
        if (SPUtils.getInstance("30s").getBoolean("firstLaunch", false)) {
            // Posts EventMatch(true) while the guide is up; both guide click handlers in
            // initListener post EventMatch(false) when they close it.
            EventBus.getDefault().post(EventMatch(true))
            //显示匹配高亮引导
            if(LoginHelper.isMan()){
                mBinding!!.includeGuideMan.includeLayout.visibility = View.VISIBLE
                initDrawable = viewBinding.includeGuideMan.ivInitStart.background as AnimationDrawable
                initDrawable!!.start()
            }else{
                mBinding!!.includeGuideWoman.includeLayout.visibility = View.VISIBLE
                mBinding!!.includeGuideWoman.includeLayout.isFocusable = true
                mBinding!!.includeGuideWoman.tvGoldCoin.text = LoginHelper.getLoginInfo()?.diamond
            }
            SPUtils.getInstance("30s").put("firstLaunch", false)
        }
    }


    /**
     * Shows the banner strip for the loaded data and wires its paging, image loading, clicks and
     * close button; every callback looks up data[position], so positions must stay inside the list
     * passed in.
     */
    private fun initBanner(data: List<BannerData>){
        viewBinding.bannerLayout.visibility = View.VISIBLE
        viewBinding.xbanner.setBannerData(R.layout.item_banner,data)
        viewBinding.xbanner.setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Reports a show event with the banner id, split by gender, each time a page is
            // selected.
            override fun onPageSelected(position: Int) {
                Log.i("monPageSelected",""+position)
                if(LoginHelper.isWoman()){
                    CustomBuriedPoint.event("App_Female_Banner_Show",mapOf("id" to data[position].id))
                }else{
                    CustomBuriedPoint.event("App_Male_Banner_Show",mapOf("id" to data[position].id))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        viewBinding.xbanner.onPageSelected(0)
        // Loads each banner image with R.drawable.banner_ph as the placeholder; model is cast to
        // BannerData, so the banner must hold BannerData items.
        viewBinding.xbanner.loadImage { banner, model, view, position ->
            ImageLoaderUtil.load(requireContext(),
                (model as BannerData).imageUrl,
                view as ImageView,
                R.drawable.banner_ph)
        }
        // Reports the click, then opens WebViewActivity with the banner's title and target URL as
        // extras.
        viewBinding.xbanner.setOnItemClickListener { banner, model, view, position ->
            if(LoginHelper.isWoman()){
                CustomBuriedPoint.event("App_Female_Banner_Click",mapOf("id" to data[position].id))
            }else{
                CustomBuriedPoint.event("App_Male_Banner_Click",mapOf("id" to data[position].id))
            }
            val bannerData = model as BannerData
            startActivity(
                Intent(requireContext(), WebViewActivity::class.java)
                    .putExtra("title",bannerData.title)
                    .putExtra("url", bannerData.targetUrl),
            )
        }
        // Only hides the strip; the banner stays set up and is not reloaded.
        viewBinding.bannerClose.setOnClickListener {
            viewBinding.bannerLayout.visibility = View.GONE
        }

    }

    override fun initListener() {
        // Man's first-launch guide: closing it restores the normal hints and starts a first match
        // right away, without the continuous delay.
        viewBinding.includeGuideMan.llInitStart.setOnClickListener {
            viewBinding.includeGuideMan.includeLayout.visibility = View.GONE
            mBinding!!.tvHint1.visibility = View.VISIBLE
            mBinding!!.tvHint2.visibility = View.VISIBLE
            initDrawable?.stop()
            EventBus.getDefault().post(EventMatch(false))
            startMatch(false)
        }
        // Woman's first-launch guide leads to the diamond task screen instead of starting a match.
        viewBinding.includeGuideWoman.llDiamond.setOnClickListener {
            viewBinding.includeGuideWoman.includeLayout.visibility = View.GONE
            mBinding!!.tvHint1.visibility = View.VISIBLE
            mBinding!!.tvHint2.visibility = View.VISIBLE
            EventBus.getDefault().post(EventMatch(false))
            startActivity(Intent(activity, DiamondTaskActivity::class.java))
        }
        // Request code 199 is not handled in this class. If matching is running, isCall is set
        // before stopMatch so that onResume can start matching again after the user returns.
        viewBinding.llDiamond.setOnClickListener {
            startActivityForResult(Intent(activity, DiamondTaskActivity::class.java), 199)
            if (viewModel.startMatch) {
                isCall = true
                stopMatch()
            }
        }
        viewBinding.ivWallet.setOnClickListener {
            // The prepaid list arrives through the prepaidList observer below, which opens the
            // recharge dialog.
            mViewModel.getPrepaidList()
        }
        viewBinding.ivStar.setOnClickListener {
            // showIndex records which entry opened the purchase flow: 0 for star tags, 1 for the
            // filter, -1 for recharge. payResultListener uses -1 to tell a coin recharge from a
            // VIP purchase.
            mViewModel.showIndex = 0
            if (LoginHelper.isVip()) {
                startActivity(Intent(context, StarTagActivity::class.java))
            } else {
                viewModel.getConfig()
            }
        }

        viewBinding.ivFilter.setOnClickListener {
            mViewModel.showIndex = 1
            if (LoginHelper.isVip()) {
                viewModel.getMatchFilter()
            } else {
                viewModel.getConfig()
            }
        }
        // A match is not started while the floating invitation view is shown; a toast is shown
        // instead.
        mBinding?.llStart?.setOnClickListener {
            if(!InvitationWindowHelper.newInstance().isShowFloatingView){
                startMatch(false)
            }else{
                ToastUtil.showShort("正在通话中，请稍后再试")
            }

        }
        mBinding?.tvStop?.setOnClickListener {
            // Whole seconds since the last startMatch, for example a stop 95,400 ms after the
            // start reports "95".
            val time = (System.currentTimeMillis() - startTime) / 1000
            if (LoginHelper.isWoman()) {
                CustomBuriedPoint.event("App_Female_Stop_Match",mapOf("seconds" to time.toString()))
            } else {
                CustomBuriedPoint.event("App_Male_Stop_Match",mapOf("seconds" to time.toString()))
            }
            stopMatch()
        }

        // Only stores the preference; onResume reads it after a call to decide whether matching
        // restarts.
        mBinding?.sMatchMode?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                CustomBuriedPoint.event("App_Fast_Match_ON")
            } else {
                CustomBuriedPoint.event("App_Fast_Match_OFF")
            }
            SPUtils.getInstance("30s").put("continuous_matching", isChecked)
        }

        // Turning music on resumes the sound and starts a new 5 s rotation, replacing the sMusic
        // entry in animMap. Turning it off pauses the sound, cancels that rotation and resets the
        // angle to 0.
        mBinding?.sMusic?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                SoundPoolUtil.autoResume()
                mBinding?.sMusic?.let { matchAnimRotation(it, 5000L) }
            } else {
                SoundPoolUtil.autoPause()
                val v = animMap[mBinding?.sMusic?.id]
                v?.cancel()
                mBinding?.sMusic?.rotation = 0f
            }
        }

        viewModel.data.observe(this) {
        }

        viewModel.filterData.observe(this) { data ->
            FilterDialog(layoutInflater).build(data, parentFragmentManager, mViewModel)
        }

        viewModel.vipPriceList.observe(this) {
            VipBuyDialog(requireContext(), layoutInflater)
                    .apply {
                        // The observed list is cast to ArrayList<PrepaidBean>; any other list type
                        // throws a ClassCastException here.
                        setData(mViewModel, it as ArrayList<PrepaidBean>)
                        build()
                    }
        }

        // Any recharge list marks the purchase as a coin recharge (showIndex -1) before the dialog
        // opens.
        viewModel.prepaidList.observe(this) { data ->
            mViewModel.showIndex = -1
            GoldRechargeDialog(requireContext(), layoutInflater)
                    .apply {
                        setData(mViewModel, data)
                        build()
                    }

        }
    }

    override fun initWidget() {
        // With no login info, the avatar, wallet and diamond views and the hint text are left as
        // laid out.
        LoginHelper.getLoginInfo()?.let {
            ImageLoaderUtil.loadCircle(
                viewBinding.ivCenter.context,
                it.headimg,
                viewBinding.ivCenter, R.drawable.ic_head_ph
            )
            if (LoginHelper.isWoman()) {
                mBinding!!.ivWallet.visibility = View.GONE
                mBinding!!.llDiamond.visibility = View.VISIBLE
                mBinding!!.tvGoldCoin.text = it.diamond
                // The count is a random integer from 999 to 9999 inclusive, picked once per
                // initWidget.
                mBinding!!.tvHint2.text = "附近有" + (999..9999).random() + "+小哥哥在等你~"
                Log.i("Match-","woman")
            }else{
                mBinding!!.ivWallet.visibility = View.VISIBLE
                mBinding!!.llDiamond.visibility = View.GONE
                mBinding!!.tvHint2.text = "这里有" + (999..9999).random() + "+小姐姐在等你~"
                Log.i("Match-","man")
            }
        }

        // The background video plays from a raw resource, muted and looping; onResume and onPause
        // resume and pause it, and onDestroy releases it.
        mBinding!!.player.setScreenScaleType(5)
        mBinding!!.player.setAssetFileDescriptor(resources.openRawResourceFd(R.raw.home_anim))
        mBinding!!.player.setMute(true)
        mBinding!!.player.setLooping(true)
        mBinding!!.player.start()
        startAnim()
        // The laAw animation loops forever; stopMatch and startMatch only show or hide it.
        mBinding!!.laAw.repeatCount = ValueAnimator.INFINITE
        mBinding!!.laAw.resumeAnimation()
    }

    override fun initData() {
        mViewModel.userInfo.observe(this, Observer {
            if (LoginHelper.isWoman()) {
                mBinding!!.tvGoldCoin.text = it.diamond
            }
        })

        // orderId is stored before doPay so that an Alipay success can query this order.
        mViewModel.getOrderDetail().observe(this, Observer {
            orderId = it.order.order_id
            doPay(it.order.orderDetails)
        })
        // The head-image list is requested before it is observed; each update passes the list and
        // cMatchLayout to MatchUtils.setScale, then runs the pulse animations.
        mViewModel.getMappHeadimg()
        mViewModel.getHeadImgList().observe(this) {
            MatchUtils.setScale(requireContext(), mBinding!!.cMatchLayout, it)
            waitAnimStart()
        }

        // Banner type 1 is requested; each result rebuilds the strip through initBanner.
        viewModel.getBannerData(1)
        viewModel.bannerData.observe(this){
            initBanner(it)
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getUserInfo()
        // Restarts the pulse animations paused by waitAnimStop in onStop, and shows cMatchLayout
        // again.
        this.waitAnimStart()
        // Runs only when the user comes back after a match or the diamond screen. If continuous
        // matching is on, the view model's list-call flag, when true, is cleared and matching
        // stays stopped; otherwise matching restarts with the continuous delay. getListCall() is
        // unwrapped with !!, so a null there throws.
        if (isCall) {
            isCall = false
            println("sam.dev  --> onResume")
            if (SPUtils.getInstance("30s").getBoolean("continuous_matching", true)) {
                if (viewModel.getListCall()!!) {
                    viewModel.setListCall(false)
                    stopMatch()
                } else {
                    startMatch(true)
                }
            }
        }

        mBinding!!.player.resume()
        // A new analytics timer starts on every resume; onPause cancels it, so each timer counts
        // from its own resume.
        startTime()
        val loginBean = LoginHelper.getLoginInfo()
        ImageLoaderUtil.loadCircle(
            viewBinding.ivCenter.context,
            loginBean?.headimg,
            viewBinding.ivCenter, R.drawable.ic_head_ph
        )

    }

    private fun startTime() {
        // Runs for 24 hours with a tick every 3 minutes; each tick reports seconds since this
        // timer started, for example 540000 ms remaining out of 86400000 gives no tick, but a tick
        // 360000 ms in reports 360.
        countDownTimer = object : CountDownTimer(86400000L, 1000L * 60 * 3) {
            override fun onTick(millisUntilFinished: Long) {
                CustomBuriedPoint.event(
                    "App_MatchView_time",
                    mapOf("seconds" to (86400000L - millisUntilFinished) / 1000))
            }

            override fun onFinish() {
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Plain Int codes stored in currentState and handled by matchStateHint.
     */
    object MatchState {
        const val MATCH_STOP = -1
        const val START = 0
        const val NETWORK_ERR = 1
        const val MATCH_TIMEOUT = 2
        const val MATCH_BAN = 3
    }


    /**
     * Leaves the queue and returns the screen to its idle layout. It runs from the stop button,
     * timeout, network loss, the diamond button and every onStop, whether or not a match is
     * running.
     */
    private fun stopMatch() {
        println("sam.dev  --> stopMatch")
        viewModel.setStartMatch(false)
        EventBus.getDefault().post(EventMatch(false))
        // Cancelling the timeout first keeps a late onFinish from calling matchStateHint and this
        // method again.
        timer?.cancel()
        viewModel.exitMatch()
        waitAnimStart()
        SoundPoolUtil.autoPause()
        animMap[mBinding!!.sMusic.id]?.cancel()
        mBinding!!.sMusic.rotation = 0f
        viewBinding.sMatchMode.isEnabled = true
        viewBinding.ivFilter.isEnabled = true
        viewBinding.ivStar.isEnabled = true
        viewBinding.llMatching.visibility = View.GONE
        // On a timeout or network error, matchStateHint has already shown the error and set
        // currentState before calling here, so the hint is kept; otherwise the default hints come
        // back.
        if (currentState != MatchState.MATCH_TIMEOUT && currentState != MatchState.NETWORK_ERR) {
            viewBinding.llMatchingHint.visibility = View.GONE
            viewBinding.tvHint1.visibility = View.VISIBLE
            viewBinding.tvHint2.visibility = View.VISIBLE
        }
        viewBinding.rippleView.visibility = View.GONE
        viewBinding.llStart.visibility = View.VISIBLE
        viewBinding.tvStartHint.visibility = View.VISIBLE
        startDrawable?.start()
        // AnimatorSet.start() plays the start-hint pulse from the beginning after startMatch
        // paused it.
        startAnimSet?.start()
        viewBinding.laAw.visibility = View.VISIBLE
        viewBinding.sMatchMode.visibility = View.VISIBLE
        viewBinding.ivFilter.visibility = View.VISIBLE
        viewBinding.ivStar.visibility = View.VISIBLE
        viewBinding.sMusic.visibility = View.GONE
        // Men get the wallet icon back and women get the diamond entry.
        if (!LoginHelper.isWoman()) {
            viewBinding.ivWallet.visibility = View.VISIBLE
        }else{
            viewBinding.llDiamond.visibility = View.VISIBLE
        }
    }

    /**
     * continuousDelay is passed to the view model's startMatch; onResume passes true when matching
     * resumes after a call, and the buttons pass false.
     */
    private fun startMatch(continuousDelay: Boolean) {
        // With no connection only the network-error hint is shown; no state changes and no timeout
        // starts.
        if(!NetworkUtils.isConnected())  {
            matchStateHint(MatchState.NETWORK_ERR)
            return
        }
        startTime = System.currentTimeMillis()
        if(LoginHelper.isMan()){
            CustomBuriedPoint.event("App_Male_Call_Start")
        }else{
            CustomBuriedPoint.event("App_Female_Call_Start")
        }
        println("sam.dev  --> startMatch----")
        viewModel.setStartMatch(true)
        if (LoginHelper.isWoman()) {
            CustomBuriedPoint.event("App_Female_Start_Match")
        } else {
            CustomBuriedPoint.event("App_Male_Start_Match")
        }
        EventBus.getDefault().post(EventMatch(true))
        // Sets currentState to START, so a later manual stop clears the hint area.
        matchStateHint(MatchState.START)
        // Starts the five-minute timeout before the view model joins the queue; matchMessage and
        // stopMatch cancel it.
        countDown()
        viewModel.startMatch(continuousDelay)
        if (mBinding!!.sMusic.isChecked) {
            // The loop argument -1 is passed to SoundPoolUtil.playSound only when the music switch
            // is on.
            SoundPoolUtil.playSound(requireContext(), R.raw.match_bgmusic, -1)
            matchAnimRotation(mBinding!!.sMusic, 5000L)
        }
        // Mode, filter and star controls are disabled during a match and enabled again by
        // stopMatch.
        viewBinding.sMatchMode.isEnabled = false
        viewBinding.ivFilter.isEnabled = false
        viewBinding.ivStar.isEnabled = false
        viewBinding.llMatching.visibility = View.VISIBLE
        viewBinding.rippleView.visibility = View.VISIBLE
        viewBinding.llStart.visibility = View.GONE
        viewBinding.tvStartHint.visibility = View.GONE
        startDrawable?.stop()
        startAnimSet?.pause()
        viewBinding.laAw.visibility = View.GONE
        viewBinding.sMatchMode.visibility = View.INVISIBLE
        viewBinding.ivFilter.visibility = View.GONE
        viewBinding.ivStar.visibility = View.GONE
        viewBinding.llDiamond.visibility = View.GONE
        viewBinding.sMusic.visibility = View.VISIBLE
    }

    /**
     * Builds the pulsing start-hint animation: it scales to 1.5x while fading from 0.3 alpha to 0,
     * repeating forever.
     */
    private fun startAnim() {
        val animX1 = ObjectAnimator.ofFloat(mBinding!!.tvStartHint, "scaleX", 1f, 1.5f)
        animX1.interpolator = LinearInterpolator()
        animX1.duration = 2000
        animX1.repeatCount = ValueAnimator.INFINITE
        animX1.repeatMode = ValueAnimator.RESTART

        val animX2 = ObjectAnimator.ofFloat(mBinding!!.tvStartHint, "scaleY", 1f, 1.5f)
        animX2.interpolator = LinearInterpolator()
        animX2.duration = 2000
        animX2.repeatCount = ValueAnimator.INFINITE
        animX2.repeatMode = ValueAnimator.RESTART

        val animX3 = ObjectAnimator.ofFloat(mBinding!!.tvStartHint, "alpha", .3f, 0f)
        animX3.interpolator = LinearInterpolator()
        animX3.duration = 1000
        animX3.repeatCount = ValueAnimator.INFINITE
        animX3.repeatMode = ValueAnimator.RESTART

        startAnimSet = AnimatorSet()
        startAnimSet?.play(animX1)?.with(animX2)?.with(animX3)
        // AnimatorSet.setDuration applies to every child, so the alpha fade also runs 2000 ms
        // instead of its own 1000 ms.
        startAnimSet?.duration = 2000
        startAnimSet?.start()
    }
    /**
     * Alpha keyframes rise from 0 to 1 and fall back to 0 across the duration, then play in
     * reverse on each repeat.
     */
    private fun matchAnimAlpha(v: View, time: Long) {
        val animX1 = ObjectAnimator.ofFloat(
            v, "alpha", 0f, .5f, 1f, .8f, .6f, .4f, .2f, 0f
        )

        animX1.repeatCount = ValueAnimator.INFINITE
        animX1.repeatMode = ValueAnimator.REVERSE
        animX1.duration = time
        // Random start delay in [0, time/2), for example 0 to 1499 ms for 3000 ms, so the children
        // pulse out of step; time must be at least 2 for nextLong to accept the bound.
        animX1.startDelay = Random.nextLong(time / 2)
        animMap[v.id] = animX1
        animX1.start()
    }

    /**
     * Spins the view one full turn per time milliseconds at constant speed, forever, and stores
     * the animator in animMap so it can be cancelled later.
     */
    private fun matchAnimRotation(v: View, time: Long) {
        val animX1 = ObjectAnimator.ofFloat(
            v, "rotation", 0f, 360f
        )
        animX1.interpolator = LinearInterpolator()
        animX1.duration = time

        animX1.repeatCount = ValueAnimator.INFINITE
        animMap[v.id] = animX1
        animX1.start()
    }

    /**
     * Reuses a child's stored animator when one exists, otherwise creates a 3000 ms pulse for it.
     * runCatching swallows any exception, for example when mBinding is null, and the layout is
     * still made visible afterwards.
     */
    private fun waitAnimStart() {
        kotlin.runCatching {
            val count = mBinding!!.cMatchLayout.childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val v = mBinding!!.cMatchLayout.getChildAt(i)
                    if (animMap[v.id] != null) {
                        animMap[v.id]?.start()
                    } else {
                        matchAnimAlpha(v, 3000)
                    }
                }
            }
        }

        viewBinding.cMatchLayout.visibility = View.VISIBLE
    }

    /**
     * Pauses, but does not cancel, each child's animator, so waitAnimStart can play it again; the
     * layout becomes INVISIBLE so it still takes up space.
     */
    private fun waitAnimStop() {
        kotlin.runCatching {
            val count = mBinding!!.cMatchLayout.childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val v = mBinding!!.cMatchLayout.getChildAt(i)
                    animMap[v.id]?.pause()
                }
            }
        }
        viewBinding.cMatchLayout.visibility = View.INVISIBLE
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    /**
     * Set by the getOrderDetail observer and used only for the Alipay order query after a
     * successful payment.
     */
    private var orderId = ""

    private val payResultListener = object : OnPayResultListener {
        override fun onPaySuccess(payWay: PayWay) {
            ToastUtil.showShort("支付成功")
            // showIndex -1 means a coin recharge; any other value means the purchase started from
            // the star or filter entry.
            if (mViewModel.showIndex != -1) {
                CustomBuriedPoint.event(
                        "App_BuyVip_Success",
                        mapOf("amount" to "${mViewModel.prepaidBean?.coin},${mViewModel.prepaidBean?.price}")
                )
            } else {
                CustomBuriedPoint.event(
                        "App_Purch_Success",
                        mapOf("amount" to "${mViewModel.prepaidBean?.coin},${mViewModel.prepaidBean?.price}")
                )
                val loginInfo = LoginHelper.getLoginInfo()
                if (loginInfo != null) {
                    // For a recharge, the coins of the chosen prepaidBean are added to the cached
                    // login info right away; prepaidBean is unwrapped with !!, so it must be set
                    // before payment.
                    loginInfo.goldCoin = loginInfo.goldCoin + mViewModel.prepaidBean!!.coin
                }
            }
            //支付宝支付后查询订单
            if (payWay == PayWay.ALiPay) {
                mViewModel.payQueryOrder(orderId)

            }
            showLoading("充值中")
            // A 3000 ms timer with a 2000 ms interval refreshes user info on its ticks, so the
            // coin or diamond display updates, and closes the loading view when it finishes.
            object : CountDownTimer(3000L, 2000L) {
                override fun onTick(millisUntilFinished: Long) {
                        viewModel.getUserInfo()
                }

                override fun onFinish() {
                    dismissLoading()
                }

            }.start()

        }

        override fun onPayCancel(payWay: PayWay) {
            ToastUtil.showShort("支付取消")
            CustomBuriedPoint.event(
                    "App_Leave_PayView"
            )
            if (mViewModel.showIndex != -1) {
                CustomBuriedPoint.event(
                        "App_BuyVip_Failure"
                )
            } else {
                CustomBuriedPoint.event(
                        "App_Purch_Failure"
                )
            }
        }

        override fun onPayFailure(payWay: PayWay, errCode: Int) {
            if (mViewModel.showIndex != -1) {
                CustomBuriedPoint.event(
                        "App_BuyVip_Failure"
                )
            } else {
                CustomBuriedPoint.event(
                        "App_Purch_Failure"
                )
            }
            // Codes -5 and -7 get WeChat-specific toasts; any other code gets a generic failure
            // toast.
            when (errCode) {
                -5 -> ToastUtil.showShort("微信版本太低")
                -7 -> ToastUtil.showShort("未安装微信")
                else ->
                    ToastUtil.showShort("支付失败")
            }

        }
    }

    private fun doPay(orderDetails: Any?) {
        CustomBuriedPoint.event("App_Into_PayView")
        // payType 1 sends orderDetails to Alipay as a String, and a non-String value throws a
        // ClassCastException. payType 2 serializes it to JSON for WeChat Pay. Any other value
        // starts no payment, though the pay-view event has already been reported.
        when (mViewModel.payType) {
            1 -> {
                EasyPay.newInstance().doPay(requireActivity(), orderDetails as String, PayWay.ALiPay).toPay(payResultListener)
            }

            2 -> {
                EasyPay.newInstance().doPay(requireActivity(), GsonUtils.toJson(orderDetails), PayWay.WechatPay).toPay(payResultListener)
            }
        }
    }

    private fun countDown() {
        // The interval equals the total, so the timer exists only for onFinish, which fires 300000
        // ms after the start unless matchMessage or stopMatch cancels it first.
        timer = object : CountDownTimer(matchTimeout, matchTimeout) {
            override fun onTick(millisUntilFinished: Long) {
                println("sam.dev  countDown")
            }

            override fun onFinish() {
                println("sam.dev   onFinish")
                // matchStateHint sets currentState to MATCH_TIMEOUT before it calls stopMatch,
                // which is why the "no user" hint stays on screen.
                matchStateHint(MatchState.MATCH_TIMEOUT)
                val time = (System.currentTimeMillis() - startTime) / 1000
                if (LoginHelper.isMan()) {
                    CustomBuriedPoint.event("App_Male_Match_Failure",mapOf("seconds" to time.toString()))
                } else {
                    CustomBuriedPoint.event("App_Female_Match_Failure",mapOf("seconds" to time.toString()))
                }
            }

        }
        timer?.start()
    }

    /**
     * Records the state, swaps the default hints for the hint area and fills its icon and text.
     * Only MATCH_TIMEOUT also stops matching; the NETWORK_ERR and START cases leave matching as it
     * is.
     */
    private fun matchStateHint(state: Int) {
        currentState = state
        mBinding!!.llMatchingHint.visibility = View.VISIBLE
        mBinding!!.tvHint1.visibility = View.GONE
        mBinding!!.tvHint2.visibility = View.GONE
        when (state) {
            MatchState.START -> {
                mBinding!!.ivMatchHint.visibility = View.GONE
                mBinding!!.tvMatchHint.text = "提示：请文明用语，不然会被举报哦~"
            }
            MatchState.MATCH_BAN -> {
                mBinding!!.ivMatchHint.visibility = View.VISIBLE
                mBinding!!.ivMatchHint.setImageResource(R.drawable.match_ban)
                mBinding!!.tvMatchHint.text = "匹配功能被封禁"
            }
            MatchState.MATCH_TIMEOUT -> {
                mBinding!!.ivMatchHint.visibility = View.VISIBLE
                mBinding!!.ivMatchHint.setImageResource(R.drawable.match_not_person)
                mBinding!!.tvMatchHint.text = "没有可匹配的用户"
                stopMatch()
            }
            MatchState.NETWORK_ERR -> {
                mBinding!!.ivMatchHint.visibility = View.VISIBLE
                mBinding!!.ivMatchHint.setImageResource(R.drawable.match_network_err)
                mBinding!!.tvMatchHint.text = "网络故障"
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netWorkChange(messageEvent: NetWorkChangeEvent) {
        if (!messageEvent.connect && viewModel.startMatch) {
            matchStateHint(MatchState.NETWORK_ERR)
            stopMatch()
        } else {
            mBinding!!.llMatchingHint.visibility = View.GONE
            mBinding!!.tvHint1.visibility = View.VISIBLE
            mBinding!!.tvHint2.visibility = View.VISIBLE
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun settingMessage(event: CallSettingEvent) {
        mBinding!!.switchMic.isChecked = event.setting.getSwitchMic()
        mBinding!!.switchSpeaker.isChecked = event.setting.getSwitchSpeaker()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun matchMessage(messageEvent: MatchMessageEvent) {
        timer?.cancel()
        val msgObjBean: MessageObj = messageEvent.msg.data.obj
        val matchBean = MatchBean(
            msgObjBean.channelName,
            msgObjBean.icon,
            msgObjBean.id,
            msgObjBean.name,
            "",
            msgObjBean.ownToken,
            msgObjBean.cid,
            msgObjBean.chatId,
            msgObjBean.oppoUserId)
        // If phasePayer is below 1, both stages are set to 1; above 6, both are set to 6.
        // Otherwise the message's own profit and payer stages are used. For example, phasePayer 9
        // sets both to 6, and phasePayer 3 with phaseProfit 2 sets profit 2 and payer 3.
        if (msgObjBean.phasePayer < 1) {
            CallHelper.setCallStageProfit(1)
            CallHelper.setCallStagePayer(1)
        } else if (msgObjBean.phasePayer > 6) {
            CallHelper.setCallStageProfit(6)
            CallHelper.setCallStagePayer(6)
        } else {
            CallHelper.setCallStageProfit(msgObjBean.phaseProfit)
            CallHelper.setCallStagePayer(msgObjBean.phasePayer)
        }
        // A type 6 message with subType 1 overrides the stages above and sets both to 1.
        if (messageEvent.msg.type == 6 && messageEvent.msg.data.subType == 1) {
            CallHelper.setCallStageProfit(1)
            CallHelper.setCallStagePayer(1)
        }

        if (LoginHelper.isMan()) {
            CustomBuriedPoint.event("App_Male_Call_Start")
            // Any open call screen of the same kind is finished before the new one starts, so only
            // one stays open.
            AppManager.getAppManager().finishActivity(CallActivity::class.java)
            startCall(messageEvent, matchBean)
            // Only type 4 messages set isCall, so only they make onResume consider restarting
            // matching.
            if (messageEvent.msg.type == 4) {
                isCall = true
                val time = (System.currentTimeMillis() - startTime) / 1000
                CustomBuriedPoint.event("App_Male_Match_Success",mapOf("seconds" to time.toString()))
            }
        } else {
            CustomBuriedPoint.event("App_Female_Call_Start")
            AppManager.getAppManager().finishActivity(CallWomanActivity::class.java)
            startCall(messageEvent, matchBean)
            if (messageEvent.msg.type == 4) {
                isCall = true
                val time = (System.currentTimeMillis() - startTime) / 1000
                CustomBuriedPoint.event("App_Female_Match_Success",mapOf("seconds" to time.toString()))
            }
        }
    }

    /**
     * Builds the call intent for the user's gender. start_mute is the inverse of the mic switch,
     * and the MatchBean goes in as Serializable.
     */
    private fun startCall(messageEvent: MatchMessageEvent, matchBean: MatchBean) {
        val intent = Intent(requireContext(),
            (if (LoginHelper.isMan()) CallActivity::class.java else CallWomanActivity::class.java))
            .putExtra("start_mute", !mBinding!!.switchMic.isChecked)
            .putExtra("START_SPEAKER", mBinding!!.switchSpeaker.isChecked)
            .putExtra("match_bean", matchBean as Serializable)
        // source_type is 1 for type 4. It is 2 for type 6 with subType 2, where the ext JSON is
        // parsed as a String-to-Int map and men get its price while women get its reward. Every
        // other message gets 3.
        if (messageEvent.msg.type == 4) {
            intent.putExtra("source_type", 1)
        } else if (messageEvent.msg.type == 6 && messageEvent.msg.data.subType == 2) {
            val map = GsonUtils.fromJson<Map<String, Int>>(messageEvent.msg.data.ext,
                object : TypeToken<Map<String, Int>>() {}.type)
            intent.putExtra("source_type", 2)
            if (LoginHelper.isMan()) {
                intent.putExtra("appointment_price", map["price"])
            } else {
                intent.putExtra("appointment_reward", map["reward"])
            }
        } else {
            intent.putExtra("source_type", 3)
        }
        startActivity(intent)
    }


    override fun onPause() {
        super.onPause()
        // Stops the periodic timer; onResume creates a new one.
        countDownTimer?.cancel()
        mBinding!!.player.pause()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen always pauses the pulses and stops matching, which also leaves the
        // queue in the view model.
        waitAnimStop()
        stopMatch()
    }

    override fun showStatusBar(): Boolean {
        return false
    }

    /**
     * Cancels every stored animator and the timeout, stops both frame animations, then releases
     * the video player and the sound pool before the base class cleans up.
     */
    override fun onDestroy() {
        animMap.forEach {
            it.value.cancel()
        }
        timer?.cancel()
        timer = null
        initDrawable?.stop()
        startDrawable?.stop()
        startAnimSet?.cancel()
        startAnimSet = null
        mBinding!!.player.release()
        SoundPoolUtil.releaseSoundPool()
        super.onDestroy()
    }
}
