/*
 * Runs one side of a paid voice call in which CallStateEvent messages carry the other party's
 * boysPhase, and each phase unlocks more pages built from CallHelper.callUserInfo: photo pages,
 * then a tag page, then a video page. All pages sit in one fragments list that backs the
 * ViewPager2 adapter and its indicator. Each phase also starts a countdown from the view model's
 * per-stage data and shows a per-second gem rate and a coloured tip. Chat goes out through
 * ImManager and is echoed locally, a balance event pauses the call until a subType 101 message
 * resumes it, and an end event switches to the rating panel.
 */
package com.mirotro.a30seconds.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.ChatMessageAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.CallStateEvent
import com.mirotro.a30seconds.bean.ImNotifiMessage
import com.mirotro.a30seconds.bean.MessageBean
import com.mirotro.a30seconds.bean.MessageObj
import com.mirotro.a30seconds.bean.SingleChatMessageEvent
import com.mirotro.a30seconds.databinding.ActivityCallWomanBinding
import com.mirotro.a30seconds.fragment.call.CallOneFragment
import com.mirotro.a30seconds.fragment.call.CallThreeFragment
import com.mirotro.a30seconds.fragment.call.CallTwoFragment
import com.mirotro.a30seconds.im.ImManager
import com.mirotro.a30seconds.utils.CallHelper
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ViewPagerAdapter
import com.mirotro.a30seconds.vm.CallActivityVM

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import sdk.xinleim.netutil.OnSendMessageSucessLister
import sdk.xinleim.roomdata.MessageContentData

/**
 * Suppresses the lint warning for putting concatenated text such as "${second}s" straight into
 * text views.
 */
@SuppressLint("SetTextI18n")
class CallWomanActivity : CallBaseActivity<CallActivityVM, ActivityCallWomanBinding>() {
    /**
     * Set to 1 by checkBalance, back to 0 by goOnCall and to 2 by exitCall; onTick skips all its
     * updates once it is 2.
     */
    private var callStop = 0
    private lateinit var callTwoFragment: CallTwoFragment
    private lateinit var callThreeFragment: CallThreeFragment

    /**
     * Seconds left at the last countdown tick; goOnCall restarts the countdown from this value
     * after a balance pause.
     */
    private var currentTime = 0L

    private lateinit var mAdapter: ChatMessageAdapter
    /**
     * Handed to ViewPagerAdapter in initValue; the stage methods append pages here and then call
     * notifyDataSetChanged on the pager's adapter so the pager picks them up.
     */
    private var fragments = ArrayList<BaseFragment<*, *>>()

    /**
     * Read when the activity object is constructed, so LoginHelper.loginInfo must already be set;
     * these three values fill the sender block of every outgoing chat JSON.
     */
    private val name = LoginHelper.loginInfo!!.nickName
    private val headimg = LoginHelper.loginInfo!!.headimg
    private val id = LoginHelper.loginInfo!!.id

    /**
     * Cleared by the first phase event, whose phase is kept in firstEnterStage and passed to
     * stageEnterWoman to build all pages up to that phase at once.
     */
    private var firstEnter = true
    private var firstEnterStage = 1

    /**
     * Creates the tag and video page fragments before any phase can add them, binds the pager to
     * the fragments list and links the indicator to the pager. The balance card and the finish
     * card's balance layout start hidden; checkBalance and exitCall show them.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        super.initValue(savedInstanceState)


        callTwoFragment = CallTwoFragment()
        callThreeFragment = CallThreeFragment()


        mBinding.viewPager.adapter =
            ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)

        mBinding.indicatorView.apply {
            setSliderWidth(resources.getDimension(R.dimen.dp_10))
            setSliderHeight(resources.getDimension(R.dimen.dp_10))
            setSlideMode(2)
            setIndicatorStyle(0)
            setupWithViewPager(mBinding.viewPager)
        }

        mBinding.cardBalance.apply {
            layout.visibility = View.GONE
        }

        mBinding.cardCallFinish.apply {
            this.balanceLayout.visibility = View.GONE
        }
    }

    /**
     * Copies this layout's views into call properties that this class does not declare, so code
     * reading them acts on this screen. llPl stays hidden until exitCall, and the chat list starts
     * empty and grows top to bottom.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        etMessage = mBinding.etMessage
        llTopRight = mBinding.llTopRight
        switchSpeaker = mBinding.switchSpeaker
        switchMic = mBinding.switchMic
        cardFinishTvTime = mBinding.cardCallFinish.tvTime

        cardWaiting = viewBinding.cardWaiting
        cardCallFinish = viewBinding.cardCallFinish

        mBinding.llPl.visibility = View.GONE
        mAdapter = ChatMessageAdapter(ArrayList())
        viewBinding.rvChat.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        viewBinding.rvChat.adapter = mAdapter
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)

        // isSelfClose is set before exitCall so that the end event (subType 3) handled in
        // matchMessage skips exitReason(4); this path reports reason 3 instead.
        mBinding.ivClose.setOnClickListener {
            isSelfClose = true
            exitCall()
            exitReason(3)
        }

        mBinding.ivReport.setOnClickListener {
            // matchBean must be set here, since its userId is read with !!.
            startActivity(Intent(mContext, FeedbackActivity::class.java).putExtra("type",2).putExtra("reported_user_id",matchBean!!.userId))
        }

        // On the keyboard's send action with non-empty text, sends the trimmed text with a type-3
        // JSON envelope, then parses that same JSON and appends its data to the chat, so the
        // sender's line shows without waiting for the empty send callback. Returning false leaves
        // the action unconsumed.
        mBinding.etMessage.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (mBinding.etMessage.length() != 0) {
                    // JSONObject.quote escapes content and name, so a message such as He said "hi"
                    // still yields valid JSON; icon and id are placed inside plain quotes.
                    ImManager.imUtils.sendTextMessage(
                        mBinding.etMessage.text.toString().trim(),
                        cid,
                        "{\"type\": 3,\"data\":{\"content\":${JSONObject.quote(mBinding.etMessage.text.toString().trim())},\"obj\":{\"name\":${JSONObject.quote(name)},\"icon\":\"${headimg}\",\"id\":\"${id}\"}}}",
                        object : OnSendMessageSucessLister() {
                            override fun onSendSucess(messageContentData: MessageContentData?) {
                                super.onSendSucess(messageContentData)

                            }
                        })

                    val bean = GsonUtils.fromJson(
                        "{\"type\": 3,\"data\":{\"content\":${JSONObject.quote(mBinding.etMessage.text.toString().trim())},\"obj\":{\"name\":${JSONObject.quote(name)},\"icon\":\"${headimg}\",\"id\":\"${id}\"}}}",
                        ImNotifiMessage::class.java
                    )

                    mAdapter.addData(bean.data)
                    mBinding.rvChat.smoothScrollToPosition(mAdapter.data.size - 1)

                    // Clearing comes last because the text is read a second time to build the
                    // local copy.
                    mBinding.etMessage.setText(null)
                }
            }
            false
        }

        mBinding.ivCloseTip.setOnClickListener {
            mBinding.rlTip.visibility = View.GONE
        }

        viewModel.callFinish.observe(this) {
            finish()
        }

        // Each config delivery appends a system line: systemMsg as the content, systemMsgTitle as
        // the third MessageObj argument and -1 as the last MessageBean argument, then scrolls to
        // it.
        viewModel.configData.observe(this) {
            val bean = MessageBean(
                it.systemMsg,
                "",
                MessageObj("", "", it.systemMsgTitle, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 1, 1), -1)
            mAdapter.addData(bean)
            mBinding.rvChat.smoothScrollToPosition(mAdapter.data.size - 1)
        }

    }

    /**
     * tvTimePrice stays hidden until a phase other than 1 arrives. With sourceType 2 the countdown
     * text is hidden and the rate shows the fixed appointmentReward instead of per-stage prices.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        mBinding.tvTimePrice.visibility = View.GONE

        if (sourceType == 2) {
            //约会
            mBinding.tvTime.visibility = View.GONE

            setFee(appointmentReward.toString())
        }

    }

    override fun firstEnter() {
        super.firstEnter()
    }

    /**
     * Does nothing on this screen.
     */
    override fun fullEnter() {
    }

    // Builds the pages for a call that is joined at the given stage
    fun stageEnterWoman(stage: Int) {
        // Runs once, for the first phase event. Stage 1 has no branch because matchMessage's
        // showStage(1) adds the photos. Each branch adds one unlocked CallOneFragment per photo,
        // with picture_position 0 to n-1, then the tag page from stage 4 up and the video page at
        // stage 6. Example: 3 photos at stage 4 give 4 pages, an offscreen limit of 4 and current
        // item 3.
        println("woo.lin stageEnter --> $stage")
        when(stage){
            2 -> {
                val photos = CallHelper.callUserInfo?.photos
                if (photos != null) {
                    if (photos.size > 0) {
                        for (i in 0 until photos.size) {
                            var callOneFragment = CallOneFragment()
                            var bundle = Bundle()
                            bundle.putBoolean("lock_status", false)
                            bundle.putInt("picture_position", i)
                            callOneFragment.arguments = bundle
                            fragments.add(callOneFragment)
                        }
                    }
                }


                mBinding.viewPager.adapter!!.notifyDataSetChanged()
                // This keeps every page alive. ViewPager2 rejects 0 here, so an empty list keeps the
                // default.
                if (fragments.isNotEmpty()) mBinding.viewPager.offscreenPageLimit = fragments.size
                mBinding.viewPager.setCurrentItem(fragments.size - 1)
            }
            // Stage 3 adds only photos and does not notify the adapter; matchMessage follows with
            // showStage(2), which appends the tag page, notifies and selects it.
            3->{
                val photos = CallHelper.callUserInfo?.photos
                if (photos != null) {
                    if (photos.size > 0) {
                        for (i in 0 until photos.size) {
                            var callOneFragment = CallOneFragment()
                            var bundle = Bundle()
                            bundle.putBoolean("lock_status", false)
                            bundle.putInt("picture_position", i)
                            callOneFragment.arguments = bundle
                            fragments.add(callOneFragment)
                        }
                    }
                }
            }
            4 ->{
                val photos = CallHelper.callUserInfo?.photos
                if (photos != null) {
                    if (photos.size > 0) {
                        for (i in 0 until photos.size) {
                            var callOneFragment = CallOneFragment()
                            var bundle = Bundle()
                            bundle.putBoolean("lock_status", false)
                            bundle.putInt("picture_position", i)
                            callOneFragment.arguments = bundle
                            fragments.add(callOneFragment)
                        }
                    }
                }
                fragments.add(callTwoFragment)
                mBinding.viewPager.adapter!!.notifyDataSetChanged()
                // The tag page was just added, so the list is never empty and the limit is never 0
                // here.
                mBinding.viewPager.offscreenPageLimit = fragments.size
                mBinding.viewPager.setCurrentItem(fragments.size - 1)

            }
            5 ->{
                val photos = CallHelper.callUserInfo?.photos
                if (photos != null) {
                    if (photos.size > 0) {
                        for (i in 0 until photos.size) {
                            var callOneFragment = CallOneFragment()
                            var bundle = Bundle()
                            bundle.putBoolean("lock_status", false)
                            bundle.putInt("picture_position", i)
                            callOneFragment.arguments = bundle
                            fragments.add(callOneFragment)
                        }
                    }
                }
                fragments.add(callTwoFragment)
                // When the first video has a link, nothing more is added here and matchMessage's
                // showStage(3) adds the video page; without a link, notVideo adds it now in its
                // no-video form.
                if (CallHelper.callUserInfo!!.videos != null && !CallHelper.callUserInfo!!.videos.firstOrNull()?.linkUrl.isNullOrEmpty()) {

                }else{
                    notVideo()
                }
            }
            6 ->{
                val photos = CallHelper.callUserInfo?.photos
                if (photos != null) {
                    if (photos.size > 0) {
                        for (i in 0 until photos.size) {
                            var callOneFragment = CallOneFragment()
                            var bundle = Bundle()
                            bundle.putBoolean("lock_status", false)
                            bundle.putInt("picture_position", i)
                            callOneFragment.arguments = bundle
                            fragments.add(callOneFragment)
                        }
                    }
                }
                fragments.add(callTwoFragment)

                // The video page is added only when the first video has a non-empty linkUrl;
                // otherwise notVideo adds it in its no-video form and shows the video tip.
                if (CallHelper.callUserInfo!!.videos != null && !CallHelper.callUserInfo!!.videos.firstOrNull()?.linkUrl.isNullOrEmpty()) {
                    fragments.add(callThreeFragment)
                    mBinding.viewPager.adapter!!.notifyDataSetChanged()
                    mBinding.viewPager.offscreenPageLimit = fragments.size
                    mBinding.viewPager.setCurrentItem(fragments.size - 1)
                }else{
                    notVideo()
                }
            }

        }
        // After 200 ms the indicator recounts the pages and moves to the pager's current item.
        mBinding.indicatorView.postDelayed({
            mBinding.indicatorView.notifyDataChanged()
            mBinding.indicatorView.currentPosition = mBinding.viewPager.currentItem
        }, 200)
    }

    /**
     * Appends the pages for one later phase event: 1 adds photo pages, 2 the tag page, 3 the video
     * page unless notVideo already added it. Stage 1 leaves the current page where it is, while
     * stages 2 and 3 jump to the new last page.
     */
    private fun showStage(stage: Int) {
        when (stage) {
            1 -> {
                val photos = CallHelper.callUserInfo?.photos
                if (photos != null) {
                    if (photos.size > 0) {
                        for (i in 0 until photos.size) {
                            var callOneFragment = CallOneFragment()
                            var bundle = Bundle()
                            bundle.putBoolean("lock_status", false)
                            bundle.putInt("picture_position", i)
                            callOneFragment.arguments = bundle
                            fragments.add(callOneFragment)
                        }
                    }
                }

                mBinding.viewPager.adapter!!.notifyDataSetChanged()
                if (fragments.isNotEmpty()) mBinding.viewPager.offscreenPageLimit = fragments.size
            }
            //心情标签
            2 -> {
                fragments.add(callTwoFragment)
                mBinding.viewPager.adapter!!.notifyDataSetChanged()
                mBinding.viewPager.offscreenPageLimit = fragments.size
                mBinding.viewPager.setCurrentItem(fragments.size - 1)
            }
            //视频
            3->{
                if (!fragments.contains(callThreeFragment)) fragments.add(callThreeFragment)

                mBinding.viewPager.adapter!!.notifyDataSetChanged()
                mBinding.viewPager.offscreenPageLimit = fragments.size
                mBinding.viewPager.setCurrentItem(fragments.size - 1)
            }

        }
        mBinding.indicatorView.postDelayed({
            mBinding.indicatorView.notifyDataChanged()
            mBinding.indicatorView.currentPosition = mBinding.viewPager.currentItem
        }, 200)
    }

    /**
     * Phases 1 to 5 start a countdown from view model entry state - 1; phase 3 reads data[2], and
     * a countdown of 60 there gives a 60-second timer. Returns with no timer when the data has not
     * loaded. Phase 6 has no countdown and hides the time text.
     */
    private fun timeUnlock(state: Int) {
        when (state) {
            1 -> {
                var bean = viewModel.data.value?.get(0) ?: return
                countDown(bean.countdown.toLong())
            }
            2 -> {
                var bean = viewModel.data.value?.get(1) ?: return
                countDown(bean.countdown.toLong())
            }
            3 -> {
                var bean = viewModel.data.value?.get(2) ?: return
                countDown(bean.countdown.toLong())
            }
            4 -> {
                var bean = viewModel.data.value?.get(3) ?: return
                countDown(bean.countdown.toLong())
            }
            5 -> {
                var bean = viewModel.data.value?.get(4) ?: return
                countDown(bean.countdown.toLong())
            }
            6 -> {
                mBinding.tvTime.visibility = View.GONE
            }

        }

    }

    /**
     * future is in seconds. Any running timer is cancelled first, so only one countdown drives
     * tvTime at a time.
     */
    private fun countDown(future: Long) {

        if (this.timer != null) {
            this.timer!!.cancel()
            this.timer = null
        }


        // A future of 45 gives 45000 ms with a tick every 1000 ms.
        this.timer = object : CountDownTimer(future * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 9700 ms left shows as 9s.
                val second = millisUntilFinished / 1000
                if (callStop == 2) {
                    return
                }

                // Stored on every tick so that goOnCall can resume from the last shown second.
                currentTime = second

                mBinding.tvTime.text = "${second}s"

                // The text turns red at 10 seconds and below, and is white above that.
                if (second <= 10) {
                    mBinding.tvTime.setTextColor(resources.getColor(R.color.red))
                } else {
                    mBinding.tvTime.setTextColor(resources.getColor(R.color.white))
                }


            }

            // Only at phase 4: if CallHelper.callUserInfo has no first video link, notVideo jumps
            // straight to the no-video page; with a link nothing happens here.
            override fun onFinish() {
                println("woo.lin   onFinish")
                if (currentState == 4) {
                    if (CallHelper.callUserInfo!!.videos != null && !CallHelper.callUserInfo!!.videos.firstOrNull()?.linkUrl.isNullOrEmpty()) {

                    }else{
                        notVideo()
                    }

                }
            }
        }
        this.timer!!.start()


    }



    /**
     * The back key is consumed and does nothing; the call is left through ivClose or an end event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }


    /**
     * Used when CallHelper.callUserInfo's first video has no linkUrl: marks the video page as
     * no-video, adds it once, selects it, shows the video tip with the getFee(5) rate and hides
     * the countdown text.
     */
    private fun notVideo() {
        callThreeFragment.notVideo()
        if (!fragments.contains(callThreeFragment)) fragments.add(callThreeFragment)
        mBinding.viewPager.adapter!!.notifyDataSetChanged()
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.viewPager.setCurrentItem(fragments.size - 1)
        showTip("视频", getFee(5))
        mBinding.tvTime.visibility = View.GONE
        mBinding.indicatorView.postDelayed({
            mBinding.indicatorView.notifyDataChanged()
            mBinding.indicatorView.currentPosition = mBinding.viewPager.currentItem
        }, 200)
    }

    /**
     * Only the type and fee pieces get the call_tip colour: each span covers 0 to the length of
     * its own SpannableString before that piece is appended, so the fixed text stays uncoloured.
     */
    private fun showTip(type: String, fee: String) {
        mBinding.rlTip.visibility = View.VISIBLE
        val sp1 = SpannableStringBuilder("tips：对方解锁您的")
        val ssp2 = SpannableString("${type}")
        ssp2.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.call_tip)),
            0,
            type.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp1.append(ssp2)
        sp1.append("之后，继续通话将获得")

        val ssp3 = SpannableString("${fee}")
        ssp3.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.call_tip)),
            0,
            fee.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp1.append(ssp3)
        mBinding.tvTip.setText(sp1)
    }

    /**
     * callStop becomes 2 first so any late tick skips the UI. While the waiting card is still
     * visible the activity simply finishes with no rating. Otherwise chat and controls are hidden,
     * close and report are disabled so exit cannot start again, and each rating change calls
     * callFinishComment with the rating as a string, for example 4f gives "4.0".
     */
    override fun exitCall() {


        println("woo.lin  exitCall")
        callStop = 2
        leaveChannel()
        ImManager.imUtils.setCurrentChatUserId("")

        timer?.cancel()

        if (cardWaiting.layout.visibility == View.VISIBLE) {
            finish()
            return
        }

        mBinding.llBottom.visibility = View.GONE
        mBinding.rvChat.visibility = View.GONE
        mBinding.llPl.visibility = View.VISIBLE
        mBinding.cardCallFinish.balanceLayout.visibility = View.VISIBLE
        mBinding.ivClose.isEnabled = false
        mBinding.ivReport.isEnabled = false
        mBinding.ratingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            callFinishComment(rating.toString())
        }

    }

    /**
     * A fee of "12" shows as "+12宝石/秒".
     */
    private fun setFee(fee: String) {
        mBinding.tvTimePrice.setText("+$fee" + "宝石/秒")
    }

    /**
     * Handles the balance event (subType 2): callStop 1 and a cancelled timer leave currentTime at
     * the last shown second; local audio is muted, the mic switch is locked and the balance card
     * shows with its recharge button hidden.
     */
    private fun checkBalance(): Boolean {
        balanceClose = true
        callStop = 1
        timer?.cancel()
        mBinding.cardBalance.layout.visibility = View.VISIBLE
        mRtcEngine?.muteLocalAudioStream(true)
        mBinding.cardBalance.tvHint.text = "对方余额不足"
        mBinding.cardBalance.tvCz.visibility = View.GONE
        mBinding.switchMic.isEnabled = false
        mBinding.tvTime.visibility = View.GONE
        return true
    }

    /**
     * Undoes checkBalance when a subType 101 message arrives. Local audio stays muted only if the
     * mic switch is unchecked. The countdown restarts from currentTime only below phase 6 and
     * outside sourceType 2, e.g. paused at 37 s gives a new 37-second timer.
     */
    private fun goOnCall() {
        balanceClose = false
        callStop = 0
        mBinding.cardBalance.layout.visibility = View.GONE
        mRtcEngine?.muteLocalAudioStream(!mBinding.switchMic.isChecked)
        mBinding.switchMic.isEnabled = true
        if (currentState < 6) {
            if (sourceType != 2) {
                mBinding.tvTime.visibility = View.VISIBLE
                countDown(currentTime)
            }
        }
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread, where runOnUiThread runs its block at once. A subType 101 message
     * resumes the paused call and is not shown; every other message is appended as a chat line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayChatMessage(messageEvent: SingleChatMessageEvent) {
        if (messageEvent.msg.data.subType == 101) {
            runOnUiThread {
                goOnCall()
            }
            return
        }
        mAdapter.addData(messageEvent.msg.data)
        mBinding.rvChat.smoothScrollToPosition(mAdapter.data.size - 1)
    }

    /**
     * subType 2 pauses the call for balance, 3 ends it and records talkTime in closeCallTime, and
     * any other subType is taken as a phase update whose obj.boysPhase is a numeric string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun matchMessage(msg: CallStateEvent) {
        if (msg.msg.data.subType == 2) {
            runOnUiThread {
                checkBalance()
            }

            return
        }
        if (msg.msg.data.subType == 3) {
            runOnUiThread {
                exitCall()
                closeCallTime = msg.msg.data.obj.talkTime
                if (!isSelfClose) {
                    exitReason(4)
                }
            }

            return
        }
        runOnUiThread {
            val boysPhase = msg.msg.data.obj.boysPhase
            println("woo.lin boysPhase $boysPhase")
            // Only the first phase event rebuilds pages through stageEnterWoman; later events add
            // only their own page in the when below. Example for a first phase "3":
            // stageEnterWoman(3) adds the photos, branch "3" adds the tag page through
            // showStage(2), and timeUnlock(3) runs the data[2] countdown.
            if (firstEnter) {
                firstEnter = false
                firstEnterStage = boysPhase.toInt()
                stageEnterWoman(firstEnterStage)
            }

            when (boysPhase) {
                "1" -> {
                    showTip("照片", getFee(1))
                    showStage(1)
                }
                "2" -> {
                    // Phases 2 and 4 only update the per-second rate and hide the tip; sourceType
                    // 2 keeps appointmentReward.
                    if (sourceType != 2) viewModel.data.value?.let {
                        setFee(it[1].stoneprice.toString())
                    }
                    mBinding.rlTip.visibility = View.GONE
                }
                "3" -> {
                    showTip("标签", getFee(3))
                    showStage(2)
                }
                "4" -> {
                    if (sourceType != 2) viewModel.data.value?.let {
                        setFee(it[3].stoneprice.toString())
                    }
                    mBinding.rlTip.visibility = View.GONE
                    // currentState 4 lets countDown's onFinish switch to the no-video page when
                    // this phase's countdown ends.
                    currentState = 4
                }
                "5" -> {
                    // Phase 5 keeps the data[3] rate while showing the video tip with the data[5]
                    // price.
                    if (sourceType != 2) viewModel.data.value?.let {
                        setFee(it[3].stoneprice.toString())
                    }
                    showTip("视频", getFee(5))
                    showStage(3)

                }
                "6" -> {
                    // Phase 6 takes its rate from data[5] when the first video has a link and from
                    // data[3] when it has none; sourceType 2 uses appointmentReward either way.
                    if (CallHelper.callUserInfo!!.videos != null && !CallHelper.callUserInfo!!.videos.firstOrNull()?.linkUrl.isNullOrEmpty()) {
                        mBinding.rlTip.visibility = View.GONE

                        if (sourceType == 2) {
                            setFee(appointmentReward.toString())
                        }else{
                            viewModel.data.value?.let {
                                setFee(it[5].stoneprice.toString())
                            }
                        }
                    }else{
                        if (sourceType == 2) {
                            setFee(appointmentReward.toString())
                        }else{
                            viewModel.data.value?.let {
                                setFee(it[3].stoneprice.toString())
                            }
                        }
                    }
                }
                else -> {
                    mBinding.rlTip.visibility = View.GONE
                }
            }
            // The rate text stays hidden during phase 1 and is shown from any later phase on.
            if (boysPhase != "1") {
                mBinding.tvTimePrice.visibility = View.VISIBLE
            }
            // Every phase event restarts the countdown through timeUnlock, which replaces the
            // previous timer.
            timeUnlock(boysPhase.toInt())
        }

    }

    /**
     * Indexes data directly by type, unlike timeUnlock, which uses state - 1: getFee(5) reads
     * data[5]. A stoneprice of "8" gives "8宝石/秒", and the result is "" when the data has not
     * loaded.
     */
    private fun getFee(type: Int): String {
        if (viewModel.data != null && viewModel.data.value != null) {
            return viewModel.data.value!![type].stoneprice + "宝石/秒"
        }
        return ""
    }
}
