/*
 * Shows a paged, filterable list of appointment cards in one of two modes, chosen by the "publish"
 * argument: the user's own published items or other users' items. The ViewModel's LiveData results
 * drive the rest: they refill the adapter, finish the refresh indicators, dismiss dialogs, open
 * the call-invitation screen, show the recharge dialog and start payment. One VideoView is moved
 * into whichever card's player container was tapped, and mCurPos records which card holds it.
 * Publishing starts AddVoiceSingActivity, and when it returns OK a time dialog then a price dialog
 * send the publish request. initListener uses the adapter and mVideoView, so initWidget must
 * create them before it runs.
 */
package com.mirotro.a30seconds.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.AddVoiceSingActivity
import com.mirotro.a30seconds.activity.InvitationWaitActivity
import com.mirotro.a30seconds.adapter.AppointmentListenerAdapter
import com.mirotro.a30seconds.adapter.AppointmentWomanAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.AppointmentWomanData
import com.mirotro.a30seconds.bean.ReFreshAppointMessageEvent
import com.mirotro.a30seconds.bean.ReFreshPublishMessageEvent
import com.mirotro.a30seconds.databinding.CardAppointmentWomanBinding
import com.mirotro.a30seconds.databinding.DialogViewPriceBinding
import com.mirotro.a30seconds.databinding.DialogViewTimeBinding
import com.mirotro.a30seconds.databinding.FragmentAppointmentWomanBinding
import com.mirotro.a30seconds.dialog.AppointmentDialog
import com.mirotro.a30seconds.dialog.GoldRechargeDialog
import com.mirotro.a30seconds.utils.AudioUtil
import com.mirotro.a30seconds.utils.DateUtil
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.InvitationWindowHelper
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ProxyVideoCacheManager
import com.mirotro.a30seconds.utils.ToastUtil
import com.melvalia.easypay.EasyPay
import com.melvalia.easypay.callback.OnPayResultListener
import com.melvalia.easypay.enums.PayWay
import com.mirotro.a30seconds.view.AudioView
import com.mirotro.a30seconds.vm.AppointmentVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videoplayer.player.VideoView

class AppointmentWomanFragment : BaseFragment<AppointmentVM, FragmentAppointmentWomanBinding>() {
    /**
     * Audio card the user last tapped; its playback is stopped when a video reaches the playing
     * state.
     */
    private var mAudioView: AudioView? = null
    private lateinit var adapter: AppointmentWomanAdapter
    var dialog: Dialog? = null
    /**
     * True lists the user's own items (getMyProfitList); false lists other users' items
     * (getProfitList). False also allows the toasts, the recharge dialog and the call navigation
     * in the observers.
     */
    var publish: Boolean = false
    private lateinit var mVideoView: VideoView<*>
    /**
     * Filled from orderDetail and read only after a successful Alipay payment to query the order.
     */
    private var orderId: String? = null
    /**
     * Filter type 1 to 4 from the filter buttons; null requests the unfiltered list.
     */
    var speechType: Int? = null

    /**
     * Adapter position whose container holds mVideoView, or -1 when no card holds it;
     * releaseVideoView resets it.
     */
    var mCurPos = -1
    /**
     * Holds the value mCurPos had when the player last went idle.
     */
    var mLastPos = -1

    /**
     * Page for the next request; 1 on refresh, increased by one on load more.
     */
    var page = 1
    val REQUESTCODE = 10

    /**
     * Last tapped video position; the state listener uses it to find the card when mCurPos is
     * already -1.
     */
    var currentClickPosition: Int = 0
    var appointmentDialog: AppointmentDialog? = null
    /**
     * Set by onCall so that the callResult observer knows which card the invitation was for.
     */
    var currentCallIndex = 0

    override fun registerEventBus(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        // The ViewModel gets the binding as well.
        viewModel.wBinding = viewBinding
        loadData(true)
        // The page number picks which indicator to stop: page 1 came from a refresh, any higher
        // page from load more. The adapter is given the whole list held by the LiveData, and a
        // null list becomes an empty one and shows the empty view.
        viewModel.dataWoman.observe(this) {
            if (page == 1) {
                viewBinding.refreshLayout.finishRefresh()
            } else {
                viewBinding.refreshLayout.finishLoadMore()
            }
            val data = viewModel.dataWoman.value!!
            showEmpty(data.list.isNullOrEmpty())
            adapter.setList(data.list ?: arrayListOf())
            adapter.notifyDataSetChanged()
        }
        // This result only dismisses the dialog and shows a toast; unlike the profit result below,
        // it does not reload.
        viewModel.payerPubResult.observe(this) {
            if (it) {
                if (dialog != null) {
                    dialog?.dismiss()
                }
                if (!publish)
                    ToastUtil.showShort("发布成功")
                CustomBuriedPoint.event("App_Male_Release_Success")
            } else if (!publish) {
                ToastUtil.showShort("发布失败")
            }
        }
        // On success, also reloads from page 1 so the new item appears.
        viewModel.profitPubResult.observe(this) {
            if (it) {
                if (dialog != null) {
                    dialog?.dismiss()
                }
                if (!publish)
                    ToastUtil.showShort("发布成功")
                loadData(true)
            } else if (!publish) {
                ToastUtil.showShort("发布失败")
            }
        }

        // After closing a published item, reloads from page 1 so it leaves the list.
        viewModel.shutDownResult.observe(this) {
            if (it) {
                loadData(true)
            }
        }

        viewModel.appointResult.observe(this) {
            if (it) {
                if (appointmentDialog != null) {
                    appointmentDialog?.dismiss()
                }
                loadData(true)
            }
        }

        // The order id is stored before paying because the Alipay success path needs it later.
        mViewModel.orderDetail.observe(this) {
            orderId = it.order.order_id
            doPay(it.order.orderDetails)
        }

        // The recharge dialog is shown only in browse mode.
        viewModel.prepaidList.observe(this) {
            if (!publish) {
                val rechargeDialog = GoldRechargeDialog(requireContext(), layoutInflater)
                rechargeDialog.setData(mViewModel, it)
                rechargeDialog.build()
            }
        }
        // The map holds the card's user data, with appointType and chatType both fixed to "2". It
        // is passed as one Serializable extra under "data".
        viewModel.callResult.observe(this) {
            if (it) {
                if (!publish) {
                    val data = adapter.list[currentCallIndex] as AppointmentWomanData
                    val objectMap: HashMap<String, Any?> = HashMap()
                    objectMap["username"] = data.nickName
                    objectMap["headImg"] = data.headimg
                    objectMap["userId"] = data.userId
                    objectMap["vip"] = data.epithet
                    objectMap["appointId"] = data.id.toString()
                    objectMap["appointType"] = "2"
                    objectMap["chatType"] = "2"
                    startActivity(Intent(requireContext(), InvitationWaitActivity::class.java).putExtra("data", objectMap))
                }
            }
        }
    }

    private fun showEmpty(b: Boolean) {
        viewBinding.emptyView.visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * true resets to page 1 and false moves on one page; for example, page 3 plus load more
     * requests page 4. speechType is sent with every request, so a filter also applies when
     * loading more pages.
     */
    private fun loadData(b: Boolean) {
        if (b) {
            page = 1
        } else {
            page++
        }
        if (publish) {
            viewModel.getMyProfitList(page, speechType)
        } else {
            viewModel.getProfitList(page, speechType)
        }
    }

    //预约列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reFreshAppointData(messageEvent: ReFreshAppointMessageEvent) {
        if (!publish) {
            loadData(true)
        }

    }

    //发布列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reFreshPublishData(messageEvent: ReFreshPublishMessageEvent) {
        if (publish) {
            loadData(true)
        }
    }
    override fun initListener() {
        super.initListener()

        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }
        })
        // When a recycled row that holds the player leaves the window, the player is released
        // unless it is full screen. Index 0 is checked because startPlayOrPause inserts the player
        // at index 0.
        viewBinding.rv.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {
                if (view.findViewById<FrameLayout>(R.id.player_container).getChildAt(0) == mVideoView) {
                    if (!mVideoView.isFullScreen) {
                        releaseVideoView()
                    }
                }
            }
        })
        adapter.setAppointmentListener1(object : AppointmentListenerAdapter() {
            override fun onAppointment(position: Int) {
                // A new dialog is created for each tap and kept so that the appointResult observer
                // can dismiss it.
                appointmentDialog = AppointmentDialog(requireContext(), layoutInflater)
                appointmentDialog?.setData(viewModel, adapter.list[position] as AppointmentWomanData)
            }

            override fun onCreateItem(binding: ViewBinding) {
                binding as CardAppointmentWomanBinding
                // The audio view is tied to the fragment lifecycle. Tapping it pauses any playing
                // video, so audio and video do not play together.
                lifecycle.addObserver(binding.audio)
                binding.audio.setViewClickListener { audioView ->
                    mAudioView = audioView
                    if (mVideoView.isPlaying) mVideoView.pause()
                }
            }

            override fun onCall(position: Int) {
                super.onCall(position)
                CustomBuriedPoint.event("App_Appointment_Male_Call_Click")
                currentCallIndex = position
                val data = adapter.list[position] as AppointmentWomanData
                // The invitation is sent only when no floating call window is showing; the screen
                // opens later from the callResult observer.
                if (!InvitationWindowHelper.newInstance().isShowFloatingView) {
                    viewModel.sendInvitMsg(data.userId, data.id, 2)
                }else{
                    ToastUtil.showShort("正在通话中，请稍后再试")
                }
            }

            override fun onVideoClick(position: Int) {
                currentClickPosition = position
                startPlayOrPause(position)
            }

            override fun onClose(position: Int) {
                val data = adapter.list[position] as AppointmentWomanData
                viewModel.shutDownPub(data.id)
            }
        })

        // Each filter button maps to a fixed type from 1 to 4. The style update must come first
        // because filterList reads the button's new selected state.
        viewBinding.ivGame.setOnClickListener {
            setFilterButtonStyle(it)
            filterList(it, 1)

        }
        viewBinding.ivMusic.setOnClickListener {
            setFilterButtonStyle(it)
            filterList(it, 2)

        }
        viewBinding.ivXin.setOnClickListener {
            setFilterButtonStyle(it)
            filterList(it, 3)
        }
        viewBinding.ivVideo.setOnClickListener {
            setFilterButtonStyle(it)
            filterList(it, 4)
        }
        viewBinding.ivAddAppointment.setOnClickListener {
            // The price config is requested now so priceConfigResult is already filled when the
            // activity returns and publish() reads it.
            startActivityForResult(Intent(context, AddVoiceSingActivity::class.java), REQUESTCODE)
            viewModel.getPriceConfig()
            CustomBuriedPoint.event("App_Male_Into_ReleaseView")
        }
        mVideoView.setOnStateChangeListener(object: VideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // releaseVideoView sets mCurPos to -1 before the idle state arrives, so the tapped
                // position is used to find the card instead.
                val viewHolder = getCurrentItemHolder(if (mCurPos == -1)currentClickPosition else mCurPos )

                when (playState) {
                    // In the idle state the player is detached and the cover restored.
                    // playCompleted runs before mCurPos is reset because it reads the item at
                    // mCurPos.
                    VideoView.STATE_IDLE -> {
                        val parent = mVideoView.parent
                        if (parent is FrameLayout) {
                            parent.removeView(mVideoView)
                            playCompleted(viewHolder)
                        }
                        mLastPos = mCurPos
                        mCurPos = -1
                    }
                    VideoView.STATE_PREPARING -> preparingPlay(viewHolder)
                    VideoView.STATE_PLAYING -> {
                        playStart(viewHolder)
                        if (AudioUtil.isPlaying()) {
                            mAudioView?.playComplete()
                        }
                    }
                    VideoView.STATE_PAUSED -> viewHolder.binding.startPlay.visibility = View.VISIBLE
                    VideoView.STATE_PLAYBACK_COMPLETED -> playCompleted(viewHolder)
                }
                // Whatever the state, a playing player also hides the play button and the spinner.
                if (mVideoView.isPlaying){
                    viewHolder.binding.startPlay.visibility = View.GONE
                    viewHolder.binding.loading.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Any playing, preparing or paused video is released before the list reloads. speechType then
     * follows the button's selected state: tapping an already selected button clears it, so
     * speechType becomes null and the list is unfiltered.
     */
    private fun filterList(it: View, type: Int) {
        if (mVideoView.isPlaying) {
            releaseVideoView()
        } else {
            when (mVideoView.getCurrentPlayState()) {
                VideoView.STATE_PREPARING -> {
                    releaseVideoView()
                }
                VideoView.STATE_PAUSED -> {
                    releaseVideoView()
                }
            }
        }
        speechType = if (it.isSelected) type else null
        loadData(true)
    }

    /**
     * The time step rejects a time parsed as earlier than now. The same dialog then swaps to the
     * price picker, and the request is sent with the chosen price, the user's mediaVoiceId and the
     * time text.
     */
    private fun publish() {
        val dialogBinding = DialogViewTimeBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showBottomDialog(
            dialogBinding.root
        )
        dialogBinding.tvNext.setOnClickListener {
            val time = dialogBinding.timeView.selectedTimeText

            if (DateUtil.secondFormat.parse(time).time < System.currentTimeMillis()) {
                ToastUtil.showShort("请选择当前之后的预约时间")
                return@setOnClickListener
            }
            val payBeans = viewModel.priceConfigResult.value
            if (!payBeans.isNullOrEmpty()) {
                val priceBinding = DialogViewPriceBinding.inflate(layoutInflater)
                // The unit label is taken from the first config entry.
                priceBinding.expendUnit.text = payBeans[0].msg
                val prices = ArrayList<String>()
                // One label is added per entry, in the same order, so the picker's index selects
                // the matching entry. Women see a credit suffix when the entry has credit; for
                // example, price 30 with credit 10 shows 30 followed by the credit label and 10+.
                for (payBean in payBeans) {
                    if (LoginHelper.isWoman() && !TextUtils.isEmpty(payBean.credit)) {
                        prices.add("${payBean.price}(信誉值" + payBean.credit + "+)")
                    } else {
                        prices.add("" + payBean.price)
                    }
                }
                priceBinding.whellPicker.setData(prices)
                dialog?.setContentView(priceBinding.root)
                priceBinding.confirm.setOnClickListener { view1 ->
                    dialog.dismiss()
                    val payBean = payBeans[priceBinding.whellPicker.currentItemPosition]
                    // Women publish through the profit call and men through the payer call; a user
                    // who is neither sends nothing.
                    if (LoginHelper.isWoman()) {
                        viewModel.pubAppointProfit(
                            payBean.price,
                            LoginHelper.getLoginInfo()!!.ext!!.mediaVoiceId,
                            time
                        )
                    }
                    if (LoginHelper.isMan()) {
                        viewModel.pubAppointPayer(
                            payBean.price,
                            LoginHelper.getLoginInfo()!!.ext!!.mediaVoiceId,
                            time
                        )
                    }
                }
            } else {
                ToastUtil.showShort("未获取到价格配置")
            }
        }
    }

    /**
     * At most one filter button is selected: all other buttons are cleared, and the tapped one
     * toggles. A second tap on the same button therefore leaves none selected.
     */
    private fun setFilterButtonStyle(v: View) {
        if (v !== viewBinding.ivGame) {
            viewBinding.ivGame.isSelected = false
        }
        if (v !== viewBinding.ivMusic) {
            viewBinding.ivMusic.isSelected = false
        }
        if (v !== viewBinding.ivXin) {
            viewBinding.ivXin.isSelected = false
        }
        if (v !== viewBinding.ivVideo) {
            viewBinding.ivVideo.isSelected = false
        }
        v.isSelected = !v.isSelected
    }

    /**
     * The position must be laid out in the RecyclerView. The holder is read from the item view's
     * tag.
     */
    private fun getCurrentItemHolder(position: Int): AppointmentWomanAdapter.ViewHolderWoman {
        val itemView: View = viewBinding.rv.layoutManager!!.findViewByPosition(position)!!
        return itemView.tag as AppointmentWomanAdapter.ViewHolderWoman
    }

    private fun preparingPlay(viewHolder: AppointmentWomanAdapter.ViewHolderWoman?) {
        with(viewHolder) {
            this!!.binding.startPlay.visibility = View.GONE
            this.binding.loading.visibility = View.VISIBLE
        }
    }

    private fun playStart(viewHolder: AppointmentWomanAdapter.ViewHolderWoman?) {
        with(viewHolder){
            this!!.binding.loading.visibility = View.GONE
            this.binding.ivCover.visibility = View.GONE
        }

    }

    /**
     * Puts back the play button and the cover and reloads the cover image of the item at mCurPos,
     * so mCurPos must still be valid when this runs.
     */
    private fun playCompleted(viewHolder: AppointmentWomanAdapter.ViewHolderWoman?) {
        with(viewHolder){
            this!!.binding.startPlay.visibility = View.VISIBLE
            this.binding.ivCover.visibility = View.VISIBLE
            this.binding.loading.visibility = View.GONE
            val data = adapter.list[mCurPos] as AppointmentWomanData
            ImageLoaderUtil.load(
                this.binding.ivCover.context,
                data.videoCover,
                this.binding.ivCover,
                R.drawable.ic_list_photo_ph
            )
        }

    }
    override fun initWidget() {
        super.initWidget()
        // publish is read before the adapter is built because the adapter takes it as a
        // constructor argument.
        arguments?.let {
            publish = it.getBoolean("publish",false)
        }
        viewBinding.rv.layoutManager = LinearLayoutManager(context)
        adapter = AppointmentWomanAdapter(requireContext(), ArrayList<AppointmentWomanData>(), publish)
        viewBinding.rv.adapter = adapter
        initVideoView()
    }

    /**
     * Resetting mCurPos makes the next tap on any card, even the same one, attach and start the
     * player again.
     */
    private fun releaseVideoView() {
        mVideoView.release()
        mCurPos = -1
    }

    private fun initVideoView() {
        // One VideoView instance is reused for every card.
        mVideoView = VideoView(requireContext())
        mVideoView.setScreenScaleType(5)
    }

    /**
     * Leaving the fragment stops and releases any video.
     */
    override fun onPause() {
        super.onPause()
        releaseVideoView()
    }

    /**
     * A tap on the card that holds the player toggles it: playing pauses, paused resumes, and any
     * other state replays. A tap on another card releases the current video and plays the new
     * item's URL through the caching proxy. For example, with card 2 playing, tapping card 5
     * releases the player, attaches it to card 5's container and sets mCurPos to 5.
     */
    protected fun startPlayOrPause(position: Int) {
        if (mCurPos == position) {
            if (mVideoView.isPlaying) {
                mVideoView.pause()
            } else {
                //重新播放
                if ( mVideoView.getCurrentPlayState() == VideoView.STATE_PAUSED) {
                    mVideoView.resume()
                } else {
                    mVideoView.replay(true)
                }
            }
            return
        }
        if (mCurPos != -1) {
            releaseVideoView()
        }
        val data = adapter.list[position] as AppointmentWomanData
        val proxy = ProxyVideoCacheManager.getProxy(context)
        val proxyUrl: String = proxy.getProxyUrl(data.videoUrl)
        mVideoView.setUrl(proxyUrl)
        val parent = mVideoView.parent
        // The player is detached from its old container first, since a View can have only one
        // parent.
        if (parent != null && parent is FrameLayout) {
            parent.removeView(mVideoView)
        }
        val viewHolder = getCurrentItemHolder(position)
        viewHolder.playerContainer.addView(mVideoView, 0)
        mVideoView.start()
        mCurPos = position
    }

    private fun doPay(orderDetails: Any?) {
        CustomBuriedPoint.event("App_Into_PayView")
        // payType 1 passes orderDetails to Alipay as a string; payType 2 converts it to JSON for
        // WeChat Pay. Any other value starts no payment.
        when (mViewModel.payType) {
            1 -> EasyPay.newInstance().doPay(requireActivity(), orderDetails as String, PayWay.ALiPay)
                .toPay(payResultListener)
            2 -> {
                val prePayInfo = GsonUtils.toJson(orderDetails)
                EasyPay.newInstance().doPay(requireActivity(), prePayInfo, PayWay.WechatPay)
                    .toPay(payResultListener)
            }
        }
    }

    /**
     * 支付回调
     */
    private val payResultListener: OnPayResultListener = object : OnPayResultListener {
        // The purchased coins are added to the cached login gold balance; for example, 100 held
        // plus 60 bought gives 160. Only Alipay also queries the order with the stored order id.
        override fun onPaySuccess(payWay: PayWay) {

            val loginInfo = LoginHelper.getLoginInfo()
            if (loginInfo != null)
                loginInfo.goldCoin =
                    mViewModel.prepaidBean!!.coin + LoginHelper.getLoginInfo()?.goldCoin!!
            CustomBuriedPoint.event(
                "App_Purch_Success",
                mapOf("amount" to mViewModel.prepaidBean?.coin)
            )

            if (payWay == PayWay.ALiPay) {
                mViewModel.payQueryOrder(orderId!!)
            }
            ToastUtil.showShort("支付成功")
        }

        override fun onPayCancel(payWay: PayWay) {
            CustomBuriedPoint.event("App_Leave_PayView")
            ToastUtil.showShort("支付取消")
            CustomBuriedPoint.event("App_Purch_Failure")
        }

        override fun onPayFailure(payWay: PayWay, errCode: Int) {
            CustomBuriedPoint.event("App_Purch_Failure")
            // Codes -7 and -5 each get their own WeChat message; any other code shows the generic
            // failure toast.
            when (errCode) {
                -7 -> ToastUtil.showShort("未安装微信")
                -5 -> ToastUtil.showShort("微信版本太低")
                else -> ToastUtil.showShort("支付失败")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for REQUESTCODE opens the publish dialogs.
        when (resultCode) {
            Activity.RESULT_OK -> if (requestCode == REQUESTCODE) {
                publish()
            }
        }
    }
}
