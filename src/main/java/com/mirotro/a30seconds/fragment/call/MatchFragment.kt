/*
 * Drives the matching home screen: it starts and stops a match through MatchFragmentVM, swaps the
 * visible controls between idle and matching layouts, and runs a five-minute timeout that ends the
 * attempt with a hint. The view model's LiveData feed the banner, activity icons, avatar layout,
 * filter, VIP and recharge dialogs, and the payment flow; the screen subscribes to EventBus for
 * network and gift-popup events. Shared state (currentState, joinCall, animMap, the timers) links
 * the handlers. Lifecycle callbacks pause, hide or stop matching when the page leaves and restore
 * it on return, so startMatch and stopMatch must stay paired.
 */
package com.mirotro.a30seconds.fragment.call

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.drawable.AnimationDrawable
import android.os.CountDownTimer
import android.view.View
import androidx.viewpager.widget.ViewPager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.melvalia.easypay.EasyPay
import com.melvalia.easypay.callback.OnPayResultListener
import com.melvalia.easypay.enums.PayWay
import com.luck.picture.lib.tools.DoubleUtils
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.DiamondTaskActivity
import com.mirotro.a30seconds.activity.GoldTaskActivity
import com.mirotro.a30seconds.activity.StarTagActivity
import com.mirotro.a30seconds.activity.WebViewActivity
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.BannerData
import com.mirotro.a30seconds.bean.CallPopBean
import com.mirotro.a30seconds.bean.CallPopMessageEvent
import com.mirotro.a30seconds.bean.EventMatch
import com.mirotro.a30seconds.bean.NetWorkChangeEvent
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.FragmentMatchBinding
import com.mirotro.a30seconds.databinding.ItemActiveImgBinding
import com.mirotro.a30seconds.dialog.FilterDialog
import com.mirotro.a30seconds.dialog.GoldRechargeDialog
import com.mirotro.a30seconds.dialog.VipBuyDialog
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.MatchUtils
import com.mirotro.a30seconds.utils.SoundPoolUtil
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.vm.MatchFragmentVM
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchFragment : BaseFragment<MatchFragmentVM, FragmentMatchBinding>() {
    /**
     * Frame animation on the start button's background; runs while idle and is stopped while
     * matching.
     */
    private var startDrawable: AnimationDrawable? = null
    /**
     * Frame animation of the first-launch guide's start button; only set for the male guide.
     */
    private var initDrawable: AnimationDrawable? = null
    /**
     * Pulsing hint animation built by startAnim; paused by startMatch and restarted by stopMatch.
     */
    private var startAnimSet: AnimatorSet? = null
    /**
     * Page-time reporting timer, recreated on each onResume and cancelled in onPause.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Match timeout timer created by countDown for each startMatch; cancelled by stopMatch and
     * onDestroy.
     */
    var timer: CountDownTimer? = null
    /**
     * Wall-clock start of the current match attempt, used to report how many seconds it ran before
     * timing out.
     */
    private var startTime = 0L
    /**
     * Last hint state set by matchStateHint; stopMatch reads it to keep the network-error or
     * timeout hint on screen.
     */
    var currentState = MatchState.MATCH_STOP
    /**
     * Match timeout in milliseconds: 300000 ms is 300 seconds, or five minutes.
     */
    val matchTimeout = 300000L
    /**
     * Running animators keyed by view id: the rotation of sMusic and the alpha blink of each
     * avatar in cMatchLayout share this map, so a later animator on the same id replaces the
     * earlier one.
     */
    private val animMap = hashMapOf<Int, ObjectAnimator>()

    /**
     * 离开页面时是否正在匹配，返回页面时据此恢复匹配
     */
    private var joinCall = false

    /**
     * Values stored in currentState and passed to matchStateHint; MATCH_STOP is only the initial
     * value and has no branch there.
     */
    object MatchState {
        const val START = 0
        const val NETWORK_ERR = 1
        const val MATCH_TIMEOUT = 2
        const val MATCH_BAN = 3
        const val MATCH_STOP = -1
    }

    override fun showStatusBar(): Boolean {
        return false
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    /**
     * Restores the continuous-match switch from preferences, with true as the default. The guide
     * shows only when firstLaunch was stored as true, and the flag is then written false so it
     * appears once. EventMatch(true) is posted while the guide is up, and each guide button posts
     * EventMatch(false) when it closes the guide.
     */
    override fun initValue() {
        super.initValue()
        viewBinding.sMatchMode.isChecked =
            SPUtils.getInstance("a30s").getBoolean(
                "continuous_matching",
                true
            )
        startDrawable = viewBinding.ivStart.background as AnimationDrawable
        startDrawable?.start()
        if (SPUtils.getInstance("a30s").getBoolean("firstLaunch", false)) {
            EventBus.getDefault().post(EventMatch(true))
            //引导页
            if (LoginHelper.isMan() == true) {
                mBinding!!?.includeGuideMan!!.includeLayout.visibility = View.VISIBLE
                initDrawable = viewBinding.includeGuideMan.ivInitStart.background as AnimationDrawable
                initDrawable?.start()
            } else {
                mBinding!!?.includeGuideWoman!!.includeLayout.visibility = View.VISIBLE
                mBinding!!?.includeGuideWoman!!.includeLayout.isFocusable = true
                mBinding!!?.includeGuideWoman!!.tvGoldCoin?.text = LoginHelper.getLoginInfo()?.diamond
            }
            SPUtils.getInstance("a30s").put("firstLaunch", false)
        }
    }

    /**
     * Shows the banner strip and wires loading, clicks and closing. onPageSelected(0) is called by
     * hand so the first banner is reported through BannerPageChangeListener before any swipe
     * happens.
     */
    private fun initBanner(data: List<BannerData>) {
        viewBinding.bannerLayout.visibility = View.VISIBLE
        viewBinding.xbanner.setBannerData(R.layout.item_banner, data)
        viewBinding.xbanner.setOnPageChangeListener(BannerPageChangeListener())
        viewBinding.xbanner.onPageSelected(0)
        viewBinding.xbanner.loadImage { banner, model, view, position ->
            val item = model as BannerData
            view as ImageView
            ImageLoaderUtil.load(
                requireContext(),
                item.imageUrl,
                view,
                R.drawable.banner_ph
            )
        }
        viewBinding.xbanner.setOnItemClickListener { banner, model, view, position ->
            val entity = model as BannerData
            // The target "GoldTaskList" opens the native gold task page; any other target is
            // opened as a URL in the web view with the banner title.
            if ("GoldTaskList" == entity.targetUrl) {
                startActivity(Intent(requireContext(), GoldTaskActivity::class.java))
            } else {
                startActivity(
                    Intent(requireContext(), WebViewActivity::class.java)
                        .putExtra("title", entity.title)
                        .putExtra("url", entity.targetUrl)
                )
            }
        }
        viewBinding.bannerClose.setOnClickListener {
            viewBinding.bannerLayout.visibility = View.GONE
            // Closing the banner also asks the view model for the floating icon list.
            viewModel.queryFloatingIconList()
        }
    }

    /**
     * Order id of the last created order, set by the orderDetail observer and used to query the
     * order after an Alipay success.
     */
    private var orderId = ""

    /**
     * Wires the guide, toolbar and match controls, then observes the dialog data. setShowIndex
     * records which flow opened the next payment: 0 for the star (VIP) entry, 1 for filter, and -1
     * for the wallet recharge. The payment listener checks for -1 to tell a coin purchase from a
     * VIP purchase.
     */
    override fun initListener() {
        viewBinding.includeGuideMan.llInitStart.setOnClickListener {
            viewBinding.includeGuideMan.includeLayout.visibility = View.GONE
            mBinding!!.tvHint1.visibility = View.VISIBLE
            mBinding!!.tvHint2.visibility = View.VISIBLE
            initDrawable?.stop()
            EventBus.getDefault().post(EventMatch(false))
            startMatch(false) //开始匹配
        }
        viewBinding.includeGuideWoman.llDiamond.setOnClickListener {
            viewBinding.includeGuideWoman.includeLayout.visibility = View.GONE
            mBinding!!.tvHint1.visibility = View.VISIBLE
            mBinding!!.tvHint2.visibility = View.VISIBLE
            EventBus.getDefault().post(EventMatch(false))
            startActivity(Intent(activity, DiamondTaskActivity::class.java))
        }
        // Opening the diamond task page while matching stops the match and sets joinCall, so
        // onResume can start it again on return.
        viewBinding.llDiamond.setOnClickListener {
            startActivityForResult(Intent(activity, DiamondTaskActivity::class.java), 199)
            if (viewModel.getStartMatch()) {
                joinCall = true
                stopMatch()
            }
        }
        viewBinding.ivWallet.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            mViewModel.getPrepaidList_2()
        }
        viewBinding.ivStar.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            mViewModel.setShowIndex(0)
            if (LoginHelper.isVip()) {
                startActivity(Intent(getContext(), StarTagActivity::class.java))
            } else {
                viewModel.getVipList()
            }
        }
        viewBinding.ivFilter.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            mViewModel.setShowIndex(1)
            viewModel.getMatchFilter()
        }
        // The speaker icon toggles the speaker controller panel; SpeakerControllerListener hides
        // it again after a choice.
        mBinding!!.switchSpeaker.setOnClickListener {
            mBinding!!.spv.visibility = if (mBinding!!.spv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        mBinding?.apply {
            llStart.setOnClickListener {
                // While the floating call window is showing, a new match is not started and the
                // busy notice is shown instead.
                if (!FloatingWindowHelper.newInstance().isShowFloatingView) {
                    startMatch(false) //开始匹配
                } else {
                    FloatingWindowHelper.newInstance().showBusy(requireContext())
                }
            }
            tvStop.setOnClickListener {
                val second = (System.currentTimeMillis() - startTime) / 1000
                stopMatch()
            }
            sMatchMode.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    CustomBuriedPoint.event("App_Fast_Match_ON")
                } else {
                    CustomBuriedPoint.event("App_Fast_Match_OFF")
                }
                SPUtils.getInstance("a30s").put("continuous_matching", isChecked) //记住匹配模式
            }
            // The music switch controls the background sound and the spinning icon together;
            // turning it off cancels the rotation and resets the angle to 0 so the icon does not
            // stay tilted.
            sMusic.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    SoundPoolUtil.autoResume()
                    matchAnimRotation(sMusic, 5000)
                } else {
                    SoundPoolUtil.autoPause()
                    val animator: ObjectAnimator? = animMap[sMusic.id]
                    animator?.cancel()
                    sMusic.rotation = 0F
                }
            }
            spv.setControllerClickListener(SpeakerControllerListener(this@MatchFragment)) //扬声器监听
        }

        viewModel.filterData.observe(this) {
            FilterDialog(layoutInflater).build(it, parentFragmentManager, mViewModel)
        }
        viewModel.vipPriceList.observe(this) {
            VipBuyDialog(
                requireContext(),
                layoutInflater
            ).apply { setData(mViewModel, it as ArrayList<PrepaidBean>); build() }
        }
        viewModel.prepaidList.observe(this) {
            mViewModel.setShowIndex(-1)
            GoldRechargeDialog(requireContext(), layoutInflater).apply { setData(mViewModel, it); build() }
        }
    }

    /**
     * Loads the user's avatar, starts the muted, looping background video from a raw resource,
     * starts the hint pulse and sets the laAw view to repeat forever.
     */
    override fun initWidget() {
        //设置中心用户头像
        LoginHelper.getLoginInfo()?.apply {
            ImageLoaderUtil.loadCircle(
                viewBinding.ivCenter.context,
                headimg,
                viewBinding.ivCenter,
                R.drawable.ic_placeholder_avatar
            )
        }
        mBinding!!.player.setScreenScaleType(5)
        val assetFileDescriptor: AssetFileDescriptor = resources.openRawResourceFd(R.raw.home_anim)
        mBinding!!.player.setAssetFileDescriptor(assetFileDescriptor)
        mBinding!!.player.setMute(true)
        mBinding!!.player.setLooping(true)
        mBinding!!.player.start()
        startAnim()
        mBinding!!.laAw.repeatCount = ValueAnimator.INFINITE
        mBinding!!.laAw.resumeAnimation()
    }

    /**
     * Observes the order, avatar, banner and activity data and starts their requests. Each new
     * order goes straight to doPay. When the avatar list arrives it is laid out in cMatchLayout,
     * and waitAnimStart then animates the children now there.
     */
    override fun initData() {
        mViewModel.orderDetail.observe(this) {
            orderId = it.order.order_id
            doPay(it.order.orderDetails)
        }
        mViewModel.getMappHeadimg()
        mViewModel.headImgList.observe(this) { headerList ->
            MatchUtils.setScale(requireContext(), mBinding!!.cMatchLayout, headerList)
            waitAnimStart()
        }
        viewModel.getBannerData(1)
        viewModel.bannerData.observe(this) {
            initBanner(it)
        }
        // Rebuilds the activity icon column from scratch on every update; each icon opens its
        // jumpUrl in the web view with its title.
        viewModel.activeData.observe(this) {
            viewBinding.activeLayout.removeAllViews()
            it.forEach {
                val itemBinding = ItemActiveImgBinding.inflate(layoutInflater)
                viewBinding.activeLayout.addView(itemBinding.root)
                ImageLoaderUtil.load(
                    context,
                    it.icon,
                    itemBinding.icon,
                    R.drawable.ic_placeholder_avatar
                )
                itemBinding.root.setOnClickListener { _ ->
                    startActivity(
                        Intent(requireContext(), WebViewActivity::class.java).putExtra(
                            "title",
                            it.title
                        ).putExtra("url", it.jumpUrl)
                    )
                }
            }
        }
    }

    /**
     * Refreshes coins and diamonds, restarts the avatar blink, and restores the speaker type
     * chosen in SpeakerControllerListener. A match stopped by leaving for the diamond page
     * restarts here with continuousDelay set, but only when continuous matching is switched on;
     * joinCall is cleared first so it restarts once.
     */
    override fun onResume() {
        super.onResume()
        //钻石&金币数量
        mViewModel.getUserInfo_2()
        waitAnimStart()
        mBinding!!.spv.setSpeakerType(Constant.SPEAKER_TYPE)
        if (joinCall) {
            joinCall = false
            println("woo.lin  --> onResume")
            if (SPUtils.getInstance("a30s").getBoolean("continuous_matching", true)) {
                startMatch(true)
            }
        }
        mBinding!!.player.resume()
        startTime()
        viewBinding.ivCenter.context.let {
            ImageLoaderUtil.loadCircle(
                it,
                LoginHelper.getLoginInfo()?.headimg,
                viewBinding.ivCenter,
                R.drawable.ic_placeholder_avatar
            )
        }
    }

    /**
     * Reports page time: total is 24 h = 86400000 ms and the interval is 3 min = 180000 ms, so
     * StartTimeTimer logs elapsed seconds about every three minutes from this resume.
     */
    private fun startTime() {
        val allTime: Long = 60 * 60 * 1000 * 24
        val timeSpace = 1000 * 60 * 3L
        countDownTimer = StartTimeTimer(allTime, timeSpace).start()
    }

    /**
     * Returns to the idle layout: posts EventMatch(false), cancels the timeout, leaves the match
     * in the view model, pauses the sound and resets the music icon. The hint row stays visible
     * after a network error or timeout so the user can still read why matching ended; otherwise
     * the default hints come back.
     */
    private fun stopMatch() {
        println("woo.lin  --> stopMatch")
        EventBus.getDefault().post(EventMatch(false))
        timer?.cancel()
        viewModel.exitMatch()
        waitAnimStart()
        SoundPoolUtil.autoPause()
        val animator: ObjectAnimator? = animMap[mBinding!!.sMusic.id]
        animator?.cancel()
        mBinding!!.sMusic.rotation = 0F
        viewBinding.apply {
            sMatchMode.isEnabled = true
            ivFilter.isEnabled = true
            ivStar.isEnabled = true
            llMatching.visibility = View.GONE
            spv.visibility = View.GONE //匹配停止扬声器消失
            if (currentState == MatchState.NETWORK_ERR || currentState == MatchState.MATCH_TIMEOUT) {
            } else {
                llMatchingHint.visibility = View.GONE
                tvHint1.visibility = View.VISIBLE
                tvHint2.visibility = View.VISIBLE
            }
            rippleView.visibility = View.GONE
            llStart.visibility = View.VISIBLE
            tvStartHint.visibility = View.VISIBLE
            startDrawable?.start()
            startAnimSet?.start()
            laAw.visibility = View.VISIBLE
            sMatchMode.visibility = View.VISIBLE
            ivFilter.visibility = View.VISIBLE
            ivStar.visibility = View.VISIBLE
            llDiamond.visibility = View.VISIBLE
            sMusic.visibility = View.GONE
        }
    }

    /**
     * Without a connection only the network-error hint is shown and no match starts. Otherwise the
     * start time is recorded, the timeout is armed, and the view model starts matching. Background
     * music plays only if the music switch is on. The mode, filter and star controls are disabled
     * so the settings cannot change mid-match.
     */
    private fun startMatch(continuousDelay: Boolean) {
        if (!NetworkUtils.isConnected()) {
            matchStateHint(MatchState.NETWORK_ERR)
            return
        }
        startTime = System.currentTimeMillis()
        println("woo.lin  --> startMatch----")
        matchStateHint(MatchState.START)
        countDown()
        viewModel.startMatch(continuousDelay)
        if (mBinding!!.sMusic.isChecked) {
            SoundPoolUtil.playSound(requireContext(), R.raw.match_bgmusic, -1)
            matchAnimRotation(mBinding!!.sMusic, 5000)
        }
        viewBinding.apply {
            sMatchMode.isEnabled = false
            ivFilter.isEnabled = false
            ivStar.isEnabled = false
            llMatching.visibility = View.VISIBLE
            rippleView.visibility = View.VISIBLE
            llStart.visibility = View.GONE
            tvStartHint.visibility = View.GONE
            startDrawable?.stop()
            startAnimSet?.pause()
            laAw.visibility = View.GONE
            sMatchMode.visibility = View.INVISIBLE
            ivFilter.visibility = View.GONE
            ivStar.visibility = View.GONE
            llDiamond.visibility = View.GONE
            sMusic.visibility = View.VISIBLE
        }
    }

    /**
     * Pulses the start hint by scaling it from 1.0 to 1.5 while fading alpha from 0.3 to 0.0.
     * AnimatorSet.setDuration(2000) overrides each child's own duration, so the 1000 ms alpha
     * animation also runs for 2000 ms and stays in step with the scale animations.
     */
    private fun startAnim() {
        val animator1: ObjectAnimator? =
            ObjectAnimator.ofFloat(mBinding!!.tvStartHint, "scaleX", 1.0F, 1.5F)
        animator1?.interpolator = LinearInterpolator()
        animator1?.duration = 2000
        animator1?.repeatCount = Animation.INFINITE
        animator1?.repeatMode = ValueAnimator.RESTART

        val animator2: ObjectAnimator? =
            ObjectAnimator.ofFloat(mBinding!!.tvStartHint, "scaleY", 1.0F, 1.5F)
        animator2?.interpolator = LinearInterpolator()
        animator2?.duration = 2000
        animator2?.repeatCount = Animation.INFINITE
        animator2?.repeatMode = ValueAnimator.RESTART

        val animator3: ObjectAnimator? =
            ObjectAnimator.ofFloat(mBinding!!.tvStartHint, "alpha", 0.3F, 0.0F)
        animator3?.interpolator = LinearInterpolator()
        animator3?.duration = 1000
        animator3?.repeatCount = Animation.INFINITE
        animator3?.repeatMode = ValueAnimator.RESTART

        startAnimSet = AnimatorSet()
        startAnimSet?.play(animator1)?.with(animator2)?.with(animator3)
        startAnimSet?.duration = 2000
        startAnimSet?.start()
    }

    /**
     * Makes a view blink through the listed alpha keyframes and reverse forever. The start delay
     * is random in [0, duration/2), e.g. 0 to 1499 ms for 3000, so avatars blink out of step. The
     * animator is stored in animMap under the view's id.
     */
    private fun matchAnimAlpha(v: View, duration: Long) {
        val animator: ObjectAnimator? = ObjectAnimator.ofFloat(
            v, "alpha", 0F,
            0.5F, 1.0F, 0.8F, 0.6F, 0.4F, 0.2F, 0.0F
        )
        animator?.repeatCount = Animation.INFINITE
        animator?.repeatMode = ValueAnimator.REVERSE
        animator?.duration = duration
        animator?.startDelay = Random.nextLong(duration / 2)
        animMap[v.id] = animator!!
        animator.start()
    }

    /**
     * Spins a view a full turn every duration ms with linear timing, forever, and stores the
     * animator in animMap under the view's id.
     */
    private fun matchAnimRotation(v: View, duration: Long) {
        val animator: ObjectAnimator? = ObjectAnimator.ofFloat(v, "rotation", 0F, 360.0F)
        animator?.interpolator = LinearInterpolator()
        animator?.duration = duration
        animator?.repeatCount = Animation.INFINITE
        animMap[v.id] = animator!!
        animator.start()
    }

    /**
     * Starts the blink on each avatar in cMatchLayout, reusing a stored animator (start() restarts
     * it from the beginning) or creating one with a 3000 ms period. Any exception while doing this
     * is swallowed, and the layout is made visible in every case.
     */
    private fun waitAnimStart() {
        try {
            val count: Int = mBinding!!.cMatchLayout.childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val child: View = mBinding!!.cMatchLayout.getChildAt(i)
                    if (animMap[child.id] != null) {
                        animMap[child.id]?.start()
                    } else {
                        matchAnimAlpha(child, 3000)
                    }
                }
            }
        } catch (th: Throwable) {
        }
        viewBinding.cMatchLayout.visibility = View.VISIBLE
    }

    /**
     * Pauses each avatar's stored blink and hides the layout; INVISIBLE keeps the layout's space,
     * unlike GONE.
     */
    private fun waitAnimStop() {
        try {
            val count: Int = mBinding!!.cMatchLayout.childCount
            if (count > 0) {
                for (i in 0 until count) {
                    animMap[mBinding!!.cMatchLayout.getChildAt(i).id]?.pause()
                }
            }
        } catch (th: Throwable) {
        }
        viewBinding.cMatchLayout.visibility = View.INVISIBLE
    }

    /**
     * Handles payment outcomes for both the VIP and coin flows, which it tells apart by
     * getShowIndex. Success on a coin purchase adds the bought coins to the cached login info
     * right away. Success then shows the loading dialog while OnPaySuccessTimer reloads the user
     * info.
     */
    private val payResultListener = object : OnPayResultListener {

        override fun onPaySuccess(payWay: PayWay) {
            ToastUtil.showShort("支付成功")
            if (mViewModel.getShowIndex() != -1) {
                CustomBuriedPoint.event(
                    "App_BuyVip_Success",
                    hashMapOf(
                        "amount" to "${mViewModel.prepaidBean?.coin},${mViewModel.prepaidBean?.price ?: null}"
                    )
                )
            } else {
                CustomBuriedPoint.event(
                    "App_Purch_Success",
                    hashMapOf(
                        "amount" to "${mViewModel.prepaidBean?.coin},${mViewModel.prepaidBean?.price ?: null}"
                    )
                )

                LoginHelper.getLoginInfo()?.apply {
                    goldCoin += mViewModel.prepaidBean!!.coin
                }
            }

            // 支付宝支付后查询订单状态
            if (payWay == PayWay.ALiPay) {
                // Only Alipay successes trigger a server order query, using the orderId saved when
                // the order arrived.
                mViewModel.payQueryOrder(orderId)
            }
            showLoading("充值中")
            OnPaySuccessTimer(this@MatchFragment).start()
        }

        override fun onPayCancel(payWay: PayWay) { // 取消支付会回调此方法
            ToastUtil.showShort("支付取消")
            CustomBuriedPoint.event("App_Leave_PayView")
            if (mViewModel.getShowIndex() != -1) {
                CustomBuriedPoint.event("App_BuyVip_Failure")
            } else {
                CustomBuriedPoint.event("App_Purch_Failure")
            }
        }

        override fun onPayFailure(payWay: PayWay, errCode: Int) {
            if (mViewModel.getShowIndex() != -1) {
                CustomBuriedPoint.event("App_BuyVip_Failure")
            } else {
                CustomBuriedPoint.event("App_Purch_Failure")
            }
            // The code shows dedicated toasts for errCode -7 and -5 and a generic failure toast
            // for every other code.
            when (errCode) {
                -7 -> {
                    ToastUtil.showShort("Wechat is not installed")
                }
                -5 -> {
                    ToastUtil.showShort("Wechat version is too low")
                }
                else -> {
                    ToastUtil.showShort("支付失败")
                }
            }

        }

    }

    /**
     * Logs entry to the pay view and then hands the order to EasyPay. For payType 1 (Alipay)
     * orderDetails must already be a String; for 2 (WeChat Pay) the object is serialized to JSON.
     * Any other payType logs the event but starts no payment.
     */
    private fun doPay(orderDetails: Any?) {
        CustomBuriedPoint.event("App_Into_PayView")
        when (mViewModel.payType) {
            1 -> {
                EasyPay
                    .newInstance()
                    .doPay(requireActivity(), orderDetails as String, PayWay.ALiPay)
                    .toPay(payResultListener)
            }
            2 -> {
                EasyPay
                    .newInstance()
                    .doPay(
                        requireActivity(),
                        GsonUtils.toJson(orderDetails),
                        PayWay.WechatPay
                    )
                    .toPay(payResultListener)
            }
        }
    }

    /**
     * Arms the match timeout: with both the total and the interval set to matchTimeout, the
     * timer's real work is onFinish after 300 s. onFinish shows the timeout hint, which also calls
     * stopMatch, and reports the seconds since startTime under a male or female event.
     */
    private fun countDown() {
        timer = object : CountDownTimer(matchTimeout, matchTimeout) {
            override fun onTick(millisUntilFinished: Long) {
                println("woo.lin  countDown")
            }

            override fun onFinish() {
                println("woo.lin   onFinish")
                matchStateHint(MatchState.MATCH_TIMEOUT)

                val second = (System.currentTimeMillis() - startTime) / 1000
                if (LoginHelper.isMan()) {
                    CustomBuriedPoint.event(
                        "App_Male_Match_Failure",
                        hashMapOf("seconds" to second.toString())
                    )
                } else {
                    CustomBuriedPoint.event(
                        "App_Female_Match_Failure",
                        hashMapOf("seconds" to second.toString())
                    )
                }

            }

        }
        timer?.start()
    }

    /**
     * Records the state and swaps the default hints for the hint row with the matching icon and
     * text. Only the timeout branch also stops the match; the network-error callers stop it
     * themselves where needed.
     */
    private fun matchStateHint(state: Int) {
        currentState = state
        mBinding!!.apply {
            llMatchingHint.visibility = View.VISIBLE
            tvHint1.visibility = View.GONE
            tvHint2.visibility = View.GONE
            when (state) {
                MatchState.START -> {
                    ivMatchHint.visibility = View.GONE
                    tvMatchHint.text = "提示：请文明用语，不然会被举报哦~"
                }
                MatchState.NETWORK_ERR -> {
                    ivMatchHint.apply {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.match_network_err)
                    }
                    tvMatchHint.text = "网络故障"
                }
                MatchState.MATCH_TIMEOUT -> {
                    ivMatchHint.apply {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.match_not_person)
                    }
                    tvMatchHint.text = "没有可匹配的用户"
                    stopMatch()
                }
                MatchState.MATCH_BAN -> {
                    ivMatchHint.apply {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.match_ban)
                    }
                    tvMatchHint.text = "匹配功能被封禁"
                }
            }
        }
    }

    /**
     * A disconnect during a match shows the network error and stops matching. Every other event,
     * including a disconnect while idle, hides the hint row and brings back the default hints.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netWorkChange(messageEvent: NetWorkChangeEvent) {
        if (!messageEvent.connect && viewModel.getStartMatch()) {
            matchStateHint(MatchState.NETWORK_ERR)
            stopMatch()
        } else {
            mBinding!!.llMatchingHint.visibility = View.GONE
            mBinding!!.tvHint1.visibility = View.VISIBLE
            mBinding!!.tvHint2.visibility = View.VISIBLE
        }
    }

    /**
     * Stops page-time reporting and the background video while the page is not in front; onResume
     * restarts both.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        mBinding!!.player.pause()
    }

    /**
     * Hides and pauses the avatar blink and ends any running match, so a match never continues
     * while the page is not visible.
     */
    override fun onStop() {
        super.onStop()
        waitAnimStop()
        if (viewModel.getStartMatch()) {
            stopMatch() //退出时停止匹配
        }
    }

    /**
     * Cancels every stored animator, the timeout and the hint pulse, releases the video player and
     * the sound pool, and only then calls super.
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
        mBinding?.apply {
            player?.release()
        }
        SoundPoolUtil.releaseSoundPool()
        super.onDestroy()

    }

    /**
     * Both handled subtypes map the message's ext object to CallPopBean by serializing it to JSON
     * and parsing it again; every other subtype is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayPopMessage(messageEvent: CallPopMessageEvent) {
        requireActivity().runOnUiThread {
            when (messageEvent.msg.data.subType) {
                //动态礼物消息类型（2/4：展示在app界面）
                2 -> {
                    val bean: CallPopBean = GsonUtils.fromJson(
                        GsonUtils.gson.toJson(messageEvent.msg.data.obj.ext),
                        CallPopBean::class.java
                    )
                    mBinding?.giftNoticeView?.playNotice(bean)
                }
                4 -> {
                    val bean: CallPopBean = GsonUtils.fromJson(
                        GsonUtils.gson.toJson(messageEvent.msg.data.obj.ext),
                        CallPopBean::class.java
                    )
                    mBinding?.giftNoticeView?.playNotice(bean)
                }
            }
        }
    }

    /** Reports each banner shown, by banner id, for the user's sex. */
    inner class BannerPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageSelected(position: Int) {
            // Banners without data at this position are skipped; otherwise the id is reported
            // under the female or male event.
            val id = mViewModel.bannerData.value?.getOrNull(position)?.id ?: return
            CustomBuriedPoint.event(if (LoginHelper.isWoman()) "App_Female_Banner_Show" else "App_Male_Banner_Show", mapOf("id" to id))
        }
    }

    /** Stores the chosen speaker type, shows it on the switch and closes the controller. */
    class SpeakerControllerListener(private val fragment: MatchFragment) : (Int) -> Unit {
        override fun invoke(type: Int) {
            Constant.SPEAKER_TYPE = type
            // The speaker icon's drawable level is set to the chosen type, so the type value
            // selects which image the icon shows.
            fragment.mBinding?.switchSpeaker?.drawable?.level = type
            fragment.mBinding?.spv?.visibility = View.GONE
        }
    }

    /** Reports every tick how long the match page has been open, in seconds. */
    class StartTimeTimer(private val total: Long, interval: Long) : CountDownTimer(total, interval) {
        override fun onTick(millisUntilFinished: Long) {
            // Elapsed seconds are total minus time left, e.g. 86400000 - 86220000 = 180000 ms
            // gives 180 after the first three-minute tick.
            CustomBuriedPoint.event("App_MatchView_time", mapOf("seconds" to (total - millisUntilFinished) / 1000))
        }

        override fun onFinish() {}
    }

    /** After a payment, reloads the user info while the loading dialog shows, then closes it. */
    class OnPaySuccessTimer(private val fragment: MatchFragment) : CountDownTimer(3000L, 2000L) {
        override fun onTick(millisUntilFinished: Long) {
            fragment.mViewModel.getUserInfo_2()
        }

        override fun onFinish() {
            fragment.dismissLoading()
        }
    }
}
