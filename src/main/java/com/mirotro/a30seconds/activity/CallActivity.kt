/*
 * Runs a paid call in stages 1 to 6. A countdown for each stage moves the call forward, and
 * reaching a stage unlocks more of the other user's profile: photos first, then the
 * CallTwoFragment page, then the CallThreeFragment page. Each unlocked part is appended as a page
 * to one fragment list that backs the ViewPager. currentState holds the stage. It is moved by
 * countDown's onFinish, clickUnlock and stageEnter; upDateStage and unLock then add pages, set the
 * per-second fee and call unlockState, and timeUnlock starts the next timer from the view model's
 * per-stage data. While a timer runs, each balance reply re-arms the upCallState report. A 3903
 * balance reply or a failed unlock pauses the timer and opens recharge, and a successful payment
 * resumes from the saved remaining seconds; typed and EventBus chat messages are appended to the
 * chat list.
 */
package com.mirotro.a30seconds.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.willy.ratingbar.BaseRatingBar
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.ChatMessageAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.CallStateEvent
import com.mirotro.a30seconds.bean.ImNotifiMessage
import com.mirotro.a30seconds.bean.MessageBean
import com.mirotro.a30seconds.bean.MessageObj
import com.mirotro.a30seconds.bean.SingleChatMessageEvent
import com.mirotro.a30seconds.databinding.ActivityCallBinding
import com.mirotro.a30seconds.dialog.GoldRechargeDialog
import com.mirotro.a30seconds.fragment.call.CallOneFragment
import com.mirotro.a30seconds.fragment.call.CallThreeFragment
import com.mirotro.a30seconds.fragment.call.CallTwoFragment
import com.mirotro.a30seconds.im.ImManager
import com.mirotro.a30seconds.utils.CallHelper
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.ViewPagerAdapter
import com.melvalia.easypay.EasyPay
import com.melvalia.easypay.callback.OnPayResultListener
import com.melvalia.easypay.enums.PayWay
import com.mirotro.a30seconds.vm.CallActivityVM
import com.zhpan.indicator.enums.IndicatorSlideMode
import com.zhpan.indicator.enums.IndicatorStyle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import sdk.xinleim.netutil.OnSendMessageSucessLister
import sdk.xinleim.roomdata.MessageContentData

/**
 * Stage numbers map to the view model's data list as stage minus one: the countdown comes from
 * data[stage-1], and the fees for stages 2, 4 and 6 come from data[1], data[3] and data[5].
 */
class CallActivity : CallBaseActivity<CallActivityVM, ActivityCallBinding>() {

    /**
     * This is the same list instance handed to ViewPagerAdapter in initValue. Pages are only
     * appended, never removed, and appends are followed by notifyDataSetChanged and an
     * offscreenPageLimit equal to the list size, so every unlocked page stays alive.
     */
    private var fragments = arrayListOf<BaseFragment<*, *>>()
    /**
     * Assigned only in loadFragment (stage 1). unLock(1) calls showPhoto on it, so that path needs
     * stage 1 to have gone through loadFragment.
     */
    private lateinit var callOneFragment: CallOneFragment
    /**
     * Created anew in loadFragment and in every stageEnter branch, so upDateStage can append it
     * without an initialization check.
     */
    private lateinit var callTwoFragment: CallTwoFragment
    private lateinit var callThreeFragment: CallThreeFragment
    private lateinit var mAdapter: ChatMessageAdapter
    /**
     * Set when orderDetail arrives; onPaySuccess reads it with !! for the Alipay order query.
     */
    private var orderId: String? = null
    /**
     * Remaining seconds of the current stage, written on every tick. After a balance pause,
     * paySuccessStateUpdate restarts the timer with this value, e.g. a pause at 17 gives
     * countDown(17). It is reset to 0 by clickUnlock and onFinish.
     */
    private var currentTime = 0L
    /**
     * 0 while the call runs, 1 while paused by checkBalance, 2 after exitCall; onTick returns
     * early only for 2.
     */
    private var callStop = 0
    /**
     * Last balance stored by the balance observer; in this file it is read only by the log line in
     * checkBalance.
     */
    private var balance=0
    /**
     * Modulus for the upCallState report in onTick. At 1 every tick passes, so reports are limited
     * only by bCallBack.
     */
    private var updateTime=1
    /**
     * Sender name, avatar and id placed in outgoing chat JSON. They are read once when the
     * activity is constructed, and !! throws if login info is absent at that moment.
     */
    private val name = LoginHelper.getLoginInfo()!!.nickName
    private val headimg = LoginHelper.getLoginInfo()!!.headimg
    private val id = LoginHelper.getLoginInfo()!!.id
    /**
     * Ticks since the last upCallState report. Reaching 10 forces another report even when no
     * balance reply has arrived.
     */
    private var waitCount=0
    /**
     * True once a balance reply has arrived since the last report. onTick clears it when it
     * reports and the balance observer sets it again, so reports follow replies, apart from the
     * waitCount fallback.
     */
    private var bCallBack=true
    /**
     * Binds the pager to the shared fragments list before any stage adds pages, attaches the
     * circular indicator, and hides the recharge card and the finish card's balance area until
     * checkBalance or exitCall shows them.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        super.initValue(savedInstanceState)
        //viewPager 与fragment 绑定
        val adapter = ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)
        viewBinding.viewPager.adapter = adapter
        val indicatorView = viewBinding.indicatorView
        indicatorView.sliderWidth = resources.getDimension(R.dimen.dp_10)
        indicatorView.sliderHeight = resources.getDimension(R.dimen.dp_10)
        indicatorView.slideMode = IndicatorSlideMode.SMOOTH
        indicatorView.indicatorStyle = IndicatorStyle.CIRCLE
        indicatorView.setupWithViewPager(viewBinding.viewPager)

        //续费布局
        viewBinding.cardBalance.layout.visibility = View.GONE

        //免费通话结束
        viewBinding.cardCallFinish.balanceLayout.visibility = View.GONE
    }

    /**
     * Hands the binding's views to inherited fields so base-class call code can drive them. It
     * also hides the rating panel until exitCall shows it and starts the chat list empty.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        etMessage = viewBinding.etMessage
        llTopRight = viewBinding.llTopRight
        switchSpeaker = viewBinding.switchSpeaker
        switchMic = viewBinding.switchMic
        cardFinishTvTime = viewBinding.cardCallFinish.tvTime
        cardWaiting = viewBinding.cardWaiting
        cardCallFinish = viewBinding.cardCallFinish
        viewBinding.llPl.visibility = View.GONE

        mAdapter = ChatMessageAdapter(arrayListOf())
        viewBinding.rvChat.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        viewBinding.rvChat.adapter = mAdapter
    }

    /**
     * Wires clicks, chat input and view-model observers. The observers form the unlock, balance
     * and payment loops that the stage methods below rely on.
     */
    @SuppressLint("CheckResult")
    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)

        //退出
        viewBinding.ivClose.setOnClickListener {
            // Set before exitCall so that a later remote hang-up event in matchMessage does not
            // also report reason 4.
            isSelfClose = true
            exitCall()
            exitReason(3)
        }

        //举报
        viewBinding.ivReport.setOnClickListener {
            startActivity(Intent(mContext, FeedbackActivity::class.java).putExtra("type", 2).putExtra("reported_user_id", matchBean!!.userId))
        }

        //充值
        viewBinding.ivCz.setOnClickListener {
            // Fetching the recharge list is the first step of payment: prepaidList then shows
            // GoldRechargeDialog, which receives mViewModel, and orderDetail later triggers doPay.
            mViewModel.getPrepaidList_2()
        }

        //充值
        viewBinding.cardBalance.tvCz.setOnClickListener {
            mViewModel.getPrepaidList_2()
        }

        // Sends on the IME send action. The JSON is built by hand: content and name are escaped
        // through JSONObject.quote, while headimg and id are inserted as they are.
        viewBinding.etMessage.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (viewBinding.etMessage.length() != 0) {
                    val content=viewBinding.etMessage.text.toString().trim()
                    val data="{\"type\": 3,\"data\":{\"content\":${JSONObject.quote(content)},\"obj\":{\"name\":${JSONObject.quote(name)},\"icon\":\"$headimg\",\"id\":\"$id\"}}}"
                    ImManager.imUtils.sendTextMessage(
                        content,
                        cid, data, object : OnSendMessageSucessLister() {
                            override fun onSendSucess(messageContentData: MessageContentData?) {
                                super.onSendSucess(messageContentData)
                            }
                        }
                    )
                    // The message is echoed locally by parsing the same JSON right after the send
                    // call, without waiting for onSendSucess, so the sender sees it at once.
                    val msgObj = GsonUtils.fromJson(data, ImNotifiMessage::class.java)
                    mAdapter.addData(msgObj.data)
                    viewBinding.rvChat.smoothScrollToPosition(mAdapter.data.size - 1)
                    viewBinding.etMessage.text = null
                }
            }
            // Returning false leaves the action unconsumed, so the system's default handling for
            // it still runs.
            return@setOnEditorActionListener false
        }

        //解锁成功
        viewModel.unLockBean.observe(this) {
            // A true result starts the timer for whatever stage currentState holds now. Stages 1,
            // 3 and 5 get their countdown only through here, because no other path in this file
            // calls timeUnlock for them. A false result is treated as a zero balance.
            if (it) {
                timeUnlock(currentState)
            }else{
                println("woo.lin balance -- unLockBean ")
                balance=0
                checkBalance()
            }
        }

        //获取当前余额
        viewModel.balance.observe(this) {
            // Any balance reply re-arms the per-tick upCallState report in countDown. Code 3903
            // pauses the call through checkBalance; other replies only store the balance.
            bCallBack=true
            if(it.code==3903){
                balance=0
                checkBalance()
            }else{
                balance=it.balance.toInt()
            }
        }

        //退出
        viewModel.callFinish.observe(this) {
            finish()
        }

        //订单创建成功
        mViewModel.orderDetail.observe(this) { po ->
            orderId = po.order.order_id
            doPay(po.order.orderDetails)
        }

        //已解锁通话配置表
        viewModel.configData.observe(this) {
            // Turns the unlocked-call configuration into a system entry in the chat list: the
            // title goes into the MessageObj and the message text into the MessageBean.
            val obj = MessageObj(
                "", "", it.systemMsgTitle,
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                1, 1
            )

            val bean = MessageBean(it.systemMsg, "", obj, -1)
            mAdapter.addData(bean)
            viewBinding.rvChat.smoothScrollToPosition(mAdapter.data.size - 1)
        }

        //充值列表
        viewModel.prepaidList.observe(this) {
            // A new dialog is built for every emission of the list.
            val dialog = GoldRechargeDialog(
                mContext,
                layoutInflater
            )
            dialog.setData(mViewModel, it)
            dialog.build()
        }
    }

    /**
     * Clears CallHelper.callUserInfo, so stage code that reads callUserInfo!! needs it filled
     * again before stage 2 or later runs. For sourceType 2 the fee text uses appointmentPrice, but
     * tvTimePrice stays hidden until stageEnter or unLock shows it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        CallHelper.callUserInfo = null
        viewBinding.tvTimePrice.visibility = View.GONE
        if(sourceType == 2){
            setFee(appointmentPrice.toString())
        }
    }

    /**
     * Rebuilds the pager for a call entered at a given stage. Every branch past 1 adds one
     * unlocked CallOneFragment per photo, then adds the pages that earlier stages would have
     * unlocked, sets the fee, and either starts the timer or leaves it to other code. Example:
     * stage 4 with 3 photos gives photo pages 0, 1 and 2 plus callTwoFragment, so fragments.size
     * is 4 and the current item is 3.
     */
    override fun stageEnter(stage: Int) {
        // Only stage 1 keeps the price label hidden.
        if (stage != 1)
            viewBinding.tvTimePrice.visibility = View.VISIBLE
        when (stage) {
            1 -> {
                //im数据解锁
                loadFragment()
                // Stage 1 starts no timer here; it waits for unLockBean to turn true.
                viewModel.unlockState(1, matchBean!!.chatId)
            }

            2 -> {
                callTwoFragment = CallTwoFragment()
                callThreeFragment = CallThreeFragment()
                val photos = CallHelper.callUserInfo!!.photos
                if (photos.size > 0) {
                    for (i in photos.indices) {
                        val frag = CallOneFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("lock_status", false)
                        bundle.putInt("picture_position", i) // 图片
                        frag.arguments = bundle
                        fragments.add(frag)
                    }
                }
                // Stage 2 adds only photo pages. callTwoFragment is created here but appended only
                // later, by upDateStage in state 3.
                viewBinding.viewPager.adapter!!.notifyDataSetChanged()
                if (fragments.isNotEmpty()) viewBinding.viewPager.offscreenPageLimit = fragments.size
                //设置解锁时间
                timeUnlock(2)
                viewModel.unlockState(2, matchBean!!.chatId)
                // data[1] holds the stage 2 price; no fee is shown if data has not loaded.
                viewModel.data?.value?.let { value ->
                    setFee(value[1].coinprice.toString())
                }
            }

            3 -> {
                callTwoFragment = CallTwoFragment()
                callThreeFragment = CallThreeFragment()
                val photos = CallHelper.callUserInfo!!.photos
                if (photos.size > 0) {
                    for (i in photos.indices) {
                        val frag = CallOneFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("lock_status", false)
                        bundle.putInt("picture_position", i) // 图片
                        frag.arguments = bundle
                        fragments.add(frag)
                    }
                }
                // Stage 3 neither notifies the adapter nor starts a timer itself. upDateStage
                // appends callTwoFragment and notifies, and the countdown waits for unLockBean.
                currentState = 3
                upDateStage()
            }

            4 -> {
                callTwoFragment = CallTwoFragment()
                callThreeFragment = CallThreeFragment()
                val photos = CallHelper.callUserInfo!!.photos
                if (photos.size > 0) {
                    for (i in photos.indices) {
                        val frag = CallOneFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("lock_status", false)
                        bundle.putInt("picture_position", i) // 图片
                        frag.arguments = bundle
                        fragments.add(frag)
                    }
                }
                callTwoFragment.initUnLock = true
                fragments.add(callTwoFragment)
                viewBinding.viewPager.adapter!!.notifyDataSetChanged()
                viewBinding.viewPager.offscreenPageLimit = fragments.size
                //设置解锁时间
                timeUnlock(4)
                viewModel.unlockState(4, matchBean!!.chatId)
                // Stage 4 bills at data[3], and stage 5 below shows the same price.
                viewModel.data?.value?.let { value ->
                    setFee(value[3].coinprice.toString())
                }
            }

            5 -> {
                callTwoFragment = CallTwoFragment()
                callThreeFragment = CallThreeFragment()
                val photos = CallHelper.callUserInfo!!.photos
                if (photos.size > 0) {
                    for (i in photos.indices) {
                        val frag = CallOneFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("lock_status", false)
                        bundle.putInt("picture_position", i) // 图片
                        frag.arguments = bundle
                        fragments.add(frag)
                    }
                }
                callTwoFragment.initUnLock = true
                fragments.add(callTwoFragment)
                // upDateStage appends callThreeFragment only if the first video has a linkUrl.
                // Without one, callTwoFragment stays the last page. No timer is started here.
                currentState = 5
                upDateStage()
                viewBinding.viewPager.adapter!!.notifyDataSetChanged()
                viewBinding.viewPager.offscreenPageLimit = fragments.size
                viewModel.data?.value?.let { value ->
                    setFee(value[3].coinprice.toString())
                }
            }

            6 -> {
                callTwoFragment = CallTwoFragment()
                callThreeFragment = CallThreeFragment()
                val photos = CallHelper.callUserInfo!!.photos
                if (photos.size > 0) {
                    for (i in photos.indices) {
                        val frag = CallOneFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("lock_status", false)
                        bundle.putInt("picture_position", i) // 图片
                        frag.arguments = bundle
                        fragments.add(frag)
                    }
                }
                callTwoFragment.initUnLock = true
                fragments.add(callTwoFragment)
                // A video page is added only when the first video has a non-empty linkUrl. With or
                // without it, stage 6 ends up running the 1,000,000-second countdown, which keeps
                // onTick reporting call state.
                if (CallHelper.callUserInfo!!.videos != null && !CallHelper.callUserInfo!!.videos.firstOrNull()?.linkUrl.isNullOrEmpty()) {
                    callThreeFragment.initUnlock = true
                    fragments.add(callThreeFragment)
                    //近似无限的倒计时
                    countDown(1000000)
                }
                viewBinding.viewPager.adapter!!.notifyDataSetChanged()
                viewBinding.viewPager.offscreenPageLimit = fragments.size
                viewModel.unlockState(6, matchBean!!.chatId)
                if (CallHelper.callUserInfo!!.videos != null && !CallHelper.callUserInfo!!.videos.firstOrNull()?.linkUrl.isNullOrEmpty()) {
                    val value = viewModel.data?.value
                    if (value != null) {
                        // Stage 6 fee: appointmentPrice for sourceType 2; otherwise data[5] with a
                        // video and data[3] without one.
                        if(sourceType == 2){
                            setFee(appointmentPrice.toString())
                        }else{
                            setFee(value[5].coinprice.toString())
                        }
                    }
                } else {
                    val value = viewModel.data?.value
                    if (value != null) {
                        if(sourceType == 2){
                            setFee(appointmentPrice.toString())
                        }else{
                            setFee(value[3].coinprice.toString())
                        }
                    }
                    countDown(1000000)
                }
            }
        }
        // Shows the newest page. The indicator is re-synced 200 ms later, reading the pager's
        // current item at that time.
        viewBinding.viewPager.currentItem = fragments.size - 1
        val indicatorView = viewBinding.indicatorView
        indicatorView.postDelayed({
            indicatorView.notifyDataChanged()
            indicatorView.setCurrentPosition(viewBinding.viewPager.currentItem)
        }, 200)
    }

    /**
     * Layout for stage 1: a single locked CallOneFragment on picture 0. unLock(1) later reveals
     * this same instance through showPhoto and appends the other photos behind it.
     */
    private fun loadFragment() {
        callOneFragment = CallOneFragment()
        callTwoFragment = CallTwoFragment()
        callThreeFragment = CallThreeFragment()
        val bundle = Bundle()
        bundle.putInt("picture_position", 0) // 图片
        bundle.putBoolean("lock_status", true)
        callOneFragment.arguments = bundle
        fragments.add(callOneFragment)
        viewBinding.viewPager.adapter!!.notifyDataSetChanged()
        viewBinding.viewPager.offscreenPageLimit = fragments.size
    }

    /*******调用支付SDK支付 */
    private fun doPay(orderDetails: Any) {
        // The payment route follows mViewModel.payType. Type 1 passes orderDetails to Alipay as a
        // String, so it must already be one or the cast throws. Type 2 serialises it to JSON for
        // WeChat Pay. Any other value fires only the analytics event.
        CustomBuriedPoint.event("App_Into_PayView")
        when (mViewModel.payType) {
            1 -> {
                val mOrderInfo: String = orderDetails as String
                EasyPay.newInstance()
                    .doPay(this, mOrderInfo, PayWay.ALiPay)
                    .toPay(payResultListener)
            }

            2 -> {
                val params: String = GsonUtils.toJson(orderDetails)
                EasyPay.newInstance()
                    .doPay(this, params, PayWay.WechatPay)
                    .toPay(payResultListener)
            }
        }
    }

    /**
     * 支付结果回调监听
     */
    private val payResultListener = object : OnPayResultListener {
        // Credits the purchased coins to the cached login info right away, which needs
        // prepaidBean!! to be set. Only Alipay payments also query the server about orderId; the
        // call then resumes through paySuccessStateUpdate.
        override fun onPaySuccess(payWay: PayWay) {
            CustomBuriedPoint.event(
                "App_Purch_Success", mapOf(
                    "amount" to "${mViewModel.prepaidBean?.coin}"+","+"${mViewModel.prepaidBean?.price}"
                )
            )
            LoginHelper.getLoginInfo()?.goldCoin =
                LoginHelper.getLoginInfo()!!.goldCoin + mViewModel.prepaidBean!!.coin
            if (payWay == PayWay.ALiPay) {
                mViewModel.payQueryOrder(orderId!!)
            }
            ToastUtil.showShort("支付成功")
            paySuccessStateUpdate()
        }

        override fun onPayCancel(payWay: PayWay) {
            ToastUtil.showShort("支付取消")
            CustomBuriedPoint.event("App_Leave_PayView")
            CustomBuriedPoint.event("App_Purch_Failure")
        }

        override fun onPayFailure(payWay: PayWay, errCode: Int) {
            CustomBuriedPoint.event("App_Purch_Failure")
            // Codes -7 and -5 get WeChat-specific messages; any other code shows the generic
            // failure toast.
            when (errCode) {
                -7 -> {
                    ToastUtil.showShort("未安装微信")
                }
                -5 -> {
                    ToastUtil.showShort("微信版本太低")
                }
                else -> {
                    ToastUtil.showShort("支付失败")
                }
            }
        }
    }

    /**
     * Incoming chat messages arrive on the main thread, so the adapter and the scroll can be
     * touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayChatMessage(messageEvent: SingleChatMessageEvent) {
        mAdapter.addData(messageEvent.msg.data)
        viewBinding.rvChat.smoothScrollToPosition(mAdapter.data.size - 1)
    }

    /**
     * Replaces any running timer with one that lasts future seconds and ticks each second. onTick
     * publishes the remaining seconds, turns the last 10 red and reports call state; onFinish
     * advances the stage. For example, countDown(30) shows roughly 30s down to 1s.
     */
    @SuppressLint("SetTextI18n")
    private fun countDown(future: Long) {
        if (null != timer) {
            timer!!.cancel()
            timer = null
        }
        // future * 1000 is in milliseconds. The 1,000,000-second calls give 1,000,000,000 ms,
        // about 11.6 days.
        timer = object : CountDownTimer(future * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                currentTime = millisUntilFinished / 1000
                // After exitCall a tick still stores currentTime but updates no view and sends no
                // report.
                if (callStop == 2) {
                    return
                }

                viewBinding.tvTime.text = "${currentTime}s"
                if (currentTime <= 10) {
                    viewBinding.tvTime.setTextColor(resources.getColor(R.color.red))
                } else {
                    viewBinding.tvTime.setTextColor(resources.getColor(R.color.white))
                }

                waitCount+=1
                // With updateTime at 1 the modulus always passes, so a report goes out on the
                // first tick after each balance reply. bCallBack then blocks further reports until
                // the balance observer re-arms it.
                if(currentTime%updateTime==0L && bCallBack){
                    bCallBack=false
                    waitCount=0
                    println("woo.lin  countDown  $currentTime")
                    viewModel.upCallState(matchBean!!.chatId)
                }
                //等待10次仍未收到余额回调时再次上报通话状态
                if(waitCount>=10){
                    waitCount=0
                    viewModel.upCallState(matchBean!!.chatId)
                }
            }

            override fun onFinish() {
                // reportData bills the finished stage first, then currentState moves up, stopping
                // at 6.
                runOnUiThread {
                    currentTime = 0L
                    reportData()
                    if (currentState < 6) currentState++  // 倒计时结束 进入下一阶段
                    println("woo.lnn upCallState 2")
                    // Stage 5 without a playable video does not go through upDateStage. Instead, a
                    // long countdown keeps the call running with the timer text hidden, and stage
                    // 6 is not reached by the timer.
                    if (currentState == 5) {
                        if (CallHelper.callUserInfo!!.videos == null || CallHelper.callUserInfo!!.videos.firstOrNull()?.linkUrl.isNullOrEmpty()) {
                            countDown(1000000)
                            viewBinding.tvTime.visibility = View.GONE
                            return@runOnUiThread
                        }
                    }

                    upDateStage()
                }


            }
        }
        timer!!.start()
    }

    /**
     * Applies currentState. Stages 3 and 5 append the next page (callTwoFragment, then
     * callThreeFragment if a video exists). Stages 2, 4 and 6 go through getUserInfo and unLock,
     * which also start the next countdown. Every handled stage ends with an indicator resync and
     * unlockState for the stage that currentState holds by then. Stage 1 only reaches that ending;
     * stage 5 without a video and unknown stages return before it.
     */
    private fun upDateStage() {
        when (currentState) {
            1 -> {
            }

            2 -> {
                //解锁异性真实照片
                getUserInfo(1)
            }

            3 -> {
                fragments.add(callTwoFragment)
                viewBinding.viewPager.adapter!!.notifyDataSetChanged()
                viewBinding.viewPager.offscreenPageLimit = fragments.size
                viewBinding.viewPager.currentItem = fragments.size - 1
            }

            4 -> {
                //解锁标签
                getUserInfo(2)
            }

            5 -> {
                if (CallHelper.callUserInfo!!.videos == null || CallHelper.callUserInfo!!.videos.firstOrNull()?.linkUrl.isNullOrEmpty()) {
                    return
                }
                fragments.add(callThreeFragment)
                viewBinding.viewPager.adapter!!.notifyDataSetChanged()
                viewBinding.viewPager.offscreenPageLimit = fragments.size
                viewBinding.viewPager.currentItem = fragments.size - 1
            }

            6 -> {
                //解锁视频
                getUserInfo(3)
            }

            else -> return
        }
        val indicatorView = viewBinding.indicatorView
        indicatorView.postDelayed({
            indicatorView.notifyDataChanged()
            indicatorView.setCurrentPosition(viewBinding.viewPager.currentItem)
        }, 200)
        viewModel.unlockState(currentState, matchBean!!.chatId)
    }

    //倒计时阶段，增加IM 首次解锁
    @SuppressLint("SetTextI18n")
    private fun timeUnlock(state: Int) {
        // Stages 1 to 5 start a countdown of data[state-1].countdown seconds, e.g. state 4 uses
        // data[3]. Nothing starts if data has not loaded or the entry is null. Stage 6 hides the
        // timer text and runs the long countdown.
        currentState = state // 首次设置先修改状态
        when (state) {
            1 -> {
                if (viewModel.data.value == null) {
                    return
                }
                val bean = viewModel.data.value!![0] ?: return
                countDown(bean.countdown.toLong())
            }

            2 -> {
                if (viewModel.data.value == null) {
                    return
                }
                val bean = viewModel.data.value!![1] ?: return
                countDown(bean.countdown.toLong())
            }

            3 -> {
                if (viewModel.data.value == null) {
                    return
                }
                val bean = viewModel.data.value!![2] ?: return
                countDown(bean.countdown.toLong())
            }

            4 -> {
                if (viewModel.data.value == null) {
                    return
                }
                val bean = viewModel.data.value!![3] ?: return
                countDown(bean.countdown.toLong())
            }

            5 -> {
                if (viewModel.data.value == null) {
                    return
                }
                val bean = viewModel.data.value!![4] ?: return
                countDown(bean.countdown.toLong())
            }

            6 -> {
                //视频
                viewBinding.tvTime.visibility = View.GONE
                countDown(1000000)
            }

        }

    }

    /**
     * Unlocking by click jumps straight to an even stage: 1 → 2, 2 → 4, 3 → 6, and upDateStage
     * then unlocks it. Other values leave currentState as it is and re-run upDateStage for it.
     * Unlike a finished countdown, this path sends no reportData event.
     */
    fun clickUnlock(state: Int) {
        currentTime = 0L
        when (state) {
            1 -> {
                currentState = 2
            }

            2 -> {
                currentState = 4
            }

            3 -> {
                currentState = 6
            }
        }
        println("woo.lnn upCallState 3")
        upDateStage()
    }

    /**
     * Maps unlock steps 1, 2 and 3 to stages 2, 4 and 6 before calling unLock, the same mapping as
     * clickUnlock; timeUnlock inside unLock sets the same value again.
     */
    private fun getUserInfo(it: Int) {
        //根据阶段开始解锁
        when (it) {
            1 -> {
                currentState = 2
            }

            2 -> {
                currentState = 4
            }

            3 -> {
                currentState = 6
            }
        }
        //发送解锁呼叫
        unLock(it)
    }

    /**
     * Reveals what the even stage unlocks, sets its fee and starts its countdown. Any exception,
     * such as a null callUserInfo, is printed and skips the rest, including the pager and
     * indicator refresh.
     */
    private fun unLock(stage: Int) {
        try {
            viewBinding.tvTimePrice.visibility = View.VISIBLE
            when (stage) {

                1 -> {
                    viewModel.data?.value?.let { value ->
                        setFee(value[1].coinprice.toString())
                    }
                    val photos = CallHelper.callUserInfo!!.photos
                    if (photos.size > 0) {
                        callOneFragment.showPhoto()//显示真实照片
                    }
                    // Starts at 1 because picture 0 is already on the stage 1 page. Example: with
                    // 4 photos, showPhoto runs on the first page and pages are added for positions
                    // 1, 2 and 3, giving 4 photo pages in all.
                    for (i in 1 until photos.size) {
                        val frag = CallOneFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("lock_status", false)
                        bundle.putInt("picture_position", i) // 图片
                        frag.arguments = bundle
                        fragments.add(frag)
                    }
                    // Cancelled here before timeUnlock, although countDown also replaces any
                    // running timer.
                    timer?.cancel()
                    timeUnlock(2)
                }

                2 -> {
                    viewModel.data?.value?.let { value ->
                        setFee(value[3].coinprice.toString())
                    }

                    callTwoFragment.tagData()
                    timeUnlock(4)
                }

                3 -> {
                    viewModel.data?.value?.let { value ->
                        setFee(value[5].coinprice.toString())
                    }
                    callThreeFragment.unLock()
                    timeUnlock(6)
                }
            }
            viewBinding.viewPager.adapter!!.notifyDataSetChanged()
            viewBinding.viewPager.offscreenPageLimit = fragments.size
            val indicatorView = viewBinding.indicatorView
            indicatorView.postDelayed({
                indicatorView.notifyDataChanged()
                indicatorView.setCurrentPosition(viewBinding.viewPager.currentItem)
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fee label in coins per second, e.g. setFee("2") shows 2金币/秒.
     */
    private fun setFee(fee: String) {
        viewBinding.tvTimePrice.text = "${fee}金币/秒"
    }

    /**
     * Pauses a paid stage for recharge. Outside stage 1 it cancels the timer, shows the recharge
     * card, mutes the local audio stream, disables the mic switch, hides the input bar (INVISIBLE
     * keeps its space) and loads the recharge list, then returns false. In stage 1 the call keeps
     * running and it returns true. timer!! requires a timer to have been started.
     * paySuccessStateUpdate reverses each step.
     */
    @SuppressLint("SetTextI18n")
    private fun checkBalance():Boolean{
        println("woo.lin balance-- $balance  stage $currentState")
        if(currentState!=1){
            callStop=1
            timer!!.cancel()
            viewBinding.cardBalance.layout.visibility = View.VISIBLE
            mRtcEngine?.muteLocalAudioStream(true)
            viewBinding.switchMic.isEnabled = false
            viewBinding.llBottom.visibility=View.INVISIBLE
            hideSoftInput()
            mViewModel.getPrepaidList_2()
            return false
        }
        return true
    }

    /**
     * The back key is consumed, so leaving goes through the close button and exitCall.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Stops the call: sets callStop to 2 so stray ticks do nothing, leaves the channel, clears the
     * IM current chat user and cancels the timer. If the waiting card is still visible, the
     * activity just finishes. Otherwise the chat and input are replaced by the rating panel, the
     * top buttons are disabled, and each rating change is passed to callFinishComment.
     */
    @SuppressLint("MissingPermission")
    override fun exitCall() {
        println("woo.lin  exitCall")
        callStop = 2
        leaveChannel()
        ImManager.imUtils.setCurrentChatUserId("")
        timer?.cancel()
        if (cardWaiting.layout.visibility == View.VISIBLE) {
            finish()
        } else {
            viewBinding.llBottom.visibility = View.GONE
            viewBinding.rvChat.visibility = View.GONE
            viewBinding.llPl.visibility = View.VISIBLE

            viewBinding.cardCallFinish.balanceLayout.visibility = View.VISIBLE
            viewBinding.ivCz.isEnabled = false
            viewBinding.ivReport.isEnabled = false
            viewBinding.ivClose.isEnabled = false
            viewBinding.ratingBar.setOnRatingChangeListener(
                BaseRatingBar.OnRatingChangeListener { _, rating, _ ->
                    callFinishComment(rating.toString())
                })
        }
    }

    /**
     * Resumes a call paused by checkBalance. It tells the peer through an IM message of subType
     * 101 carrying the remaining seconds, restores the mic to the switch state, and restarts the
     * countdown from currentTime. With no seconds left it instead calls upCallState with true.
     */
    private fun paySuccessStateUpdate() {
        val jsonData= "{\"type\": 3,\"data\":{\"subType\":101,\"content\":\"$currentTime\",\"obj\":{\"name\":${JSONObject.quote(name)},\"icon\":\"$headimg\",\"id\":\"$id\"}}}"
        ImManager.imUtils.sendTextMessage(
            currentTime.toString(),
            cid, jsonData, object : OnSendMessageSucessLister() {
                override fun onSendSucess(messageContentData: MessageContentData?) {
                    super.onSendSucess(messageContentData)
                }
            }
        )
        callStop = 0 //置空通话状态
        viewBinding.cardBalance.layout.visibility = View.GONE
        // The mic is muted exactly when the mic switch is unchecked.
        mRtcEngine?.muteLocalAudioStream(!viewBinding.switchMic.isChecked)
        viewBinding.switchMic.isEnabled = true
        if(currentTime>0L){
            countDown(currentTime)
        }else{
            println("woo.lnn upCallState 4")
            viewModel.upCallState(matchBean!!.chatId,true)
        }
        viewBinding.llBottom.visibility=View.VISIBLE
    }

    /**
     * Handles a remote hang-up: subType 3 carries the talk time into closeCallTime and ends the
     * call the same way as the close button. Reason 4 is reported only when this side had not
     * already closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun matchMessage(msg: CallStateEvent) {
        if (msg.msg.data.subType == 3) {
            runOnUiThread {
                closeCallTime = msg.msg.data.obj.talkTime
                exitCall()
                if(!isSelfClose){
                    exitReason(4) //异性 退出
                }
            }

        }
    }

    /**
     * Analytics for a fully used paid stage, called from onFinish before currentState moves on.
     * The amount is price times the full countdown, e.g. coinprice 2 and countdown 30 in stage 2
     * report 60. Stages other than 2, 4 and 6 report nothing, and runCatching drops the event on
     * missing data or non-numeric values.
     */
    fun reportData(){
        val value = viewModel.data.value
        runCatching {
            when (currentState) {
                2 -> {
                    val price = value?.get(1)?.coinprice
                    val total = price!!.toInt() * value!![1].countdown.toInt()
                    CustomBuriedPoint.event(
                        "App_Male_Unlock_Picture", mapOf(
                            "amount" to total
                        )
                    )
                }
                4 -> {
                    val price = value?.get(3)?.coinprice
                    val total = price!!.toInt() * value!![3].countdown.toInt()
                    CustomBuriedPoint.event(
                        "App_Male_Unlock_Labels", mapOf(
                            "amount" to total
                        )
                    )
                }
                6 -> {
                    val price = value?.get(5)?.coinprice
                    val total = price!!.toInt() * value!![5].countdown.toInt()
                    CustomBuriedPoint.event(
                        "App_Male_Unlock_Video", mapOf(
                            "amount" to total
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends the same events as reportData, but for the part of the stage used so far, worked out
     * from the timer text. For example, countdown 30 with tvTime "12s" and coinprice 2 reports (30
     * − 12) × 2 = 36. If the text does not parse as a number, the event is dropped; super.onStop
     * runs in every case.
     */
    override fun onStop() {
        runCatching {
            val value = viewModel.data.value
            // tvTime 显示的是剩余秒数加 "s" 后缀
            val remaining = viewBinding.tvTime.text.toString().removeSuffix("s")
            when (currentState) {
                2 -> {
                    val price = value?.get(1)?.coinprice
                    val total = price!!.toInt() * (value!![1].countdown.toInt()-remaining.toInt())
                    CustomBuriedPoint.event(
                        "App_Male_Unlock_Picture", mapOf(
                            "amount" to total
                        )
                    )
                }
                4 -> {
                    val price = value?.get(3)?.coinprice
                    val total = price!!.toInt() * (value!![3].countdown.toInt()-remaining.toInt())
                    CustomBuriedPoint.event(
                        "App_Male_Unlock_Labels", mapOf(
                            "amount" to total
                        )
                    )
                }
                6 -> {
                    val price = value?.get(5)?.coinprice
                    val total = price!!.toInt() * (value!![5].countdown.toInt()-remaining.toInt())
                    CustomBuriedPoint.event(
                        "App_Male_Unlock_Video", mapOf(
                            "amount" to total
                        )
                    )
                }
            }
        }
        super.onStop()
    }

    override fun registerEventBus() = true
}
