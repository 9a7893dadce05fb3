/*
 * Drives the paying user's side of a one-to-one call: chat list, a pager of the other user's
 * photos and videos, topic card, sign-in card, low-balance card and end-of-call card. View-model
 * LiveData is observed in initData and changes currentState and the cards. EventBus events bring
 * in chat messages, gift notices and call-state changes. Outgoing IM messages are hand-built JSON
 * strings with a type and subType, and chat messages are also echoed into the local list. The
 * fragments list is shared with the base class, and fragments[0] must be the CallOneFragment that
 * initWidget adds before setOppoInfo or unlockCall run.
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
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.tools.DoubleUtils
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
import com.mirotro.a30seconds.databinding.ActivityCallManBinding
import com.mirotro.a30seconds.dialog.GiftContainerDialog
import com.mirotro.a30seconds.dialog.GoldRechargeDialog
import com.mirotro.a30seconds.fragment.call.CallOneFragment
import com.mirotro.a30seconds.fragment.call.CallThreeFragment
import com.mirotro.a30seconds.fragment.call.CallTwoFragment
import com.mirotro.a30seconds.im.ImManager
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LogUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.ViewPagerAdapter
import com.mirotro.a30seconds.view.gift.GiftPanel
import com.mirotro.a30seconds.vm.CallActivityVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sdk.xinleim.netutil.OnSendMessageSucessLister
import sdk.xinleim.roomdata.MessageContentData

class CallPayerActivity : CallBaseActivity<CallActivityVM, ActivityCallManBinding>() {

    /**
     * Number of indicator slots. It starts at 1 for the head-image and photo pages and grows by 1
     * once if secret videos exist. All CallThreeFragment pages then share the last slot.
     */
    private var indicatorSize = 1
    /**
     * Set to 0 when the balance response has code 3903, otherwise to the reported balance, which
     * is also copied into the stored login info.
     */
    private var balance:Int = 0

    private lateinit var mAdapter: ChatMessageAdapter
    private var mDialog: GoldRechargeDialog? = null
    private var giftDialog: GiftContainerDialog? = null

    /**
     * In state 3 (set by checkBalance), coming back to the screen reloads user info. The userInfo
     * observer then resumes the call if coins now cover appointmentPrice.
     */
    override fun onResume() {
        super.onResume()
        mBinding.switchSpeaker.drawable.level = Constant.SPEAKER_TYPE
        if (currentState==3) mViewModel.getUserInfo_2()
    }

    /**
     * Hands the bound views to the base-class fields so the shared call logic can drive the timer,
     * mic, speaker and cards.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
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

        val typeface = Typeface.createFromAsset(assets, "30s.ttf")
        mBinding.cardTopic.tvTopic.typeface = typeface

        val typeface2 = Typeface.createFromAsset(assets, "ali-pht-heavy.ttf")
        mBinding.tvTimeCall.typeface = typeface2
        mBinding.card30s.tvTime.typeface = typeface2

        val normalColor = Color.parseColor("#FFFFFF")
        mBinding.tvTimeCall.setTextColor(normalColor)
        mBinding.tvTimePrice.setTextColor(normalColor)


        // The list starts empty. The config system message is later inserted at index 0, above any
        // chat already received.
        val data = mutableListOf<MessageBean>()
        mAdapter = ChatMessageAdapter(data)

        viewBinding.rvChat.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }

        // Swiping stays off until unlockCall or setOppoInfo finds more than one page. Saved state
        // is off, so pages are rebuilt from the fragments list.
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)
        mBinding.viewPager.apply {
            isUserInputEnabled = false
            isSaveEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = viewPagerAdapter
        }

        // Initial layout: only the waiting card is visible, and the low-balance, sign-in and
        // finish cards are hidden.
        mBinding.cardWaiting.layout.visibility = View.VISIBLE
        mBinding.card30s.layout.visibility = View.GONE
        mBinding.cardBalance.layout.visibility = View.GONE
        mBinding.cardSignIn.layout.visibility = View.GONE

        mBinding.cardCallFinish.layout.visibility = View.GONE

        // Adds the locked, free-stage head-image page as fragments[0]. unlockCall and setOppoInfo
        // both cast that index to CallOneFragment.
        matchBean?.apply {
            val fragment = CallOneFragment()
            val bundle = Bundle()
            bundle.putSerializable("photo", Photo(headimg = headimg))
            fragment.arguments = bundle
            fragment.unLock = false
            fragment.isHeadImg = true
            fragment.isFreeStage = true
            fragments.add(fragment)
            viewPagerAdapter.notifyItemChanged(0)
        }

        // Any scroll hides the "more" hint. A selected page maps to an indicator slot by fragment
        // type, so every photo page lights slot 0.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                cardMore.layout.visibility = View.GONE
            }

            override fun onPageSelected(position: Int) {
                val fragment = fragments[position] as BaseFragment<*, *>
                if (fragment is CallOneFragment) {
                    mBinding.indicatorView.currentPosition = 0
                } else if (fragment is CallTwoFragment) {
                    mBinding.indicatorView.currentPosition = 1
                } else if (fragment is CallThreeFragment) {
                    mBinding.indicatorView.currentPosition = indicatorSize - 1
                }
                mBinding.indicatorView.notifyDataChanged()
            }

        })
    }

    /**
     * Close button by state: 0 sends the close message directly, 1 to 3 ask for confirmation, and
     * 4 (finish card showing) just closes the screen.
     */
    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        mBinding.ivCloseCall.setOnClickListener {
            when (currentState) {
                0 -> {
                    sendCloseMessage()
                }

                1, 2, 3 -> showConfirmDialog()

                4 -> {
                    finish()
                }
            }
        }

        // Opens the feedback screen in report mode (type 2) for the matched user.
        mBinding.ivReport.setOnClickListener {
            startActivity(
                Intent(mContext, FeedbackActivity::class.java)
                    .putExtra("type", 2)
                    .putExtra("reported_user_id", matchBean!!.userId)
            )

        }

        // Both recharge buttons ignore fast repeated taps so recharge is not started twice.
        mBinding.ivCz.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            mViewModel.goRecharge()
        }

        mBinding.cardBalance.tvCz.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            mViewModel.goRecharge()
        }

        // Always returns false, so the keyboard keeps its default handling after sending. A blank
        // field sends nothing.
        mBinding.etMessage.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (mBinding.etMessage.text.isNullOrBlank()) {
                    return@setOnEditorActionListener false
                }
                // Sends trimmed text. sendChatMessage clears the field afterwards.
                sendChatMessage(mBinding.etMessage.text.toString().trim())
            }
            return@setOnEditorActionListener false
        }

        // Does nothing until topics have loaded. Otherwise it swaps the spv view and the topic
        // icon for the card and shows a random topic.
        mBinding.ivTopic.setOnClickListener {
            if (chatTopic==null) return@setOnClickListener
            mBinding.spv.visibility = View.GONE
            mBinding.ivTopic.visibility = View.GONE
            mBinding.cardTopic.layout.visibility = View.VISIBLE
            mBinding.cardTopic.tvTopic.text = chatTopic!!.random()
        }

        mBinding.cardTopic.ivClose.setOnClickListener {
            mBinding.ivTopic.visibility = View.VISIBLE
            mBinding.cardTopic.layout.visibility = View.GONE
        }

        // The card can only be opened after the chatTopic null check in the ivTopic handler, so
        // the list is set here.
        mBinding.cardTopic.tvChange.setOnClickListener {
            mBinding.cardTopic.tvTopic.text = chatTopic!!.random()
        }

        // Sends the shown topic as a chat message, then picks a new random topic for the next time
        // the card opens.
        mBinding.cardTopic.tvSend.setOnClickListener {
            val topic = mBinding.cardTopic.tvTopic.text.toString()
            mBinding.ivTopic.visibility = View.VISIBLE
            mBinding.cardTopic.layout.visibility = View.GONE
            sendChatMessage(topic)
            mBinding.cardTopic.tvTopic.text = chatTopic!!.random()
        }

        mBinding.card30s.tvUnlock.setOnClickListener {
            unlockCall()
        }

        // Every rating change is submitted as text, for example 4.0 becomes "4.0".
        mBinding.cardCallFinish.ratingBar.setOnRatingChangeListener {
                ratingBar, rating, fromUser -> callFinishComment(rating.toString())
        }

        // Hides the topic card so it does not sit over the gift panel, which is opened with type
        // "2", the matched user's id and the chat id as channel.
        mBinding.ivGift.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            mBinding.cardTopic.layout.visibility = View.GONE
            GiftPanel.showGiftPanel(this, "2", matchBean!!.userId, channel = matchBean!!.chatId)

        }


        mBinding.cardSignIn.ivCallSignIn.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            mViewModel.dailySign(matchBean!!.userId)
        }


        // When the sign-in success animation started by the dailySign observer ends, the whole
        // sign-in card is hidden.
        mBinding.cardSignIn.ivBg.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                mBinding.cardSignIn.layout.visibility = View.GONE
                mBinding.cardSignIn.group.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Besides the base mute handling, the mute text is also shown and sent as a chat message.
     */
    override fun sendMuteLocalAudioMessage(isMute: String) {
        super.sendMuteLocalAudioMessage(isMute)
        sendChatMessage(isMute)
    }

    /**
     * Builds one type-3 JSON payload used twice: it is sent over IM to cid when send is true, and
     * it is always parsed back into an ImNotifiMessage and appended locally. This way the sender
     * sees the message without waiting for an echo. The list then scrolls to the last item and the
     * input field is cleared.
     */
    private fun sendChatMessage(message: String, send: Boolean = true) {
        // message text is JSON-escaped (quoted) so user input cannot break the payload
        val content = GsonUtils.gson.toJson(message)
        // Example: the text hi "x" becomes "hi \"x\"" as content. Name is escaped the same way,
        // while icon and id are put inside quotes as they are.
        val msg =
            """{"type": 3,"data":{"content":$content,"obj":{"name":${GsonUtils.gson.toJson(name)},"icon":"$headimg","id":"$id"}}}"""
        if (send) {
            ImManager.imUtils.sendTextMessage(message, cid, msg, object : OnSendMessageSucessLister() {
                override fun onSendSucess(messageContentData: MessageContentData) {
                    super.onSendSucess(messageContentData)
                }
            })
        }

        // Parsing the just-built JSON gives the local copy the same shape as incoming messages, so
        // the adapter renders both alike.
        val sendMessage = GsonUtils.fromJson(msg, ImNotifiMessage::class.java)
        mAdapter.addData(sendMessage.data)
        mBinding.rvChat.smoothScrollToPosition(mAdapter.data.size - 1)

        mBinding.etMessage.setText(null)
    }

    /**
     * subType 102 tells the other side the call was unlocked, with the current call time as
     * content.
     */
    private fun sendUnlockCallMessage() {
        LogUtil.i("sendUnlockCallMessage", "sendUnlockCallMessage")
        val msg = """{"type": 3,"data":{"subType":102,"content":"$currentTime","obj":{"name":${GsonUtils.gson.toJson(name)},"icon":"$headimg","id":"$id"}}}"""
        ImManager.imUtils.sendTextMessage("unlock", cid, msg, object : OnSendMessageSucessLister() {
            override fun onSendSucess(messageContentData: MessageContentData) {
                super.onSendSucess(messageContentData)
            }
        })
    }

    private fun sendBalanceMessage() {
        val msg =
            """{"type": 5,"data":{"subType":2,"content":"$currentTime","obj":{"name":${GsonUtils.gson.toJson(name)},"icon":"$headimg","id":"$id"}}}"""
        ImManager.imUtils.sendTextMessage("balance", cid, msg, object : OnSendMessageSucessLister() {
            override fun onSendSucess(messageContentData: MessageContentData) {
                super.onSendSucess(messageContentData)
            }
        })
    }

    /**
     * The per-time price text stays hidden on this side.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        mBinding.tvTimePrice.visibility = View.INVISIBLE

        // Any callFinish emission closes the screen.
        viewModel.callFinish.observe(this) {
            finish()
        }

        // Puts the server's system notice at the top of the chat as a MessageBean of type -1,
        // under a MessageObj that carries only the title and the two trailing flags.
        viewModel.configData.observe(this) {
            val system = MessageObj(
                "", "", it.systemMsgTitle,
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                1, 1
            )
            val configMsgBean = MessageBean(it.systemMsg,"", system, -1)
            mAdapter.addData(0, configMsgBean)
            mBinding.rvChat.smoothScrollToPosition(mAdapter.data.size - 1)

            val deductConfig = it.deductConfig
            deductConfig.unlockPictures
            deductConfig.unlockLabel
            deductConfig.unlockVideo

            // If the mic is already off when config arrives, it sends the localized mic-closed
            // notice so the other side knows.
            if (!mBinding.switchMic.isChecked) {
                val muteMessage = getString(R.string.app_call_mic_close)
                sendChatMessage(muteMessage)
            }
        }

        viewModel.oppoUserInfo.observe(this) {
            setOppoInfo(it)
        }

        // The request is made before observing. LiveData still delivers the value to the observer
        // added after it.
        mViewModel.getChatTopic_2()
        // Empty or null topic lists are ignored, so chatTopic stays null and the topic button does
        // nothing.
        viewModel.chatTopic.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            chatTopic = it
            mBinding.cardTopic.tvTopic.text = chatTopic!!.random()
        }

        // Code 3903 is treated as no balance and moves the call into the low-balance state. Any
        // other response updates both balance and the cached goldCoin used by the userInfo
        // observer.
        viewModel.balance.observe(this) {
            if (it.code == 3903) {
                balance = 0
                checkBalance()
            } else {
                balance = it.balance.toInt()
                LoginHelper.getLoginInfo()?.goldCoin = balance
            }
        }

        // Shows the success group with the bonus, or "0" if bonus is missing, then plays the
        // animation whose end listener hides the card.
        viewModel.dailySign.observe(this) {
            mBinding.cardSignIn.group.visibility = View.VISIBLE
            mBinding.cardSignIn.ivCallSignIn.visibility = View.GONE
            val bouns = (it["bonus"] as String?) ?: "0"
            val string = resources.getString(R.string.app_call_sign_success, bouns)
            mBinding.cardSignIn.tvSuccess.text = string
            mBinding.cardSignIn.ivBg.playAnimation()
        }

        // The sign-in button is offered only when today is not yet signed and the call is in state
        // 2.
        viewModel.dailySigned.observe(this) {
            if (!it && currentState==2) {
                mBinding.cardSignIn.layout.visibility = View.VISIBLE
                mBinding.cardSignIn.ivCallSignIn.visibility = View.VISIBLE
            }
        }

        // After a recharge reload, compares cached coins with appointmentPrice. For example, with
        // 100 coins and a price of 60 the call resumes through paySuccessStateUpdate, and with 40
        // it stays in state 3.
        viewModel.userInfo.observe(this) {
            if (LoginHelper.getLoginInfo()!!.goldCoin>=appointmentPrice) {
                paySuccessStateUpdate()
            }
        }
    }

    /**
     * Marks the head-image page unlocked and no longer free, and re-runs its init so it redraws.
     * With more pages it enables swiping and the indicator, then checks daily sign-in and tells
     * the other side through sendUnlockCallMessage.
     */
    override fun unlockCall() {
        super.unlockCall()
        val fragment = fragments[0] as CallOneFragment
        fragment.unLock = true
        fragment.isFreeStage = false
        fragment.initWidget()
        fragment.initData()
        if (fragments.size>1) {
            mBinding.indicatorView.visibility = View.VISIBLE
            mBinding.viewPager.isUserInputEnabled = true
        }
        mViewModel.checkDailySign()
        mBinding.viewPager.adapter?.notifyDataSetChanged()
        sendUnlockCallMessage()
    }

    /**
     * Null info does nothing. A head image updates the first page's auth flag, and every secret
     * photo or video becomes a new page with its own lock flag and the unlock price from
     * mPriceData.
     */
    private fun setOppoInfo(userInfo: CallUserInfo?) {
        userInfo?.apply {
            if (!headimg.isNullOrEmpty()) {
                val fragment = fragments[0] as CallOneFragment
                fragment.isHeadImgAuth = headimgAuth == "1"
                fragment.initWidget()
                fragment.initData()
                mBinding.viewPager.adapter?.notifyDataSetChanged()
            }
            if (!secretPhoto.isNullOrEmpty()) {
                secretPhoto.forEach { photo ->
                    val fragment = CallOneFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("photo",photo)
                    fragment.arguments = bundle
                    fragment.oppoUserId = matchBean!!.userId
                    fragment.chatId = matchBean!!.chatId
                    fragment.unLockPrice = mPriceData?.unlockPictures!!
                    fragment.unLock = photo.unlock
                    fragments.add(fragment)
                }
            }
            if (!secretVideo.isNullOrEmpty()) {
                // Added once for the whole video list, not per video. Example: head plus 3 photos
                // plus 2 videos gives 6 pages but indicatorSize 2.
                indicatorSize += 1
                secretVideo.forEach { video ->
                    val fragment = CallThreeFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("video",video)
                    fragment.arguments = bundle
                    fragment.oppoUserId = matchBean!!.userId
                    fragment.chatId = matchBean!!.chatId
                    fragment.unLockPrice = mPriceData?.unlockVideo!!
                    fragment.unLock = video.unlock
                    fragments.add(fragment)
                }
            }
            mBinding.viewPager.adapter?.notifyDataSetChanged()

            // Resizes the indicator to indicatorSize slots with fixed slider size and gap.
            mBinding.indicatorView.run {
                setPageSize(indicatorSize)
                setSliderWidth(DisplayUtil.dp2px(mContext,80))
                setSliderHeight(DisplayUtil.dp2px(mContext,2))
                setSliderGap(resources.getDimension(R.dimen.dp_18))
            }

            // Only an ongoing paid call (state 2) with more than one page enables swiping and
            // plays the "more" hint. Otherwise unlockCall enables them later.
            if (currentState==2 && fragments.size>1) {
                mBinding.indicatorView.visibility = View.VISIBLE
                mBinding.viewPager.isUserInputEnabled = true
                cardMore.layout.visibility = View.VISIBLE
                cardMore.laAw.playAnimation()
            }

        }

    }

    /**
     * Back is consumed, so the call can only be left through the close button or call events.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK)
            true
        else super.onKeyDown(keyCode, event)
    }

    /**
     * Always leaves the channel, clears the current chat user and stops the timer. State 0 tears
     * down and closes, state 4 is already on the finish card and does nothing more. Any other
     * state hides the call UI, shows the finish card with the other user's name and avatar, and
     * moves to state 4.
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
                mDialog?.dialog?.dismiss()
                mBinding.spv.visibility = View.GONE
                mBinding.llBottom.visibility = View.GONE
                mBinding.rvChat.visibility = View.GONE
                mBinding.cardTopic.layout.visibility = View.GONE
                mBinding.ivCz.visibility = View.GONE
                mBinding.cardSignIn.layout.visibility = View.GONE
                mBinding.cardSignIn.group.visibility = View.GONE
                mBinding.giftNoticeView.clear()

                mBinding.cardCallFinish.layout.visibility = View.VISIBLE
                giftDialog?.dismiss()
                mBinding.cardCallFinish.tvOppoName.text = matchBean?.nickName
                ImageLoaderUtil.loadCircle(mContext, matchBean?.headimg, mBinding.cardCallFinish.ivOppoAvatar, 0)
                currentState = 4
                return
            }
        }
    }

    /**
     * Enters state 3: stops the timer and hides the call cards. It then shows the recharge card,
     * mutes local audio, and locks the mic switch off so the user cannot unmute. Finally it
     * recolours the timer, hides the keyboard and starts recharge.
     */
    private fun checkBalance() {
        currentState = 3
        // Requires the timer to exist. A null timer throws here.
        timer!!.cancel()
        mBinding.spv.visibility = View.GONE
        mBinding.card30s.layout.visibility = View.GONE
        mBinding.cardMore.layout.visibility = View.GONE
        mBinding.cardTopic.layout.visibility = View.GONE
        mBinding.cardSignIn.layout.visibility = View.GONE
        mBinding.cardSignIn.group.visibility = View.GONE
        mBinding.cardBalance.layout.visibility = View.VISIBLE
        giftDialog?.dismiss()
        mRtcEngine?.muteLocalAudioStream(true)
        mBinding.switchMic.isChecked = false
        mBinding.switchMic.isEnabled = false
        mBinding.tvTimeCall.setTextColor(Color.parseColor("#FF5454"))
        hideSoftInput()
        mViewModel.goRecharge()
    }

    /**
     * subType 101 tells the other side payment succeeded, then the call resumes.
     */
    private fun paySuccessStateUpdate() {
        val msg = """{"type": 3,"data":{"subType":101,"content":"$currentTime","obj":{"name":${GsonUtils.gson.toJson(name)},"icon":"$headimg","id":"$id"}}}"""
        ImManager.imUtils.sendTextMessage("paySuccess", cid, msg, object : OnSendMessageSucessLister() {
            override fun onSendSucess(messageContentData: MessageContentData) {
                super.onSendSucess(messageContentData)
            }
        })
        goOnCall()
    }

    /**
     * Leaves state 3 for state 2. It restores the timer colour, hides the recharge card, sets the
     * mute state from the switch before re-enabling it, restarts the countdown and shows the
     * bottom bar and sign-in card.
     */
    private fun goOnCall() {
        currentState = 2
        val normalColor = Color.parseColor("#FFFFFF")
        mBinding.tvTimeCall.setTextColor(normalColor)
        mBinding.cardBalance.layout.visibility = View.GONE

        mRtcEngine?.muteLocalAudioStream(!mBinding.switchMic.isChecked)

        mBinding.switchMic.isChecked = true
        mBinding.switchMic.isEnabled = true

        countDown(86400L)

        mBinding.llBottom.visibility = View.VISIBLE
        mBinding.cardSignIn.layout.visibility = View.VISIBLE
    }

    /**
     * Stops the sign-in animation and pending gift notices before the base teardown.
     */
    override fun onDestroy() {
        mBinding.cardSignIn.ivBg.cancelAnimation()
        mBinding.giftNoticeView.clear()
        super.onDestroy()
    }

    /**
     * Incoming chat: a message whose sender id is set and is not the logged-in user gets the
     * matched user's nickname before it is added. Own or id-less messages keep their name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayChatMessage(messageEvent: SingleChatMessageEvent) {
        runOnUiThread {
            val messageBean = messageEvent.msg.data
            val id = messageBean.obj.id
            if (!id.isNullOrEmpty() && id!=LoginHelper.getLoginInfo()!!.id) messageEvent.msg.data.obj.name = matchBean!!.nickName
            mAdapter.addData(messageBean)
            mBinding.rvChat.smoothScrollToPosition(mAdapter.data.size - 1)
        }
    }

    /**
     * Gift notices are ignored while waiting (state 0) or after the call ended (state 4). Only
     * subTypes 2 and 4 are shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayPopMessage(messageEvent: CallPopMessageEvent) {
        if (currentState==0 || currentState==4) return
        runOnUiThread {
            when(messageEvent.msg.data.subType) {
                2,4-> {
                    // ext is serialized back to JSON and parsed as CallPopBean to get a typed bean
                    // out of the generic field.
                    val ext = GsonUtils.gson.toJson(messageEvent.msg.data.obj.ext)
                    val fromJson = GsonUtils.fromJson(ext, CallPopBean::class.java)
                    mBinding.giftNoticeView.playNotice(fromJson)
                }
            }
        }
    }

    override fun registerEventBus(): Boolean {
        return true
    }


    /**
     * subType 3 carries the end-of-call summary: cost and rewards are stored for the finish card,
     * then exitCall runs. exitReason(4) is reported only when this user did not close the call.
     * subType 10086 shows a toast and closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun matchMessage(msg: CallStateEvent) {
        runOnUiThread {
            when (msg.msg.data.subType) {
                3 -> {
                    val obj: MessageObj = msg.msg.data.obj
                    val closeBean = CallCloseBean(obj.talkTime, obj.talkDuration, obj.costCoin, obj.getDiamod, obj.giftDiamond, obj.unlockDiamond)
                    costCoin = closeBean.costCoin
                    closeCallMessage = closeBean
                    exitCall()
                    if (!isSelfClose) exitReason(4)
                }

                10086 -> {
                    ToastUtil.showShort("对方离开房间")
                    finish()
                }
            }
        }
    }

    /**
     * The call screen runs without a status bar.
     */
    override fun showStatusBar(): Boolean = false

}
