/*
 * Runs the screen for an active paid call with a matched user: a chat list, a pager of pages about
 * the other user, topic cards, a low-balance card and an end-of-call card. Data comes in from the
 * view model's LiveData (config, the other user's info, chat topics) and from EventBus handlers
 * keyed on message subType. These feed the chat adapter and the shared fragments list behind the
 * ViewPager2. currentState, inherited from the base class, is shared by every handler: it decides
 * what the close button, incoming pop messages and exitCall do. initWidget must run before
 * setOppoInfo or unlockCall, because both read fragments[0].
 */
package com.mirotro.a30seconds.activity.call

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.FeedbackActivity
import com.mirotro.a30seconds.adapter.ChatMessageAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.CallCloseBean
import com.mirotro.a30seconds.bean.CallPopBean
import com.mirotro.a30seconds.bean.CallPopMessageEvent
import com.mirotro.a30seconds.bean.CallStateEvent
import com.mirotro.a30seconds.bean.CallUserInfo
import com.mirotro.a30seconds.bean.ImNotifiMessage
import com.mirotro.a30seconds.bean.MessageBean
import com.mirotro.a30seconds.bean.MessageObj
import com.mirotro.a30seconds.bean.Photo
import com.mirotro.a30seconds.bean.SingleChatMessageEvent
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityCallNewBinding
import com.mirotro.a30seconds.fragment.call.CallOneFragment
import com.mirotro.a30seconds.fragment.call.CallThreeFragment
import com.mirotro.a30seconds.fragment.call.CallTwoFragment
import com.mirotro.a30seconds.im.ImManager
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.ViewPagerAdapter
import com.mirotro.a30seconds.view.gift.GiftModel
import com.mirotro.a30seconds.view.gift.GiftPanel
import com.mirotro.a30seconds.vm.CallActivityVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import sdk.xinleim.netutil.OnSendMessageSucessLister
import sdk.xinleim.roomdata.MessageContentData

class CallProfitableUserActivity : CallBaseActivity<CallActivityVM, ActivityCallNewBinding>() {

    /**
     * Chat rows for the call. It is created empty in initWidget and then appended by local sends,
     * incoming IM messages and gift lines, while the config system message is inserted at index 0.
     */
    private lateinit var mAdapter: ChatMessageAdapter
    /**
     * Number of slots in the page indicator, not number of pages. It starts at 1 for the photo
     * pages, and setOppoInfo adds one slot when there are any videos, so 3 videos still give 2
     * slots.
     */
    private var indicatorSize = 1

    override fun onResume() {
        super.onResume()
        // Re-applies the speaker icon level from Constant.SPEAKER_TYPE each time the screen
        // resumes.
        mBinding.switchSpeaker.drawable.setLevel(Constant.SPEAKER_TYPE)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        // Hands the binding's views to the base-class fields so base-class logic works on this
        // layout's views.
        tvTimeCall = mBinding.tvTimeCall
        tvTimePrice = mBinding.tvTimePrice
        etMessage = mBinding.etMessage
        bottom = mBinding.bottom
        llTopRight = mBinding.llTopRight
        switchSpeaker = mBinding.switchSpeaker
        spv = mBinding.spv
        switchMic = mBinding.switchMic
        cardFinishTvMessage = mBinding.cardCallFinish.tvMessage
        cardWaiting = viewBinding.cardWaiting
        card30s = viewBinding.card30s
        cardMore = viewBinding.cardMore
        cardCallFinish = viewBinding.cardCallFinish

        // createFromAsset throws if the named font file is missing from assets.
        mBinding.cardTopic.tvTopic.typeface = Typeface.createFromAsset(assets, "30s.ttf")
        val tvTimeCallTypeface = Typeface.createFromAsset(assets, "ali-pht-heavy.ttf")
        mBinding.tvTimeCall.setTypeface(tvTimeCallTypeface)
        mBinding.card30s.tvTime.setTypeface(tvTimeCallTypeface)

        val chatMessages: MutableList<MessageBean> = ArrayList()
        mAdapter = ChatMessageAdapter(chatMessages)
        viewBinding.rvChat.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        viewBinding.rvChat.adapter = mAdapter
        val fa: FragmentManager = supportFragmentManager
        val lifecycle: Lifecycle = this.lifecycle
        // The adapter wraps the shared fragments list, so pages appended later appear only after a
        // notify call on the adapter.
        val adapter = ViewPagerAdapter(fa, lifecycle, fragments)
        // Swiping stays off until unlockCall, or setOppoInfo in state 2, turns it on, and only
        // when there is more than one page.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        mBinding.viewPager.adapter = adapter
        // Only the waiting card is visible at start; the other cards appear as call events arrive.
        mBinding.cardWaiting.layout.visibility = View.VISIBLE
        mBinding.card30s.layout.visibility = View.GONE
        mBinding.cardBalance.layout.visibility = View.GONE
        mBinding.cardSignIn.layout.visibility = View.GONE
        mBinding.cardCallFinish.layout.visibility = View.GONE
        mBinding.ivCz.visibility = View.GONE

        // Page 0 shows the matched user's head image, locked and in free stage. unlockCall and
        // setOppoInfo cast fragments[0], so they rely on this page having been added, which needs
        // a non-null matchBean.
        matchBean?.let {
            val fragment = CallOneFragment()
            val bundle = Bundle()
            val bean = Photo(headimg = it.headimg)
            bundle.putSerializable("photo", bean)
            fragment.arguments = bundle
            fragment.unLock = false
            fragment.isHeadImg = true
            fragment.isFreeStage = true
            fragments.add(fragment)
            adapter.notifyItemChanged(0)
        }
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Any scroll hides the swipe-hint card that setOppoInfo shows.
                cardMore.layout.visibility = View.GONE
            }

            // The indicator follows the page type, not the page index. Every CallOneFragment page
            // maps to 0 and every CallThreeFragment page maps to the last slot.
            override fun onPageSelected(position: Int) {
                // The cast requires every entry in fragments to be a BaseFragment; pages of any
                // other BaseFragment type leave the indicator unchanged.
                val fragment = fragments[position] as BaseFragment
                when (fragment) {
                    is CallOneFragment -> {
                        mBinding.indicatorView.setCurrentPosition(0)
                    }
                    is CallTwoFragment -> {
                        mBinding.indicatorView.setCurrentPosition(1)
                    }
                    is CallThreeFragment -> {
                        mBinding.indicatorView.setCurrentPosition(indicatorSize - 1)
                    }
                }
                mBinding.indicatorView.notifyDataChanged()
            }
        })
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)

        // State 0 sends the close message and exits at once, states 1 to 3 ask for confirmation
        // first, and state 4 just closes the screen. Any other state makes the button do nothing.
        mBinding.ivCloseCall.setOnClickListener {
            when (currentState) {
                0 -> {
                    sendCloseMessage()
                    exitCall()
                }
                1, 2, 3 -> {
                    showConfirmDialog()
                }
                4 -> {
                    finish()
                }

            }
        }

        // matchBean!! throws if no match data was given to the screen.
        mBinding.ivReport.setOnClickListener {
            startActivity(
                Intent(
                    mContext,
                    FeedbackActivity::class.java
                ).putExtra("type", 2).putExtra("reported_user_id", matchBean!!.userId)
            )
        }

        // Sends only on the IME send action with non-blank text. Returning false leaves the event
        // unconsumed, so default editor handling still runs.
        mBinding.etMessage.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND && mBinding.etMessage.text.toString().isNotBlank()) {
                // 发送逻辑
                val content: String = mBinding.etMessage.text.toString()
                // Only surrounding whitespace is trimmed, so "  hi " is sent as "hi".
                sendChatMessage(content.trim())
            }
            false
        }

        mBinding.ivTopic.setOnClickListener {
            // chatTopic stays null until the topic observer receives a non-empty list, so until
            // then this button does nothing.
            if (chatTopic == null) {
                return@setOnClickListener
            }
            mBinding.spv.visibility = View.GONE
            mBinding.ivTopic.visibility = View.GONE
            mBinding.cardTopic.layout.visibility = View.VISIBLE
            // indices.random() picks a uniform random index, for example 0..4 for five topics.
            mBinding.cardTopic.tvTopic.text = chatTopic!![chatTopic!!.indices.random()]
        }

        mBinding.cardTopic.ivClose.setOnClickListener {
            mBinding.ivTopic.visibility = View.VISIBLE
            mBinding.cardTopic.layout.visibility = View.GONE
        }

        mBinding.cardTopic.tvChange.setOnClickListener {
            // Reachable only once the topic card is shown, which needs a non-null chatTopic.
            mBinding.cardTopic.tvTopic.text = chatTopic!![chatTopic!!.indices.random()]
        }

        mBinding.cardTopic.tvSend.setOnClickListener {
            val topic = mBinding.cardTopic.tvTopic.text.toString()
            mBinding.ivTopic.visibility = View.VISIBLE
            mBinding.cardTopic.layout.visibility = View.GONE
            // The shown topic is sent first and then replaced, so the next open already has a new
            // random topic.
            sendChatMessage(topic)
            mBinding.cardTopic.tvTopic.text = chatTopic!![chatTopic!!.indices.random()]
        }

        // Every rating change is submitted straight away through callFinishComment, as a string
        // such as "4.0".
        mBinding.cardCallFinish.ratingBar.setOnRatingChangeListener { _, rating, _ ->
            callFinishComment(rating.toString())
        }
        // The sign-in card is hidden only when the animation started by pop subType 1 ends, so
        // cancelling it leaves the card showing.
        mBinding.cardSignIn.ivBg2.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                mBinding.cardSignIn.layout.visibility = View.GONE
                mBinding.cardSignIn.groupDiamond.visibility = View.GONE
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
    }

    override fun sendMuteLocalAudioMessage(isMute: String) {
        super.sendMuteLocalAudioMessage(isMute)
        // The mute value is also posted as a chat message, so it appears in the local chat list as
        // well.
        sendChatMessage(isMute)
    }

    /**
     * Builds a type-3 JSON message carrying the content and this user's name, icon and id, and
     * sends it over IM to cid. The same JSON is then parsed back into ImNotifiMessage so the local
     * row matches the sent data. The row is added without waiting for the send result, and the
     * input box is cleared even when a topic or mute value was sent.
     */
    private fun sendChatMessage(content: String) {
        // content is quoted and escaped so that it cannot break the JSON structure
        val msg = "{\"type\": 3,\"data\":{\"content\":${JSONObject.quote(content)},\"obj\":{\"name\":${JSONObject.quote("${name}")},\"icon\":${JSONObject.quote("${headimg}")},\"id\":${JSONObject.quote("${id}")}}}}"

        ImManager.imUtils.sendTextMessage(content, cid, msg, object : OnSendMessageSucessLister() {
            // The success callback only calls super, so the local echo below does not depend on
            // the send result.
            override fun onSendSucess(messageContentData: MessageContentData?) {
                super.onSendSucess(messageContentData)
            }
        })

        val imNotifiMessage = GsonUtils.fromJson(
            msg,
            ImNotifiMessage::class.java
        )
        mAdapter.addData(imNotifiMessage.data)
        // size - 1 is at least 0 here because a row was just added.
        mBinding.rvChat.smoothScrollToPosition(mAdapter.data.size - 1)
        mBinding.etMessage.setText(null)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mBinding.tvTimePrice.visibility = View.INVISIBLE

        // Any emission of callFinish closes the screen, whatever its value.
        viewModel.callFinish.observe(this) {
            finish()
        }
        viewModel.configData.observe(this) {
            // The system message is shown as a row with systemMsgTitle in its obj and systemMsg as
            // its content. It is inserted at index 0 so it sits above any chat already received.
            val messageObj = MessageObj(
                "", "", it.systemMsgTitle, "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", 1, 1
            )
            val messageBean = MessageBean(it.systemMsg, "", messageObj, -1)
            mAdapter.addData(0, messageBean)
            mBinding.rvChat.smoothScrollToPosition(mAdapter.data.size - 1)
            val deductConfig = it.deductConfig
            deductConfig.unlockPictures
            deductConfig.unlockLabel
            deductConfig.unlockVideo
        }
        viewModel.oppoUserInfo.observe(this) {
            // The other user's pages are built only when this side is the payer; otherwise only
            // page 0 remains.
            if (isPayer) {
                setOppoInfo(it)
            }
        }
        // The request is made before observing; LiveData still delivers the result to the observer
        // added next.
        viewModel.getChatTopic_2()
        viewModel.chatTopic.observe(this) {
            // A null or empty list is ignored, which keeps the topic button inactive.
            if (!it.isNullOrEmpty()) {
                chatTopic = it
                mBinding.cardTopic.tvTopic.text = chatTopic!![chatTopic!!.indices.random()]
            }
        }
    }

    /**
     * Called when IM subType 102 arrives. It marks page 0 as unlocked and not in free stage, then
     * re-runs its init methods directly so the change shows without recreating the page.
     */
    override fun unlockCall() {
        super.unlockCall()
        val fragment0 = fragments[0] as CallOneFragment
        fragment0.unLock = true
        fragment0.isFreeStage = false
        fragment0.initWidget()
        fragment0.initData()
        // Swiping and the indicator are enabled only when there are pages beyond page 0.
        if (fragments.size > 1) {
            mBinding.indicatorView.visibility = View.VISIBLE
            mBinding.viewPager.isUserInputEnabled = true
        }
        mBinding.viewPager.adapter?.notifyDataSetChanged()
    }

    /**
     * Updates page 0's head-image auth flag, then appends one CallOneFragment per secret photo and
     * one CallThreeFragment per secret video. Each call appends pages; nothing here removes
     * earlier ones. mPriceData and its unlock prices are read with !!, so a null value throws
     * while the pages are being built.
     */
    private fun setOppoInfo(userInfo: CallUserInfo?) {
        userInfo?.let {
            if (userInfo.headimg != "") {
                val fragment0 = fragments[0] as CallOneFragment
                // Only the exact string "1" sets the auth flag; any other value clears it.
                fragment0.isHeadImgAuth = userInfo.headimgAuth == "1"
                fragment0.initWidget()
                fragment0.initData()
                mBinding.viewPager.adapter?.notifyDataSetChanged()
            }
            if (it.secretPhoto != null) {
                val size = it.secretPhoto!!.size
                if (size > 0) {
                    for (i in 0 until size) {
                        val fragment = CallOneFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("photo", userInfo.secretPhoto!![i])
                        fragment.arguments = bundle
                        fragment.oppoUserId = matchBean!!.userId
                        fragment.unLockPrice = mPriceData?.unlockPictures!!
                        fragment.unLock = true
                        fragments.add(fragment)
                    }
                }
            }

            if (it.secretVideo != null && it.secretVideo!!.isNotEmpty()) {
                // Incremented once however many videos there are, because all video pages share
                // the last indicator slot.
                indicatorSize++
                val size = userInfo.secretVideo!!.size
                if (size > 0) {
                    for (i in 0 until size) {
                        val fragment = CallThreeFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("video", userInfo.secretVideo!![i])
                        fragment.arguments = bundle
                        fragment.oppoUserId = matchBean!!.userId
                        fragment.unLockPrice = mPriceData?.unlockVideo!!
                        fragment.unLock = true
                        fragments.add(fragment)
                    }
                }
            }

            // The indicator is set up after the pages are added so its page size includes the
            // video slot.
            mBinding.viewPager.adapter?.notifyDataSetChanged()
            mBinding.indicatorView.setPageSize(indicatorSize)
            mBinding.indicatorView.setSliderWidth(DisplayUtil.dp2px(mContext, 80))
            mBinding.indicatorView.setSliderHeight(DisplayUtil.dp2px(mContext, 2))
            mBinding.indicatorView.setSliderGap(
                mBinding.indicatorView.resources.getDimension(R.dimen.dp_18)
            )

            // The indicator, swiping and the animated hint appear here only in state 2 with more
            // than one page. In other states, unlockCall enables the indicator and swiping later.
            if (currentState == 2 && fragments.size > 1) {
                mBinding.indicatorView.visibility = View.VISIBLE
                mBinding.viewPager.isUserInputEnabled = true
                cardMore.layout.visibility = View.VISIBLE
                cardMore.laAw.playAnimation()
            }
        }
    }

    /**
     * Back presses are swallowed, so the call can only be left through the close button or a call
     * event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Leaves the channel, clears the current IM chat user and cancels the timer before branching
     * on state. State 0 destroys and finishes; state 4 does nothing more. Other states hide the
     * call UI and show the finish card with the matched user's name and avatar. They then set
     * state 4, so a second call skips the UI work.
     */
    override fun exitCall() {
        leaveChannel()
        ImManager.imUtils.currentChatUserId = ""
        timer?.cancel()
        when (currentState) {
            0 -> {
                destroy()
                finish()
            }
            4 -> {

            }
            else -> {
                mBinding.spv.visibility = View.GONE
                mBinding.llBottom.visibility = View.GONE
                mBinding.rvChat.visibility = View.GONE
                mBinding.cardTopic.layout.visibility = View.GONE
                mBinding.ivCz.visibility = View.GONE
                mBinding.cardSignIn.groupDiamond.visibility = View.GONE
                mBinding.cardSignIn.layout.visibility = View.GONE
                mBinding.giftNoticeView.clear()
                mBinding.cardCallFinish.layout.visibility = View.VISIBLE
                mBinding.cardCallFinish.tvOppoName.text = matchBean?.nickName
                ImageLoaderUtil.loadCircle(
                    mContext,
                    matchBean?.headimg,
                    mBinding.cardCallFinish.ivOppoAvatar,
                    0
                )
                currentState = 4
            }
        }
    }

    //    余额不足
    private fun checkBalance() {
        // Called on call-state subType 2. It enters state 3 and shows the balance card. timer!!
        // throws if no timer was started.
        currentState = 3
        timer!!.cancel()
        mBinding.spv.visibility = View.GONE
        mBinding.card30s.layout.visibility = View.GONE
        mBinding.cardMore.layout.visibility = View.GONE
        mBinding.cardSignIn.groupDiamond.visibility = View.GONE
        mBinding.cardSignIn.layout.visibility = View.GONE
        mBinding.cardBalance.layout.visibility = View.VISIBLE
        // Local audio is muted and the mic switch is unchecked and disabled, so the user cannot
        // unmute while paused.
        mRtcEngine?.muteLocalAudioStream(true)
        mBinding.switchMic.isChecked = false
        mBinding.switchMic.isEnabled = false
        mBinding.cardBalance.tvHint.text = "对方余额不足"
        mBinding.cardBalance.tvHint2.text = "通话已被暂停"
        mBinding.tvTimeCall.setTextColor(Color.parseColor("#FF5454"))
        // The recharge button is hidden on this card.
        mBinding.cardBalance.tvCz.visibility = View.GONE
    }

    //    继续通话
    private fun goOnCall() {
        // Called on IM subType 101. It returns to state 2, hides the balance card, re-enables the
        // mic switch and restarts the countdown.
        currentState = 2
        mBinding.tvTimeCall.setTextColor(Color.parseColor("#FFFFFF"))
        mBinding.cardBalance.layout.visibility = View.GONE
        mRtcEngine?.muteLocalAudioStream(!mBinding.switchMic.isChecked)
        mBinding.switchMic.isChecked = true
        mBinding.switchMic.isEnabled = true
        countDown(86400L)
        mBinding.llBottom.visibility = View.VISIBLE
    }

    //   收到IM消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayChatMessage(messageEvent: SingleChatMessageEvent) {
        // ThreadMode.MAIN already delivers on the main thread, so runOnUiThread runs the block
        // straight away.
        runOnUiThread {
            when (messageEvent.msg.data.subType) {
                101 -> {
                    goOnCall()
                }
                102 -> {
                    unlockCall()
                }
                else -> {
                    // Messages from another user with a non-empty id are shown under the matched
                    // user's nickname. Messages with no id or the logged-in user's own id keep
                    // their name, and getLoginInfo()!! throws when no user is logged in.
                    var tMessageData = messageEvent.msg.data
                    if (!tMessageData.obj.id.isNullOrEmpty() &&
                        tMessageData.obj.id != LoginHelper.getLoginInfo()!!.id
                    ) {
                        messageEvent.msg.data.obj.name = matchBean!!.nickName
                    }
                    mAdapter.addData(tMessageData)
                    mBinding.rvChat.smoothScrollToPosition(
                        mAdapter.data.size - 1
                    )
                }
            }
        }
    }

    //   收到礼物消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayPopMessage(messageEvent: CallPopMessageEvent) {
        // Pop messages are dropped in state 0 and state 4.
        if (currentState == 0 || currentState == 4) {
            return
        }
        runOnUiThread {
            // ext is serialized to JSON and parsed again so the same object can become a
            // CallPopBean or a GiftModel, depending on subType.
            val obj = messageEvent.msg.data.obj.ext
            when (messageEvent.msg.data.subType) {
                1 -> {
                    val callPopBean =
                        GsonUtils.fromJson(GsonUtils.getGson().toJson(obj), CallPopBean::class.java)
                    mBinding.cardSignIn.layout.visibility = View.VISIBLE
                    mBinding.cardSignIn.groupDiamond.visibility = View.VISIBLE
                    // A null desc becomes "0", and everything from the first dot on is cut, so
                    // "12.50" shows as 12.
                    var diamod = callPopBean.desc ?: "0"
                    if (diamod.contains(".")) {
                        diamod = diamod.substring(0, diamod.indexOf('.'))
                    }
                    val sign_success_diamond =
                        resources.getString(R.string.app_call_sign_success_diamond, diamod)
                    mBinding.cardSignIn.tvSuccess2.text = sign_success_diamond
                    mBinding.cardSignIn.ivBg2.playAnimation()

                }
                3 -> {
                    val callGiftBean =
                        GsonUtils.fromJson(
                            GsonUtils.getGson().toJson(obj),
                            GiftModel::class.java
                        )
                    GiftPanel.showGift(this@CallProfitableUserActivity, callGiftBean)
                    val string =
                        resources.getString(R.string.app_call_gift_send) + callGiftBean.giftName + " x" + callGiftBean.giftCount
                    val msg =
                        "{\"content\":${JSONObject.quote(string)},\"obj\":{\"name\":${JSONObject.quote("${matchBean?.nickName}")},\"icon\":${JSONObject.quote("${headimg}")},\"id\":${JSONObject.quote("${matchBean?.userId}")}}}"
                    mAdapter.addData(GsonUtils.fromJson(msg, MessageBean::class.java))
                    mBinding.rvChat.smoothScrollToPosition(
                        mAdapter.data.size - 1
                    )
                }
                // Subtypes 2 and 4 only play a notice banner; any other subtype is ignored.
                2, 4 -> {
                    val callPopBean =
                        GsonUtils.fromJson(GsonUtils.getGson().toJson(obj), CallPopBean::class.java)
                    mBinding.giftNoticeView.playNotice(callPopBean)
                }
            }
        }
    }

    override fun onDestroy() {
        // Animation and notices are stopped before super.onDestroy, while the binding's views are
        // still in use.
        mBinding.cardSignIn.ivBg2.cancelAnimation()
        mBinding.giftNoticeView.clear()
        super.onDestroy()
    }

    //    收到匹配和通话信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun matchMessage(msg: CallStateEvent) {
        runOnUiThread {
            // subType 2 pauses the call for low balance, and 3 ends it. Any other subType is
            // ignored.
            when (msg.msg.data.subType) {
                2 -> {
                    checkBalance()
                }
                3 -> {
                    val messageObj = msg.msg.data.obj
                    // The end-of-call figures (talk time, duration, coins and diamonds) are stored
                    // in closeCallMessage before exitCall runs.
                    closeCallMessage = CallCloseBean(
                        messageObj.talkTime,
                        messageObj.talkDuration,
                        messageObj.costCoin,
                        messageObj.getDiamod,
                        messageObj.giftDiamond,
                        messageObj.unlockDiamond
                    )
                    exitCall()
                    // exitReason(4) is reported only when this side did not close the call itself.
                    if (!isSelfClose) {
                        exitReason(4)
                    }
                }
                10086 -> {
                    ToastUtil.showShort("对方离开房间")
                    finish()
                }
            }
        }
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    override fun showStatusBar(): Boolean {
        return false
    }
}
