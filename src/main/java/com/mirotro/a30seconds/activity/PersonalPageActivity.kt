/*
 * Shows a user's profile page: header details, an album and gift tab pager, a feed of that user's
 * posts with like and delete, a follow toggle, voice intro playback, a call invite and a VIP
 * purchase and payment path. Lifecycle callbacks and click listeners ask PersonalVM to load or
 * act. LiveData observers registered in initData then write the results into the views and the
 * posts adapter. The fields userData, mClickPosition and orderId carry state between those steps,
 * so an observer acts on whatever profile, post position or order was stored last. userId is read
 * in initValue and used by initWidget, initData and initListener, so initValue has to run before
 * them.
 */
package com.mirotro.a30seconds.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.melvalia.easypay.EasyPay
import com.melvalia.easypay.callback.OnPayResultListener
import com.melvalia.easypay.enums.PayWay
import com.luck.picture.lib.tools.DoubleUtils
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.MinePublishAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.PersonalInfoBean
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityPersonalPageBinding
import com.mirotro.a30seconds.databinding.LayoutDialogConfirmBinding
import com.mirotro.a30seconds.dialog.VipBuyDialog
import com.mirotro.a30seconds.fragment.mine.GiftPanelFragment
import com.mirotro.a30seconds.fragment.mine.PersonalAlbumFragment
import com.mirotro.a30seconds.utils.AudioUtil
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.FragmentPagerAdapter
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.StatusBarUtils
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.toast.ToastUtils
import com.luck.picture.lib.camera.view.ScaleTransitionPagerTitleView
import com.mirotro.a30seconds.view.gift.GiftPanel
import com.mirotro.a30seconds.vm.PersonalVM
import kotlin.math.abs
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Profile screen keyed by the userId extra; comparing it with the logged-in id decides whether
 * owner or visitor controls appear.
 */
class PersonalPageActivity : BaseActivity<PersonalVM, ActivityPersonalPageBinding>() {

    private var userId = ""
    /**
     * Order id from the last orderDetail emission, used to query the order after a successful
     * ALiPay payment.
     */
    private var orderId = ""
    /**
     * Latest profile; initIndicator and the invite observer read it, so it must be set before
     * initIndicator runs.
     */
    private var userData: PersonalInfoBean? = null
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque white.
     */
    private var headerHeight = 0
    /**
     * Follow state; set from the profile and from addStar, and it picks whether a tap sends 1
     * (follow) or 2 (unfollow).
     */
    private var isFocused = false
    /**
     * Tab titles for ordinary profiles; anchors use mAnchorTableList. Both hold two entries,
     * matching the two fragments, because getCount uses this array's size in either case.
     */
    private var mTableList: Array<Int> = arrayOf(R.string.app_album, R.string.app_gift_panel)
    private var mAnchorTableList: Array<Int> = arrayOf(R.string.app_album_privacy, R.string.app_gift_panel)
    /**
     * Pages of the view pager in tab order: album first, gifts second.
     */
    private val fragments = ArrayList<BaseFragment<*,*>>()
    /**
     * ID code copied to the clipboard when tvId is tapped.
     */
    private var copyId = ""
    /**
     * Voice intro URL; only replaced when the profile carries a non-empty one.
     */
    private var mVoiceUrl : String?= null

    private var mPublishAdapter: MinePublishAdapter?= null
    /**
     * Position of the post last tapped. The like, delete and detail results all act on this index,
     * so a later tap before a reply arrives moves the target.
     */
    private var mClickPosition = 0


    override fun initValue(savedInstanceState: Bundle?) {
        // A missing extra falls back to an empty id, which is still passed to every request.
        userId = intent.getStringExtra("userId") ?: ""
        // Converted once here so the scroll listener can compare it with scrollY, which is in
        // pixels.
        headerHeight = DisplayUtil.dp2px(mContext, 250)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        // Clearing first keeps the list at exactly two pages if initWidget runs again.
        fragments.clear()
        // Each page gets the same userId so it loads this profile's content.
        fragments.add(PersonalAlbumFragment().apply { this.userId = this@PersonalPageActivity.userId })
        fragments.add(GiftPanelFragment().apply { this.userId = this@PersonalPageActivity.userId })
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // recreate them.
        viewBinding.viewPager.offscreenPageLimit = fragments.size
        viewBinding.viewPager.adapter = FragmentPagerAdapter(supportFragmentManager, fragments)
        // Starts empty; the publishList observer fills it.
        mPublishAdapter = MinePublishAdapter(mutableListOf())
        mBinding.rvPublish.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        mBinding.rvPublish.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.rvPublish.adapter = mPublishAdapter

        // The white back icon matches the transparent bar over the header; the scroll listener
        // swaps it once the bar turns opaque.
        mBinding.ntb.setLeftImagSrc(R.drawable.ic_back_w)
        mBinding.ntb.setStatusBarPadding()
    }

    override fun onResume() {
        super.onResume()
        // Calls getUserInfo_2 on every resume, the same call that pull-to-refresh and the payment
        // timer make.
        mViewModel.getUserInfo_2()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The request goes out before the observer is added; the LiveData delivers the value to
        // the observer whenever it arrives.
        mViewModel.getPersonalInfo(userId)
        mViewModel.personInfo.observe(this) {
            // Stored before initIndicator because its title views read userData!!; each profile
            // emission rebuilds the tabs and rebinds every header view.
            userData = it
            initIndicator()
            setValue(it)
        }
        // The emission is a chat id for the call invite; it is dropped when the profile has not
        // loaded yet or the value is null.
        mViewModel.sendInviteMsg.observe(this) {
            userData?.let { user ->
                it?.let {
                    // Builds the extras for InvitationWaitActivity, with chatType 4 and empty
                    // appointment fields for a call started from this page.
                    val map = hashMapOf<String, String>()
                    map["username"] = user.basicInformation.nickName
                    map["headImg"] = user.basicInformation.headimg
                    map["userId"] = userId
                    map["vip"] = user.basicInformation.epithet
                    map["appointId"] = ""
                    map["appointType"] = ""
                    map["chatType"] = "4"
                    map["chatId"] = it
                    startActivity(
                        Intent(mContext, InvitationWaitActivity::class.java).putExtra(
                            "data",
                            map
                        )
                    )
                }
            }

        }

        // true asks for the first page; onLoadMore omits it to fetch the next page.
        mViewModel.myPublish(true, userId)
        mViewModel.publishList.observe(this){
            // A refresh result replaces the list and toggles the empty card; a load-more result
            // appends and leaves the card as it is.
            if (it.isRefresh) {
                mBinding.refreshLayout.finishRefresh()
                if (it.list.isEmpty()) {
                    mBinding.cardEmpty.layout.visibility = View.VISIBLE
                    mPublishAdapter?.setList(it.list)
                } else {
                    mBinding.cardEmpty.layout.visibility = View.GONE
                    mPublishAdapter?.setList(it.list)
                }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                mPublishAdapter?.addData(it.list)
            }
            // hasMore of 0 turns load-more off; any other value keeps it on.
            mBinding.refreshLayout.setEnableLoadMore(it.hasMore != 0)
        }
        mViewModel.engageResult.observe(this) {
            // 1 点赞 2取消
            val data = mPublishAdapter?.getItem(mClickPosition)
            // true sets isApplaud to 1 and adds one to likeNum, e.g. "5" becomes "6". Otherwise
            // isApplaud becomes 0 and one is subtracted. The row is then redrawn with payload 1 or
            // 2.
            when (it) {
                true -> {
                    data?.isApplaud = 1
                    data?.likeNum = (data!!.likeNum.toInt() + 1).toString()
                    mPublishAdapter?.notifyItemChanged(mClickPosition, 1)

                }
                else -> {
                    data?.isApplaud = 0
                    data?.likeNum = (data!!.likeNum.toInt() - 1).toString()
                    mPublishAdapter?.notifyItemChanged(mClickPosition, 2)

                }
            }
        }

        // Follow result from addStarTag; it picks the same icon that setValue chooses from the
        // profile.
        viewModel.addStar.observe(this) {
            isFocused = it
            if (isFocused) {
                mBinding.ntb.setRightImagSrc(R.drawable.ic_personal_focused)
            } else {
                mBinding.ntb.setRightImagSrc(R.drawable.ic_personal_focus)
            }
        }

        // Reached when a non-VIP taps follow; each emission opens a new VipBuyDialog bound to this
        // ViewModel.
        viewModel.vipPriceList.observe(this) {
            val dialog = VipBuyDialog(mContext, layoutInflater)
            dialog.setData(mViewModel, it as ArrayList<PrepaidBean>)
            dialog.build()
        }

        // Keeps the order id for the later query, then starts payment with the order's details.
        mViewModel.orderDetail.observe(this) {
            orderId = it.order.order_id
            doPay(it.order.orderDetails)
        }

        // Removes the post at mClickPosition, the one the confirm dialog was opened for, and shows
        // the empty card when none remain.
        mViewModel.deletePublish.observe(this){
            if (it){
                mPublishAdapter?.removeAt(mClickPosition)
                if (mPublishAdapter?.data?.isEmpty()!!) {
                    mBinding.cardEmpty.layout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Binds every header view from the profile. For another user's profile the say-hi and call
     * buttons are made visible and the follow icon is set. For one's own profile tvDynamic is
     * relabelled instead.
     */
    private fun setValue(userInfo: PersonalInfoBean) {
        if (userId != LoginHelper.getLoginInfo()!!.id) {
            mBinding.llTakeCall.visibility = View.VISIBLE
            mBinding.llSayHi.visibility = View.VISIBLE
            isFocused = userInfo.basicInformation.isFocus == 1
            if (isFocused) {
                mBinding.ntb.setRightImagSrc(R.drawable.ic_personal_focused)
            } else {
                mBinding.ntb.setRightImagSrc(R.drawable.ic_personal_focus)
            }

        }else{
            mBinding.tvDynamic.text = getString(R.string.app_appoint_dynamic)
        }
        // The same head image feeds the blurred header background and the round avatar.
        ImageLoaderUtil.load(mContext, userInfo.basicInformation.headimg, mBinding.ivHeaderBlur)
        ImageLoaderUtil.loadCircle(mContext, userInfo.basicInformation.headimg, mBinding.ivAvatar)

        viewBinding.tvName.text = userInfo.basicInformation.nickName
        // A 10dp square sizes the sex icon; sex "2" picks the woman icon, background and heartbeat
        // image, and any other value picks the man set.
        val padding = DisplayUtil.dp2px(mContext, 10)
        if (userInfo.basicInformation.sex == "2") {
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_woman)!!
            drawable.setBounds(0, 0, padding, padding)
            viewBinding.tvInfo.setCompoundDrawables(drawable, null, null, null)
            viewBinding.tvInfo.setBackgroundResource(R.drawable.round_info_woman)
            mBinding.ivHeartBeat.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.bg_heart_beat_woman))
        } else {
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_man)!!
            drawable.setBounds(0, 0, padding, padding)
            viewBinding.tvInfo.setCompoundDrawables(drawable, null, null, null)
            viewBinding.tvInfo.setBackgroundResource(R.drawable.round_info_man)
            mBinding.ivHeartBeat.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.bg_heartbeat_man))
        }
        // Credit of 1000 or more is shown in thousands with one decimal. For example, "2345" gives
        // 2.345 and then "2.3k". Smaller or empty values are shown as they are.
        viewBinding.tvHeartBeat.text = if (!TextUtils.isEmpty(userInfo.basicInformation.credit)
            && userInfo.basicInformation.credit.toInt() >= 1000
        ) {
            StringBuilder().append(
                String.format(
                    "%.1f",
                    userInfo.basicInformation.credit.toDouble() / 1000
                )
            ).append("k").toString()
        } else {
            userInfo.basicInformation.credit
        }
        // tvInfo shows the age beside the sex icon set above.
        viewBinding.tvInfo.text = userInfo.basicInformation.age
        viewBinding.tvId.text = StringBuilder().append("ID ").append(userInfo.basicInformation.idCode).toString()
        viewBinding.tvCall.text = userInfo.basicInformation.throughNum + resources.getString(R.string.app_call_take)
        viewBinding.tvLike.text =
            userInfo.basicInformation.likeNum + resources.getString(R.string.app_dynamic_like)
        viewBinding.tvDiscuss.text =
            userInfo.basicInformation.commentNum + resources.getString(R.string.app_dynamic_discuss)
        copyId = userInfo.basicInformation.idCode
        // The auth badge is only ever made visible here, never hidden again.
        if (userInfo.basicInformation.isAnchor == 1) {
            viewBinding.ivAuth.visibility = View.VISIBLE
        }
        // The call button keeps its animation when the profile or the logged-in user is an anchor;
        // otherwise it is removed even if made visible above.
        if (userInfo.basicInformation.isAnchor == 1 || LoginHelper.isAnchor()){
            val drawable = viewBinding.ivTakeCall.drawable as AnimationDrawable
            drawable.start()
        }else{
            viewBinding.llTakeCall.visibility = View.GONE
        }

        // The epithet is compared with the localized VIP names, and each match picks its badge and
        // avatar ring. When nothing matches, ivVip stays unchanged.
        if (userInfo.basicInformation.epithet == getString(R.string.app_vip_month)) {
            viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_vip_m))
            viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip)
        } else if (userInfo.basicInformation.epithet == getString(R.string.app_vip_year)) {
            viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_vip_m3))
            viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip3)
        } else if (userInfo.basicInformation.epithet == getString(R.string.app_vip_quarter)) {
            viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_vip_m2))
            viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip2)
        } else if (userInfo.basicInformation.epithet == getString(R.string.app_vip_three)) {
            viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_vip_m4))
            viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip4)
        }

        // The voice block appears only with a URL; an empty URL hides it but leaves any earlier
        // mVoiceUrl in place.
        if (userInfo.basicInformation.mediaVoiceUrl.isNotEmpty()){
            mBinding.rlVoice.visibility = View.VISIBLE
            mVoiceUrl = userInfo.basicInformation.mediaVoiceUrl
        }else{
            mBinding.rlVoice.visibility = View.GONE
        }
        // Labels with an empty value are dropped. Each remaining label becomes one barrage string:
        // title, full-width colon, value and color joined together.
        val data = userInfo.interestLabel.filter { it.value != "" }
        val list = arrayListOf<String>()
        data.forEach {
            val label = it.title + "："+ it.value + it.color
            list.add(label)
        }
        mBinding.barrageView.setBarrageContents(list)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Only VIPs can follow, sending 1 or 2 based on isFocused; everyone else is sent down the
        // VIP price list path.
        mBinding.ntb.setOnRightImageListener {
            if (LoginHelper.isVip()) {
                if (!isFocused) {
                    viewModel.addStarTag(userId, 1)
                } else {
                    viewModel.addStarTag(userId, 2)
                }
            } else {
                viewModel.getVipList()
            }
        }
        // Tab 0 opens the album: the private album on one's own profile, the public album for
        // others. Any other tab opens the gift list.
        mBinding.tvMore.setOnClickListener {
            if (viewBinding.viewPager.currentItem==0){
                if (userId == LoginHelper.getLoginInfo()!!.id) {
                    startActivity(Intent(mContext, PrivateAlbumActivity::class.java))
                }else{
                    startActivity(Intent(mContext,PersonalAlbumActivity::class.java).putExtra("userId",userId))
                }
            }else{
                startActivity(Intent(mContext,GiftPanelActivity::class.java).putExtra("userId",userId))
            }
        }
        // The call, like and comment counts open their lists only on one's own profile; on anyone
        // else's, taps do nothing.
        viewBinding.tvCall.setOnClickListener {
            if (userId == LoginHelper.getLoginInfo()!!.id) {
                startActivity(Intent(mContext, CollectActivity::class.java))
            }
        }
        viewBinding.tvLike.setOnClickListener {
            if (userId == LoginHelper.getLoginInfo()!!.id) {
                startActivity(Intent(mContext, LikedMineListActivity::class.java))
            }
        }
        viewBinding.tvDiscuss.setOnClickListener {
            if (userId == LoginHelper.getLoginInfo()!!.id) {
                startActivity(Intent(mContext, CommentMineListActivity::class.java))
            }
        }
        // Opens the heartbeat explanation page using the aboutCardiac entry of the agreements map.
        mBinding.ivHeartBeat.setOnClickListener {
            startActivity(Intent(mContext, WebViewActivity::class.java).putExtra("url", Constant.agreements["aboutCardiac"]))
        }
        mBinding.tvId.setOnClickListener {
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("copy_id", copyId)
            clipboardManager.setPrimaryClip(clipData)
            ToastUtils.show(R.string.app_copy_succeed)
        }
        mBinding.llSayHi.setOnClickListener {
            // Taps that DoubleUtils flags as fast double clicks (window argument 2000) are
            // ignored, so the panel does not open twice.
            if (DoubleUtils.isFastDoubleClick(2000)) return@setOnClickListener
            GiftPanel.showGiftPanel(this as FragmentActivity, userId = userId)
        }
        mBinding.llTakeCall.setOnClickListener {
            // While the floating window is showing, a new call is refused with a busy notice.
            if (FloatingWindowHelper.newInstance().isShowFloatingView){
                FloatingWindowHelper.newInstance().showBusy(mContext)
                return@setOnClickListener
            }
            // The result comes back through the sendInviteMsg observer, which opens the waiting
            // screen.
            mViewModel.sendInviteMsg(userId)
        }
        viewBinding.ivPlay.setOnClickListener {
            // Toggles playback. The completion callback resets the icon and animation when the
            // clip ends by itself.
            if (AudioUtil.isPlaying()){
                AudioUtil.stop()
                mBinding.ivPlay.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_voice_play_small))
                mBinding.itemSoundAnim.pauseAnimation()
            }else{
                mBinding.ivPlay.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_voice_stop_small))
                mBinding.itemSoundAnim.playAnimation()
                AudioUtil.playSound(mVoiceUrl){
                    mBinding.ivPlay.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_voice_play_small))
                    mBinding.itemSoundAnim.cancelAnimation()
                }
            }
        }

        // Stores the position so later actions refer to this post, then launches the detail screen
        // for a result.
        mPublishAdapter?.setOnItemClickListener { _, _, position ->
            mClickPosition = position
           dynamicDetailResult.launch(Intent(mContext,DynamicDetailActivity::class.java).putExtra("id",mPublishAdapter!!.data[position].id))
        }
        // Registers the delete and both like views for child clicks; without this the listener
        // below is not called for them.
        mPublishAdapter?.addChildClickViewIds(R.id.iv_delete, R.id.iv_star, R.id.tv_star_num)
        mPublishAdapter?.setOnItemChildClickListener { _, view, position ->
            mClickPosition = position
            if (view.id == R.id.iv_delete) {
                mClickPosition = position
                showConfirmDialog()
            } else if (view.id == R.id.iv_star || view.id == R.id.tv_star_num) {
                // After the double-click guard, a post with isApplaud 1 sends 2 (unlike) and any
                // other sends 1 (like).
                if (DoubleUtils.isFastDoubleClick())return@setOnItemChildClickListener
                val data = mPublishAdapter?.getItem(mClickPosition)
                if (data?.isApplaud == 1) {
                    viewModel.applaudEngage(2, data.id)
                } else {
                    viewModel.applaudEngage(1, data!!.id)
                }
            }
        }
        viewBinding.refreshLayout.setOnMultiListener(object : OnMultiListener {
            // Pull-down parallax: the header and layer move by a third of the offset and grow by
            // percent/8. For example, offset 90 moves them 30px and percent 0.8 scales them to
            // 1.1.
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
                mBinding.ivHeaderBlur.translationY = offset / 3f
                mBinding.viewLayer.translationY = offset / 3f
                mBinding.ivHeaderBlur.scaleX = 1 + percent / 8f
                mBinding.ivHeaderBlur.scaleY = 1 + percent / 8f
                mBinding.viewLayer.scaleX = 1 + percent / 8f
                mBinding.viewLayer.scaleY = 1 + percent / 8f
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {

            }

            override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, extendHeight: Int) {

            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

            }

            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {

            }

            override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, extendHeight: Int) {

            }

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {

            }

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, extendHeight: Int) {

            }

            // Next page of posts; without the refresh flag the result is appended.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.myPublish(userId = userId)
            }

            // Reloads getUserInfo_2, the profile and the first page of posts; the publishList
            // observer ends the refresh animation.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.getUserInfo_2()
                mViewModel.getPersonalInfo(userId)
                mViewModel.myPublish(true, userId)
            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {

            }
        })

        // The header moves up one-to-one with scroll. Below headerHeight the bar's white alpha is
        // scrollY/headerHeight, e.g. 300 of 750 gives 0.4 and alpha 102, with no title and a white
        // back icon. From headerHeight on, the bar is opaque, shows the name and turns status bar
        // light mode on.
        viewBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            mBinding.ivHeaderBlur.translationY = -scrollY * 1f
            mBinding.viewLayer.translationY = -scrollY * 1f
            val abs = abs(scrollY * 1f)
            val percent = abs / headerHeight
            if (scrollY < headerHeight) {
                mBinding.ntb.setBackGroundColor(changeAlpha(Color.WHITE, percent))
                mBinding.ntb.setTitleText("")
                mBinding.ntb.setLeftImagSrc(R.drawable.ic_back_w)
                StatusBarUtils.setStatusBarLightMode(this, false)
            } else {
                mBinding.ntb.setBackGroundColor(changeAlpha(Color.WHITE, 1f))
                mBinding.ntb.setTitleText(mBinding.tvName.text.toString())
                mBinding.ntb.setLeftImagSrc(R.drawable.ic_back)
                StatusBarUtils.setStatusBarLightMode(this, true)
            }
        })
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; RESULT_OK from the detail screen reloads the first page of
     * posts.
     */
    private val dynamicDetailResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            mViewModel.myPublish(true, userId)
        }
    }

    /**
     * Asks before deleting the post at mClickPosition; the outcome arrives through the
     * deletePublish observer.
     */
    private fun showConfirmDialog() {
        val binding = LayoutDialogConfirmBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showNormalDialog(binding.root, true)
        binding.message.text = getString(R.string.app_confirm_delete_publish)
        binding.cancel.setOnClickListener { dialog.dismiss() }
        binding.ok.setOnClickListener {
            mViewModel.deletePublish(mPublishAdapter!!.data[mClickPosition].id)
            dialog.dismiss()
        }
    }

    /**
     * Rebuilt on every profile emission because the titles depend on isAnchor; userData must
     * already be set.
     */
    private fun initIndicator() {
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTableList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.setNormalColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_999999
                    )
                )
                titleView.setSelectedColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.text_black
                    )
                )
                // Anchors get the privacy album title in place of the normal album title; the gift
                // title is the same for both.
                titleView.setText(if (userData!!.basicInformation.isAnchor == 1) mAnchorTableList[index] else mTableList[index])
                titleView.setTextSize(18f)
                titleView.setTypeface(null, Typeface.BOLD)
                titleView.setOnClickListener { viewBinding.viewPager.setCurrentItem(index, true) }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Zero line width and height leave no visible indicator line, so only the title
                // colors mark the selected tab.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = 0f
                indicator.lineHeight = 0f
                return indicator
            }
        }
        viewBinding.magicIndicator.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer // must after setNavigator
        titleContainer.setPadding(0, 0, 0, 0)
        // Binding after the navigator is set keeps tab and pager selection in step; the pager then
        // returns to the first tab.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
        viewBinding.viewPager.currentItem = 0
    }

    /**
     * Light mode starts off to match the transparent bar over the header image; the scroll
     * listener switches it later.
     */
    override fun isLightMode(): Boolean {
        return false
    }

    override fun showStatusBar(): Boolean {
        return false
    }

    /**
     * Shared by both payment ways; showIndex != -1 decides whether the VIP analytics events are
     * sent.
     */
    private val payResultListener = object : OnPayResultListener {
        override fun onPaySuccess(payWay: PayWay) {
            ToastUtil.showShort("支付成功")
            if (mViewModel.showIndex != -1) {
                val map: MutableMap<String, String> = HashMap()
                map["amount"] =
                    mViewModel.prepaidBean?.coin.toString() + "," + mViewModel.prepaidBean?.price.toString()
                CustomBuriedPoint.event("App_BuyVip_Success", map)
            }
            // Only the ALiPay way queries the stored order. Either way, a loading view is then
            // shown for the length of the timer.
            if (payWay == PayWay.ALiPay) mViewModel.payQueryOrder(orderId)
            showLoading("充值中")
            // onTick calls getUserInfo_2 when the timer starts, and onFinish hides the loading
            // view after 3000 ms.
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
            if (mViewModel.showIndex != -1) {
                CustomBuriedPoint.event("App_BuyVip_Failure")
            }
        }

        // Error codes -5 and -7 get their own messages; any other code gets the generic failure
        // toast.
        override fun onPayFailure(payWay: PayWay, errCode: Int) {
            if (mViewModel.showIndex != -1) {
                CustomBuriedPoint.event("App_BuyVip_Failure")
            }
            when (errCode) {
                -5 -> ToastUtil.showShort("Wechat version is too low")
                -7 -> ToastUtil.showShort("Wechat is not installed")
                else -> ToastUtil.showShort("支付失败")
            }
        }
    }

    /**
     * Keeps RGB and scales alpha by fraction; white (alpha 255) with 0.5 gives alpha 127, because
     * toInt truncates 127.5.
     */
    private fun changeAlpha(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    //开始支付
    private fun doPay(orderDetails: Any?) {
        // payType 1 passes the details on as a String and 2 serializes them to JSON. Any other
        // type starts no payment, though the analytics event above is still sent.
        CustomBuriedPoint.event("App_Into_PayView")
        when (mViewModel.payType) {
            1 -> EasyPay.newInstance()
                .doPay(this, orderDetails as String, PayWay.ALiPay)
                .toPay(payResultListener)
            2 -> EasyPay.newInstance()
                .doPay(this, GsonUtils.toJson(orderDetails), PayWay.WechatPay)
                .toPay(payResultListener)
            else -> {}
        }
    }

    companion object {
        /**
         * Entry point; the userId extra it sets is the one initValue reads.
         */
        fun goPersonalPage(context: Context, userId: String) {
            context.startActivity(Intent(context, PersonalPageActivity::class.java).putExtra("userId", userId))
        }
    }

    /**
     * Stops playback before pausing and resets the play icon and animation, so the page shows the
     * idle state on return.
     */
    override fun onPause() {
        if (AudioUtil.isPlaying()){
            mBinding.ivPlay.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_voice_play_small))
            mBinding.itemSoundAnim.cancelAnimation()
            AudioUtil.stop()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Clears the barrage before the activity is destroyed.
        mBinding.barrageView.clear()
        super.onDestroy()
    }

}
