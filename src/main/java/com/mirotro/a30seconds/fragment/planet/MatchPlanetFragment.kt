/*
 * Runs the match home screen. It has a collapsing header with a banner and wave views, a tag view
 * of users, a switch for continuous matching, and a pager with two MatchRecommendFragment pages
 * tied to a tab indicator. initData asks MatchFragmentVM for data and observes its LiveData, which
 * fills the banner and the tag view, opens the VIP and filter dialogs, and passes order details to
 * doPay, whose listener logs events and refreshes user info. One app bar scroll fraction drives
 * the header's waves, banner autoplay, icons and status bar mode. EventBus match events either
 * wait for the chat room status or close MatchingActivity and request a token.
 */
package com.mirotro.a30seconds.fragment.planet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.melvalia.easypay.EasyPay
import com.melvalia.easypay.callback.OnPayResultListener
import com.melvalia.easypay.enums.PayWay
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.tools.DoubleUtils
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.GoldTaskActivity
import com.mirotro.a30seconds.activity.MatchingActivity
import com.mirotro.a30seconds.activity.PersonalPageActivity
import com.mirotro.a30seconds.activity.SearchActivity
import com.mirotro.a30seconds.activity.StarTagActivity
import com.mirotro.a30seconds.activity.WebViewActivity
import com.mirotro.a30seconds.adapter.MatchPlanetAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.BannerData
import com.mirotro.a30seconds.bean.MatchMessageEvent
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.bean.UserListBean
import com.mirotro.a30seconds.databinding.FragmentMatchPlanetBinding
import com.mirotro.a30seconds.dialog.FilterDialog
import com.mirotro.a30seconds.dialog.VipBuyDialog
import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.net.OnResponseListener
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.FragmentPagerAdapter
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LogUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.StatusBarUtils
import com.mirotro.a30seconds.utils.ToastUtil
import com.luck.picture.lib.camera.view.ScaleTransitionPagerTitleView
import com.mirotro.a30seconds.vm.MatchFragmentVM

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchPlanetFragment :
    BaseFragment<MatchFragmentVM, FragmentMatchPlanetBinding>() {

    /**
     * Set only when the header crosses the half-collapsed point, so it always matches the status
     * bar mode last applied by the offset listener, and is returned by isLightMode().
     */
    private var isLightMode = false
    /**
     * The last list emitted by planetData. The tag click listener reads it with !!, so a click
     * before the first emission would throw.
     */
    private var planetData: UserListBean? = null
    /**
     * The frame animation set as ivStart's background. It is started in initWidget, stopped once
     * the header is at least half collapsed, restarted below half, and stopped in onDestroy.
     */
    private var startDrawable: AnimationDrawable? = null

    /**
     * True while the app bar rests fully expanded or fully collapsed. It lets banner autoplay
     * restart once when a scroll ends, instead of on every callback at 0 or 1.
     */
    private var scrollComplete = true

    /**
     * Tab titles in pager order. Index 0 maps to fragments[0], built as MatchRecommendFragment(1),
     * and index 1 maps to MatchRecommendFragment(2), so both lists must stay in the same order.
     */
    private val mTableList = arrayOf(R.string.app_recommend, R.string.app_near)

    // 根据需求自定义导航标题View
    private fun initIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count comes from the titles, not from fragments, so adding a page means
                // adding a title too.
                return mTableList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context, 0.9f)
                simplePagerTitleView.normalColor = ContextCompat.getColor(activity!!, R.color.color_999999)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(activity!!, R.color.text_black)
                simplePagerTitleView.setText(mTableList[index])
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.setTypeface(null, Typeface.BOLD)
                // Tapping a title scrolls the pager to the same index with smooth scrolling, and
                // the bound indicator then follows the page change.
                simplePagerTitleView.setOnClickListener {
                    viewBinding.viewPager.setCurrentItem(
                        index,
                        true
                    )
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // Zero width and height make the line invisible, so the selected tab shows only
                // through its title color and scale.
                indicator.lineWidth = 0f
                indicator.lineHeight = 0f
                return indicator
            }
        }
        viewBinding.headerPlanet.magicIndicator.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer // must after setNavigator
        titleContainer.setPadding(0, 0, 0, 0) // 设置导航标题与游标的相对间距
        // Binding sends the pager's scroll and selection events to the indicator, so swiping also
        // updates the tabs.
        ViewPagerHelper.bind(
            viewBinding.headerPlanet.magicIndicator,
            viewBinding.viewPager
        )
    }

    /**
     * The pager's child pages. Pager position i is fragments[i]. The refresh code casts these
     * entries to MatchRecommendFragment, which holds because only that type is added.
     */
    private val fragments: ArrayList<BaseFragment<*, *>> = ArrayList()

    override fun isLightMode(): Boolean {
        return isLightMode
    }

    override fun initValue() {
        // Uses the same preference file and key that the switch listener in initListener writes.
        // The switch is on when the key has never been saved.
        viewBinding.sMatchMode.isChecked =
            SPUtils.getInstance("a30s").getBoolean("continuous_matching", true)
    }

    override fun initWidget() {
        mBinding!!.headerPlanet.waveViewBg.setColor(Color.parseColor("#3F3897"))
        // The cast requires ivStart's background to be an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        startDrawable = viewBinding.barPlanet.ivStart.background as AnimationDrawable
        startDrawable?.start()

        fragments.add(
            MatchRecommendFragment(1)
        )
        fragments.add(
            MatchRecommendFragment(2)
        )

        // A limit equal to the page count (2) keeps both pages alive, so switching tabs doesn't
        // recreate them.
        viewBinding.viewPager.offscreenPageLimit = fragments.size
        viewBinding.viewPager.setAdapter(
            FragmentPagerAdapter(
                childFragmentManager,
                fragments
            )
        )
        initIndicator()
    }

    /**
     * Reloads the banner and the recommend list, then refreshes only the page now shown. It
     * depends on initWidget having filled fragments.
     */
    override fun refreshData() {
        mViewModel.getBannerData(1)
        mViewModel.recommendList(true)
        (fragments[mBinding!!.viewPager.currentItem] as MatchRecommendFragment).refresh()
    }

    override fun initData() {
        viewModel.getBannerData(1)
        // LiveData hands an observer its latest value when the observer becomes active, so asking
        // for data before observing doesn't lose the result.
        viewModel.bannerData.observe(this) {
            initBanner(it)
        }

        mViewModel.recommendList(true)

        mViewModel.planetData.observe(this) {
            planetData = it
            // A new adapter is built on each emission from a mutable copy of the list, so tag
            // positions match planetData.list at the moment of a click.
            val adapter = MatchPlanetAdapter(it.list.toMutableList())
            mBinding!!.barPlanet.planetView.adapter = adapter
        }

        viewModel.vipPriceList.observe(this) {
            val dialog = VipBuyDialog(requireContext(), layoutInflater)
            // Unchecked cast: the emitted list must really hold PrepaidBean items, or using it
            // later fails.
            dialog.setData(mViewModel, it as ArrayList<PrepaidBean>)
            dialog.build()
        }

        viewModel.filterData.observe(this) {
            val dialog = FilterDialog(layoutInflater)
            dialog.build(it, parentFragmentManager, mViewModel)
        }

        mViewModel.orderDetail.observe(this) { detailInfo ->
            orderId = detailInfo.order.order_id
            doPay(detailInfo.order.orderDetails)
        }
    }

    override fun initListener() {
        mBinding!!.barPlanet.planetView.setOnTagClickListener { parent, view, position ->
            val id = planetData!!.list[position].id
            requireActivity().startActivity(
                Intent(requireContext(), PersonalPageActivity::class.java)
                    .putExtra("userId", id)
            )
        }

        mBinding!!.barPlanet.llStart.setOnClickListener {
            // Without a connection, the tap does nothing and shows no message.
            if (!NetworkUtils.isConnected()) {
                return@setOnClickListener
            }
            // If the floating window is already showing, the busy state is shown instead of
            // opening a second MatchingActivity.
            if (!FloatingWindowHelper.newInstance().isShowFloatingView) {
                startActivity(Intent(requireActivity(), MatchingActivity::class.java))
                // Zero resource ids turn off the enter and exit transition animations.
                requireActivity().overridePendingTransition(0, 0)
            } else {
                FloatingWindowHelper.newInstance().showBusy(requireContext())
            }
        }

        mBinding!!.headerPlanet.ivArrow.setOnClickListener {
            mBinding!!.appBar.setExpanded(false, true)
        }

        mBinding!!.headerPlanet.tvRefresh.setOnClickListener {
            (fragments[mBinding!!.viewPager.currentItem] as MatchRecommendFragment).refresh()
        }

        mBinding!!.sMatchMode.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                CustomBuriedPoint.event("App_Fast_Match_ON")
            } else {
                CustomBuriedPoint.event("App_Fast_Match_OFF")
            }
            // Saves the new state under the key initValue reads, so the switch keeps its state
            // when the screen is built again.
            SPUtils.getInstance("a30s").put("continuous_matching", isChecked)
        }

        viewBinding.ivStar.setOnClickListener {
            // Repeated fast taps are dropped so only one VIP list or StarTagActivity request goes
            // out.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // showIndex records which button opened the flow (0 star, 1 filter) before the VIP
            // list may be fetched. The payment callbacks skip the VIP events when it is -1.
            mViewModel.showIndex = 0
            if (LoginHelper.isVip()) {
                startActivity(Intent(context, StarTagActivity::class.java))
            } else {
                viewModel.getVipList()
            }
        }

        viewBinding.ivFilter.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mViewModel.showIndex = 1
            if (LoginHelper.isVip()) {
                viewModel.getMatchFilter()
            } else {
                viewModel.getVipList()
            }
        }

        viewBinding.ivSearch.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java))
        }

        mBinding!!.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val process = Math.abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
            // While mid-scroll, banner autoplay stays off. At rest, autoplay restarts once, and
            // later callbacks at rest return early and skip the view updates below.
            if (process != 0.0f && process != 1.0f) {
                scrollComplete = false
                viewBinding.headerPlanet.xbanner.stopAutoPlay()
            } else {
                if (scrollComplete) {
                    return@OnOffsetChangedListener
                }
                scrollComplete = true
                viewBinding.headerPlanet.xbanner.startAutoPlay()
            }
            mBinding!!.headerPlanet.waveViewBg.changeWave(process)
            mBinding!!.headerPlanet.waveView.changeWave(process)
            // The top margin view fades in with the collapse. At 0.25, white gets alpha 63.
            mBinding!!.topMarginView.setBackgroundColor(changeAlpha(Color.WHITE, process))
            // The 0.5 threshold switches icons, the arrow and the start animation. Each branch
            // checks the current status bar mode first, so the mode changes only once per
            // crossing.
            if (process >= 0.5) {
                mBinding!!.ivFilter.setImageResource(R.drawable.zy_shaixuan_p)
                mBinding!!.ivSearch.setImageResource(R.drawable.ic_search_p)
                mBinding!!.headerPlanet.ivArrow.visibility = View.GONE
                startDrawable?.stop()

                if (!StatusBarUtils.isStatusBarLightMode(requireActivity())) {
                    isLightMode = true
                    StatusBarUtils.setStatusBarLightMode(requireActivity(), isLightMode)
                }
            }
            if (process < 0.5) {
                mBinding!!.ivFilter.setImageResource(R.drawable.zy_shaixuan)
                mBinding!!.ivSearch.setImageResource(R.drawable.ic_search)
                mBinding!!.headerPlanet.ivArrow.visibility = View.VISIBLE
                startDrawable?.start()
                if (StatusBarUtils.isStatusBarLightMode(requireActivity())) {
                    isLightMode = false
                    StatusBarUtils.setStatusBarLightMode(requireActivity(), isLightMode)
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the start animation so it doesn't keep running after the fragment is destroyed.
        startDrawable?.stop()
    }

    private fun initBanner(data: List<BannerData>) {
        // Every item uses item_banner, and the loader below fills it from each BannerData.
        viewBinding.headerPlanet.xbanner.setBannerData(R.layout.item_banner, data)
        viewBinding.headerPlanet.xbanner.setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                Log.i("monPageSelected", position.toString())
                // Logs a per-gender exposure event with the id of the newly selected banner.
                if (LoginHelper.isWoman()) {
                    CustomBuriedPoint.event(
                        "App_Female_Banner_Show",
                        mapOf(Pair("id", data[position].id))
                    )
                } else {
                    CustomBuriedPoint.event(
                        "App_Male_Banner_Show",
                        mapOf(Pair("id", data[position].id))
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        viewBinding.headerPlanet.xbanner.onPageSelected(0)
        // Loads each banner's imageUrl into its ImageView, with a placeholder while loading or on
        // failure.
        viewBinding.headerPlanet.xbanner.loadImage { _, model, view, _ ->
            ImageLoaderUtil.load(
                requireContext(),
                (model as BannerData).imageUrl,
                view as ImageView,
                R.drawable.ic_banner_ph
            )
        }
        viewBinding.headerPlanet.xbanner.setOnItemClickListener { _, model, _, position ->
            if (LoginHelper.isWoman()) {
                CustomBuriedPoint.event(
                    "App_Female_Banner_Click",
                    mapOf(Pair("id", data[position].id))
                )
            } else {
                CustomBuriedPoint.event(
                    "App_Male_Banner_Click",
                    mapOf(Pair("id", data[position].id))
                )
            }
            val bannerData = model as BannerData

            // Only the exact targetUrl "GoldTaskList" opens the native gold task screen. Any other
            // value, empty included, opens in WebViewActivity with the banner's title.
            if ("GoldTaskList" == bannerData.targetUrl) {
                startActivity(Intent(requireContext(), GoldTaskActivity::class.java))
            } else {
                startActivity(
                    Intent(requireContext(), WebViewActivity::class.java)
                        .putExtra("title", bannerData.title)
                        .putExtra("url", bannerData.targetUrl)
                )
            }
        }
    }

    /**
     * Set from each order detail and read by the Alipay success path. It stays empty until the
     * first order arrives.
     */
    private var orderId = ""
    private val payResultListener = object : OnPayResultListener {
        override fun onPaySuccess(payWay: PayWay) {
            ToastUtil.showShort("支付成功")
            if (mViewModel.showIndex != -1) {
                // The amount is sent as "coin,price". For example, coin 100 and price 30 give
                // "100,30", and a null prepaidBean gives "null,null".
                CustomBuriedPoint.event(
                    "App_BuyVip_Success", mapOf(
                        Pair(
                            "amount",
                            mViewModel.prepaidBean?.coin.toString() + ',' + mViewModel.prepaidBean?.price
                        )
                    )
                )
            }
            if (payWay == PayWay.ALiPay) {
                mViewModel.payQueryOrder(orderId)
            }
            showLoading("充值中")
            // onTick runs at least once right after start, so user info is refreshed while the
            // loading dialog shows. onFinish, at about 3 seconds, dismisses the dialog.
            object : CountDownTimer(3000, 2000) {
                override fun onTick(millisUntilFinished: Long) {
                    viewModel.getUserInfo_2()
                }

                override fun onFinish() {
                    dismissLoading()
                }

            }.start()
        }

        override fun onPayCancel(payWay: PayWay) {
            ToastUtil.showShort("支付取消")

            CustomBuriedPoint.event("App_Leave_PayView")

            // Like success and failure, the VIP failure event is logged only when showIndex isn't
            // -1.
            if (mViewModel.showIndex != -1) {
                CustomBuriedPoint.event("App_BuyVip_Failure")
            }
        }

        override fun onPayFailure(payWay: PayWay, errCode: Int) {
            if (mViewModel.showIndex != -1) {
                CustomBuriedPoint.event("App_BuyVip_Failure")
            }
            // Codes -5 and -7 get their own messages; any other code shows the generic failure
            // toast.
            when (errCode) {
                -5 -> {
                    ToastUtil.showShort("Wechat version is too low")
                }
                -7 -> {
                    ToastUtil.showShort("Wechat is not installed")
                }
                else -> {
                    ToastUtil.showShort("支付失败")
                }
            }
        }
    }

    /**
     * Keeps the RGB channels and scales only alpha. For white (alpha 255) and fraction 0.4, alpha
     * becomes (255 * 0.4).toInt() = 102.
     */
    private fun changeAlpha(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    private fun doPay(orderDetails: Any?) {
        CustomBuriedPoint.event("App_Into_PayView")
        // With payType 1, orderDetails must already be a String, or the cast throws. With payType
        // 2, it is turned into JSON first. Any other value logs the event and starts no payment.
        when (mViewModel.payType) {
            1 -> {
                EasyPay.newInstance().doPay(requireActivity(), orderDetails as String, PayWay.ALiPay).toPay(payResultListener)
            }
            2 -> {
                val orderInfo = GsonUtils.toJson(orderDetails)
                EasyPay.newInstance().doPay(requireActivity(), orderInfo, PayWay.WechatPay).toPay(payResultListener)
            }
        }
    }

    override fun showStatusBar(): Boolean {
        return false
    }

    /**
     * Opting in to EventBus lets matchMessage receive MatchMessageEvent posts.
     */
    override fun registerEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun matchMessage(messageEvent: MatchMessageEvent) {
        LogUtil.i("matchMessage", messageEvent.msg.data.obj.toString())
        requireActivity().runOnUiThread {
            if (messageEvent.isOffLine) {
                mViewModel.checkChatRoomStatus(messageEvent.msg.data.obj.chatId, object :
                    OnResponseListener<Map<String, String>> {
                    override fun onSuccess(o: Map<String, String>) {
                        val result = o
                        if (result["oppoJoinStatus"] == "1") {
                            messageEvent.isOffLine = false
                            matchMessage(messageEvent)
                        }
                    }

                    override fun onError(exception: AppException?) {
                    }

                })
            } else {
                // A MatchingActivity on top is closed before the token request, so the match
                // continues from this screen's ViewModel.
                if (AppManager.getAppManager().currentActivity() is MatchingActivity) {
                    AppManager.getAppManager().currentActivity()?.finish()
                }
                mViewModel.getAgoraToken(requireContext(), messageEvent.msg)
            }
        }
    }
}
