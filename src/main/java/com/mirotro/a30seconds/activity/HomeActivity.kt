/*
 * Hosts the app's four main tabs in a ViewPager2 with swiping turned off and a custom bottom bar,
 * and receives EventBus events on the main thread for push binding, unread counts, call-back
 * prompts and incoming call invitations. initValue builds the fragment list and starts push, IM
 * and the notification check. initListener wires the bottom bar and the VIP LiveData observers.
 * initWidget and onNewIntent route launch extras to a tab, and initData requests location and
 * observes update and call results. The bottom bar's child order must match the fragments list,
 * because a clicked child's index is used as both the page index and the fragments index. Open
 * invitation dialogs are kept in callDialog, which closeDialog empties.
 */
package com.mirotro.a30seconds.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.igexin.sdk.PushManager
import com.permissionx.guolindev.PermissionX
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.call.CallPayerActivity
import com.mirotro.a30seconds.activity.call.CallProfitableUserActivity
import com.mirotro.a30seconds.adapter.SkillAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.AppointRefreshEvent
import com.mirotro.a30seconds.bean.AppointUserInfoData
import com.mirotro.a30seconds.bean.CallBackMessageEvent
import com.mirotro.a30seconds.bean.DisplayNotStartMessageEvent
import com.mirotro.a30seconds.bean.InvitationEvent
import com.mirotro.a30seconds.bean.JumpPublishEvent
import com.mirotro.a30seconds.bean.MatchMessageEvent
import com.mirotro.a30seconds.bean.NewInvitationEvent
import com.mirotro.a30seconds.bean.NotifiMessageEvent
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.bean.PushBindMessageEvent
import com.mirotro.a30seconds.bean.ReFreshGreetingMessageEvent
import com.mirotro.a30seconds.bean.ReFreshStarMessageEvent
import com.mirotro.a30seconds.comm.ViewModelFactory
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityHomeBinding
import com.mirotro.a30seconds.databinding.DialogCallBinding
import com.mirotro.a30seconds.dialog.CallInviteDialog
import com.mirotro.a30seconds.dialog.VipBuyDialog
import com.mirotro.a30seconds.dialog.VipGiveManDialog
import com.mirotro.a30seconds.dialog.VipHintManDialog
import com.mirotro.a30seconds.fragment.appointment.AppointmentFragment
import com.mirotro.a30seconds.fragment.mine.MineFragment
import com.mirotro.a30seconds.fragment.nitoficatin.MessageFragment
import com.mirotro.a30seconds.fragment.planet.MatchPlanetFragment
import com.mirotro.a30seconds.im.ImManager
import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.net.OnResponseListener
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.AudioUtil
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.GPSUtils
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.NotificationUtil
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.ViewPagerAdapter
import com.mirotro.a30seconds.utils.toast.ToastUtils
import com.mirotro.a30seconds.view.SplashView
import com.mirotro.a30seconds.vm.AppointmentVM
import com.mirotro.a30seconds.vm.HomeVM
import com.mirotro.a30seconds.vm.MatchFragmentVM
import com.mirotro.a30seconds.vm.NotifiVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.QBadgeView

/**
 * Members such as viewModel, mViewModel, mBinding, viewBinding and mContext are not declared here,
 * so they come from BaseActivity, typed by HomeVM and ActivityHomeBinding.
 */
class HomeActivity : BaseActivity<HomeVM, ActivityHomeBinding>() {
    /**
     * The order is fixed: 0 match planet, 1 appointment, 2 message, 3 mine. Other methods cast
     * fragments[2] to MessageFragment and fragments[0].viewModel to MatchFragmentVM, so reordering
     * the list breaks those casts.
     */
    private val fragments = ArrayList<BaseFragment<*, *>>()
    /**
     * Starts at -1 so the first simulated click on child 0 is not treated as a reselect and goes
     * through changeFragment.
     */
    private var lastIndex = -1

    /**
     * True only during the 2-second window after the first back press. mHandler sets it back to
     * false.
     */
    private var isExit = false
    /**
     * A single badge shared by all calls. displayTabPromptDot creates it lazily and rebinds it.
     */
    var mBadgeView: QBadgeView? = null

    override fun initValue(savedInstanceState: Bundle?) {
        //添加轮播页面并限制手动轮播
        mBinding.viewPager.setUserInputEnabled(false)
        fragments.add(MatchPlanetFragment())
        fragments.add(AppointmentFragment())
        fragments.add(MessageFragment())
        fragments.add(MineFragment())
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)
        mBinding.viewPager.adapter = viewPagerAdapter
        // With the limit equal to the page count (4), pages are not destroyed for being far from
        // the current one, so the fragment instances in the list stay in use.
        mBinding.viewPager.offscreenPageLimit = fragments.size

        initPush()
        //初始化IM
        ImManager.defaultInit()
        checkNotifi()
    }

    private fun checkNotifi() {
        // Prompts only when notifications are disabled. Only the positive button acts, opening the
        // notification settings through NotificationUtil; the other callbacks are empty.
        if (!NotificationUtil.areNotificationsEnabled(this)) {
            DialogUtils.showPNDialog(
                getString(R.string.app_setting_notice),
                getString(R.string.app_setting_permissiong_tip),
                true,
                object : DialogUtils.DialogListener<Any> {
                    override fun onResult(t: Any?) {
                    }

                    override fun onPositive(inputContent: String?) {
                        NotificationUtil.openNotification(mContext)
                    }

                    override fun onCancel() {
                    }

                    override fun onItemClick(index: Int) {
                    }
                },
            )
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        setNavigatorListener()
        // Calls the listener directly instead of waiting for a tap. Because lastIndex is -1, index
        // 0 differs from it and changeFragment(0) styles tab 0 and shows page 0.
        onClickListener.onClick(mBinding.llBottom.getChildAt(0))
        viewBinding.ivPublish.setOnClickListener {
            //跳转发布动态界面
            EventBus.getDefault().post(JumpPublishEvent())
        }
        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Leaving the message page re-evaluates its dot through checkMessage. Landing on
                // it passes 0, which hides the badge.
                if (position != 2) {
                    checkMessage()
                } else {
                    displayTabPromptDot(0, 2)
                }
            }
        })
        viewModel.vipShowStatus.observe(this) {
            // Nothing shows unless both switch and isPopUp are 1. The give dialog and the renewal
            // dialog are checked independently, so one emission with isReceive 0 and isExpireDue 1
            // opens both.
            if (it.switch == 1 && it.isPopUp == 1) {
                //可以赠送Vip
                if (it.isReceive == 0) {
                    // Stored in the field so the giveVip observer can dismiss it once the grant
                    // succeeds.
                    vipGiveDialog = VipGiveManDialog(this, layoutInflater)
                    vipGiveDialog.setIVipGive(object : VipGiveManDialog.IVipGive {
                        override fun click() {
                            //点击领取
                            viewModel.giveVip()
                        }
                    })
                    vipGiveDialog.build()
                }
                //显示续费弹窗
                if (it.isExpireDue == 1) {
                    val dialog = VipHintManDialog(this, layoutInflater)
                    dialog.setIVipGive(object : VipHintManDialog.IVipGive {
                        override fun click() {
                            //点立即续费
                            viewModel.getPrepaidList()
                            dialog.dialog.dismiss()
                        }
                    })
                    dialog.build()
                }
            }
        }
        viewModel.vipPriceList.observe(this) {
            val vipBuyDialog = VipBuyDialog(this, layoutInflater)
            // Passes tab 0's view model cast to MatchFragmentVM and the emitted list cast to
            // ArrayList<PrepaidBean>. Both casts hold only while fragments[0] is
            // MatchPlanetFragment and the LiveData carries PrepaidBean items.
            vipBuyDialog.setData(fragments[0].viewModel as MatchFragmentVM, it as ArrayList<PrepaidBean>)
            vipBuyDialog.build()
        }
        viewModel.giveVip.observe(this) {
            // Acts only on true. It shows a toast, reloads user info, dismisses the give dialog
            // stored above and refreshes tab 0.
            if(it){
                ToastUtil.showShort(getString(R.string.app_vip_got))
                mViewModel.getUserInfo()
                vipGiveDialog.dialog.dismiss()
                fragments[0].refreshData()
            }
        }
    }

    private val onClickListener: View.OnClickListener = View.OnClickListener {
        // The position of the clicked child inside llBottom. The same number selects the page and
        // the fragment.
        val index: Int = mBinding.llBottom.indexOfChild(it)
        // On a reselect nothing is switched. Tab 1 posts AppointRefreshEvent with the current
        // tabIndex of the activity-scoped AppointmentVM, tabs 0 and 2 call refreshData, and tab 3
        // does nothing.
        if (lastIndex == index) {
            if (index == 1) {
                val appointViewModel =
                    ViewModelProvider(this, ViewModelFactory()).get(AppointmentVM::class.java)
                EventBus.getDefault().post(AppointRefreshEvent(appointViewModel.tabIndex))
            } else if (index == 2 || index == 0) {
                if (fragments.size > index) {
                    fragments[index].refreshData()
                }
            }
            return@OnClickListener
        }
        changeFragment(index)
    }

    /**
     * Order matters. viewModel.postEvent receives the new index and the previous lastIndex, so
     * lastIndex must be updated only afterwards. Assigning it earlier would pass two equal values.
     */
    fun changeFragment(index: Int) {
        changeUi(index)
        mBinding.viewPager.setCurrentItem(index, false)//取消动画
        viewModel.postEvent(index, lastIndex)
        lastIndex = index
    }

    /**
     * 改变底部导航按钮样式
     *
     * @param index
     */
    private fun changeUi(index: Int) {
        // The do-while runs its body at least once, so the childCount check keeps it from calling
        // getChildAt(0) on an empty bar.
        val childCount = mBinding.llBottom.childCount
        if (childCount > 0) {
            var i = 0
            do {
                if (i == index) {
                    setSelected(mBinding.llBottom.getChildAt(i), true)
                } else {
                    setSelected(mBinding.llBottom.getChildAt(i), false)
                }
            } while (++i < childCount)
        }
    }

    /**
     * Every bottom-bar child is cast to LinearLayout. Any other view type there throws
     * ClassCastException.
     */
    private fun setNavigatorListener() {
        val childCount = mBinding.llBottom.childCount
        if (childCount > 0) {
            var i = 0
            do {
                (mBinding.llBottom.getChildAt(i) as LinearLayout).setOnClickListener(onClickListener)
            } while (++i < childCount)
        }
    }

    /**
     * Recurses through the whole subtree so that every nested icon and label gets the same
     * selected state as the tab container. Selector drawables or colors on any descendant then
     * switch together.
     */
    private fun setSelected(item: View, b: Boolean) {
        item.isSelected = b
        if (item is ViewGroup) {
            val childCount = item.childCount
            if (childCount > 0) {
                var i = 0
                do {
                    val child = item.getChildAt(i)
                    setSelected(child, b)
                } while (++i < childCount)
            }
        }
    }

    /**
     * Forwards the push client id from the event to HomeVM for binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushBind(message: PushBindMessageEvent) {
        //绑定推送id
        viewModel.pushBind(message.cid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayNotifi(message: NotifiMessageEvent) {
        Log.i("countHome", "${viewBinding.viewPager.currentItem}---${message.num}")
        // The dot is updated only when the message page is not showing. Examples: num 0 with a
        // greeting or star flag set gives -1 and the dot shows; num 0 with neither flag gives 0
        // and the dot hides; num 5 passes 5.
        if (viewBinding.viewPager.currentItem != 2) {
            val messageFragment = fragments[2] as MessageFragment
            displayTabPromptDot(
                if (message.num == 0 && (messageFragment.hasGreetingMSg || messageFragment.hasStarTag)) {
                    -1
                } else {
                    message.num
                }, 2
            )
        }
    }

    /**
     * A num of 0 hides the badge. Any other value, including -1, binds it with setBadgeNumber(-1),
     * so the number passed in only decides show or hide.
     */
    fun displayTabPromptDot(num: Int, positon: Int) {
        val parentLayout: LinearLayout
        // A new badge is created only when none exists or it has no target yet. The target is then
        // the first child of the tab at positon. Later calls reuse the bound target and ignore
        // positon.
        if (this.mBadgeView == null || this.mBadgeView!!.targetView == null) {
            this.mBadgeView = QBadgeView(this)
            val tabLayout = mBinding.llBottom.getChildAt(positon) as LinearLayout
            val icon = tabLayout.getChildAt(0) as LinearLayout
            parentLayout = icon
        } else {
            parentLayout = this.mBadgeView!!.targetView as LinearLayout
        }
        //设置展示多少消息
        if (num == 0) {
            //不显示
            mBadgeView!!.hide(false);
        } else {
            // Posted to run after layout, so the widths are measured. Example: parent 120px, icon
            // 60px and 3dp = 9px at density 3 give x = 9 and y = (120 - 60) / 2 - 9 = 21, which
            // places the badge near the icon's top-end corner.
            parentLayout.post {
                val icon = parentLayout.getChildAt(0)
                val x = DisplayUtil.dp2px(this, 3)
                val y = (parentLayout.width - icon.width) / 2 - x
                mBadgeView!!.bindTarget(parentLayout)
                    .setBadgeNumber(-1)
                    .setGravityOffset(y, x, false)
                    .setBadgeGravity(Gravity.TOP or Gravity.END)
            }
        }
    }

    /**
     * Every fragment in the list receives every result, whichever of them started the request, so
     * each must filter by requestCode itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Pressing back twice exits. The first press sets isExit and schedules message 0 in 2000 ms to
     * clear it. A second press within that time exits IM and then the app. Returning true consumes
     * back, so the default finish never runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true
                ToastUtils.show(R.string.app_exit_tip)
                mHandler.sendEmptyMessageDelayed(0, 2000)//2秒以后修改isexit为false，吐司消失
            } else {
                ImManager.exitIm()
                AppManager.getAppManager().exitApp(this)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Created during construction on the main thread, so it uses the main looper. The !! throws if
     * the constructing thread had no looper.
     */
    private val mHandler = object : Handler(Looper.myLooper()!!) {
        //在主线程中
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            isExit = false //还原点击状态
        }
    }

    /**
     * Pending isExit resets are dropped before the activity goes away, and every open invitation
     * dialog is dismissed before super.onDestroy.
     */
    override fun onDestroy() {
        CustomBuriedPoint.event("App_Closed")
        mHandler.removeCallbacksAndMessages(null)
        //取消请求app更新
        App.requestUpdate = false
        closeDialog()
        super.onDestroy()
    }

    /**
     * The activity-scoped NotifiVM supplies the count. If unreadNum has not loaded yet, a
     * DisplayNotStartMessageEvent(null) is posted instead of drawing a dot. Examples: "unread"
     * missing or 0 gives -1 if a greeting or star flag is set, otherwise 0; an "unread" of 3 gives
     * 3.
     */
    private fun checkMessage() {
        val notifiVM = ViewModelProvider(this, ViewModelFactory()).get(NotifiVM::class.java)
        if (notifiVM.unreadNum.value == null) {
            EventBus.getDefault().post(DisplayNotStartMessageEvent(null))
        } else {
            val messageFragment = fragments[2] as MessageFragment
            val i = if (notifiVM.unreadNum.value!!["unread"] == null ||
                notifiVM.unreadNum.value!!["unread"]?.toInt() == 0
            ) {
                if (messageFragment.hasGreetingMSg || messageFragment.hasStarTag) {
                    -1
                } else {
                    0
                }
            } else {
                notifiVM.unreadNum.value!!["unread"]?.toInt()!!
            }
            displayTabPromptDot(
                i,
                2
            )
        }
    }

    /**
     * Set only by a launch extra of type "21". newInvitation clears it before its single server
     * check, so at most one offline subType-0 invitation is re-checked per launch.
     */
    var checkCall = false
    /**
     * Initializes the push SDK on every creation of this activity. The logger is attached only
     * when App reports a debug build.
     */
    private fun initPush() {
        //初始化个推
        PushManager.getInstance().initialize(this)

        //是否为debug
        if (App.instance.isApkInDebug()) {
            //初始化sdk方法之后启动日志，可以抓取初始化日志
            PushManager.getInstance().setDebugLogger(this) { s -> Log.i("PUSH_LOG", s) }
        }
    }

    /**
     * Holds the most recent call-back payload. The callResult observer in initData reads it to
     * build the InvitationWaitActivity extras, and it is never cleared.
     */
    var appointData: AppointUserInfoData? = null

    //赠送vip管理器
    lateinit var vipGiveDialog: VipGiveManDialog

    /**
     * Parses the ext JSON into AppointUserInfoData and adds the icon and oppoUserId from the
     * message object. It then shows a dialog with the avatar, price, age, region, sex icon, credit
     * and a horizontal skill list. The call button sends an invitation whose result arrives in
     * callResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callBack(message: CallBackMessageEvent) {
        val appointUserInfoData =
            GsonUtils.fromJson(message.msg.data.ext, AppointUserInfoData::class.java)
        appointData = appointUserInfoData
        AudioUtil.playSound(R.raw.time_out, false, null)
        appointUserInfoData.headimg = message.msg.data.obj.icon
        appointUserInfoData.oppoUserId = message.msg.data.obj.oppoUserId
        //获得弹窗视图
        val inflate = DialogCallBinding.inflate(layoutInflater)
        ImageLoaderUtil.loadCircle(this, message.msg.data.obj.icon, inflate.headImg)
        inflate.nickName.text = appointUserInfoData.name
        // The price suffix depends on LoginHelper.isWoman: one unit string for women, the gold
        // unit string otherwise.
        inflate.tvPrice.text = appointUserInfoData.price.toString() + (if (LoginHelper.isWoman()) {
            resources.getString(R.string.app_setting_price)
        } else {
            resources.getString(R.string.app_setting_price_gold)
        })
        inflate.ageLocation.text = appointUserInfoData.age.toString() +
                resources.getString(R.string.app_user_age) +
                appointUserInfoData.region
        // Sex "1" shows the man icon; any other value, including null, shows the woman icon.
        inflate.sex.setImageResource(if (appointUserInfoData.sex == "1") R.drawable.ic_man else R.drawable.ic_women)
        inflate.tvCredit.text = appointUserInfoData.credit
        //技能列表
        inflate.skillRec.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val skillAdapter = SkillAdapter(
            R.layout.item_tiktok_skill_layout,
            appointUserInfoData.skillsList
        )
        skillAdapter.showColor(true)
        inflate.skillRec.adapter = skillAdapter
        //获得弹窗
        val dialog = DialogUtils.showNormalDialog(inflate.root, 0, false)
        inflate.call.setOnClickListener {
            if (dialog != null) {
                dialog.dismiss()
            }
            // While the floating video window is showing, a busy notice is shown and no invitation
            // is sent.
            if(FloatingWindowHelper.newInstance().isShowFloatingView){
                //正在视频
                FloatingWindowHelper.newInstance().showBusy(mContext)
                return@setOnClickListener
            }
            viewModel.sendInvitMsg(message.msg.data.obj.oppoUserId, appointUserInfoData.appointId)
        }
        inflate.cancel.setOnClickListener {
            if (dialog != null) {
                dialog.dismiss()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newInvitation(invitationEvent: NewInvitationEvent) {
        // An offline subType-0 invitation is re-checked only after a type "21" launch. If the
        // server says the caller is still inviting, offline is cleared and the method runs again
        // through the normal path. Errors and false results drop the invitation.
        if (invitationEvent.offline && invitationEvent.msg.data.subType == 0 && checkCall) {
            //确认对方是否仍在呼叫
            checkCall = false
            viewModel.checkInviting(invitationEvent.msg.data.obj.id,
                object : OnResponseListener<Boolean> {
                    override fun onSuccess(online: Boolean) {
                        if (online) {
                            invitationEvent.offline = false
                            newInvitation(invitationEvent)
                        }
                    }

                    override fun onError(e: AppException?) {
                    }
                })
            return
        }
        // Every other offline invitation is ignored.
        if (invitationEvent.offline) {
            return
        }
        // The ext payload carries the caller's nickname, which is the key used below to find,
        // deduplicate and remove dialogs.
        val invitationEvent1 =
            GsonUtils.fromJson(invitationEvent.msg.data.ext, InvitationEvent::class.java)
        val currentActivity = AppManager.getAppManager().currentActivity()
        // Invitations are dropped on the matching and call screens, or while the floating window
        // shows an active call. Any invitation that passes this check closes the floating window,
        // whatever its subType.
        if (currentActivity is MatchingActivity || currentActivity is CallProfitableUserActivity || currentActivity is CallPayerActivity
            || FloatingWindowHelper.newInstance().isShowFloatingView && FloatingWindowHelper.newInstance().isCalling
        ) {
            //如果是匹配和呼叫界面不展示邀请
            return
        }
        //关闭浮窗
        FloatingWindowHelper.newInstance().destroy()
        //收到呼叫邀请
        if (invitationEvent.msg.data.subType == 0 || invitationEvent.msg.data.subType == 5) {
            // Applies to subTypes 0 and 5. A loaded notice status that refuses receiving drops the
            // invitation; a null status allows it.
            if (LoginHelper.noticeStatus != null) {
                val noticeStatus = LoginHelper.noticeStatus
                if (!noticeStatus!!.receiveStatus()) {
                    //拒绝接收
                    return
                }
            }
            if (currentActivity is InvitationWaitActivity || currentActivity is MatchingActivity) {
                return
            }

            if (FloatingWindowHelper.newInstance().isShowFloatingView) {
                return
            }
            // In the background a system notification is posted that reopens HomeActivity, and the
            // dialog is still built below.
            if (App.isBackground) {
                NotificationUtil.send(
                    resources.getString(R.string.app_name),
                    resources.getString(R.string.app_call_notifaction, invitationEvent1.nickname),
                    mContext,
                    Intent(mContext, HomeActivity::class.java)
                )
            }
            //邀请者弹窗通知接收
            if (LoginHelper.noticeStatus == null || LoginHelper.noticeStatus!!.noticeInvitationSound()) {
                //允许响铃
                if (callDialog.size == 0) {
                    AudioUtil.playSound(R.raw.call_incoming, true, null)
                }
            }

            //循环匹配邀请人
            for (callInviteDialog in callDialog) {
                // Matching is by nickname. The ringtone above starts only when the list is empty,
                // so a duplicate never restarts it.
                if (invitationEvent1.nickname == callInviteDialog.invitationEvent?.nickname) {
                    //已显示
                    return
                }
            }
            //用户展示邀请
            if (invitationEvent.msg.data.subType == 5) {
                //保存展示的用户id
                viewModel.addUserMappMsg()
            }
            // Copies the sender id and system flag from the message object into the parsed event
            // before the dialog is built from it.
            invitationEvent1.uid = invitationEvent.msg.data.obj.id
            invitationEvent1.system = invitationEvent.msg.data.obj.isSystem
            //加入正在匹配
            val callDialog = CallInviteDialog(layoutInflater)
            // The built dialog joins callDialog, so closeDialog and the subType-3 branch can reach
            // it.
            val build = callDialog.build(invitationEvent1, viewModel)
            this.callDialog.add(build)
            build.setCallInviteListener1(object : CallInviteDialog.CallInviteListener {
                override fun onRefuse() {
                }

                // Accepting closes every invitation dialog, not just this one.
                override fun onAccept() {
                    closeDialog()
                }
            })
            // Removes the entry whose nickname matches once its dialog closes. When none remain,
            // the raw audio player is released. The loop breaks right after remove, so the
            // iterator is never advanced after the list changes.
            build.dialog?.setOnDismissListener {
                for (callInviteDialog in this.callDialog) {
                    if (invitationEvent1.nickname == callInviteDialog.invitationEvent?.nickname) {
                        //移除已关闭的弹窗
                        callInviteDialog.dismiss()
                        this.callDialog.remove(callInviteDialog)
                        break
                    }
                }
                if (this.callDialog.size == 0) {
                    AudioUtil.releaseRawPlayer()
                }
            }
            return
        }
        // SubType 3 is also filtered by receiveStatus. It shows a toast whenever any dialog is
        // open, then closes only the dialog with this nickname.
        if (invitationEvent.msg.data.subType == 3) {
            if (LoginHelper.noticeStatus != null) {
                val noticeStatus = LoginHelper.noticeStatus
                if (!noticeStatus!!.receiveStatus()) {
                    return
                }
            }
            if (callDialog.size != 0) {
                //提示对方已挂断
                ToastUtil.showShort(getString(R.string.app_call_oppo_hangup))
            }
            for (callInviteDialog in callDialog) {
                if (invitationEvent1.nickname == callInviteDialog.invitationEvent?.nickname) {
                    //取消弹窗
                    callInviteDialog.dismiss()
                    callDialog.remove(callInviteDialog)
                    break
                }
            }
            return
        }
        // SubType 2 shows a refusal toast unless a call screen is in front or the sender's
        // isSystem is "1".
        if (invitationEvent.msg.data.subType == 2) {
            if (AppManager.getAppManager()
                    .currentActivity() is CallProfitableUserActivity || AppManager.getAppManager()
                    .currentActivity() is CallPayerActivity || invitationEvent.msg.data.obj.isSystem == "1"
            ) {
                return
            }
            //邀对象拒绝响应
            ToastUtil.showShort(getString(R.string.app_call_oppo_refuse))
        }
    }

    /**
     * Invitation dialogs currently on screen, one per nickname. They are added in newInvitation
     * and removed by the dismiss listener, subType 3 or closeDialog.
     */
    var callDialog: ArrayList<CallInviteDialog> = ArrayList()


    /**
     * A match event closes all pending invitation dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun matchMessage(messageEvent: MatchMessageEvent) {
        closeDialog()
    }

    /**
     * Dismisses each dialog and then clears the list, so later invitations start the ringtone
     * again.
     */
    private fun closeDialog() {
        for (callInviteDialog in callDialog) {
            callInviteDialog.dismiss()
        }
        callDialog.clear()
    }

    /**
     * The launch intent is routed first. The splash view is skipped only when the extra isLogin is
     * true; a missing extra shows it.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        initAction(intent)
        //非登录进入时展示开屏页
        if(!intent.getBooleanExtra("isLogin", false)){
            SplashView.showSplashView(this, 5, null, object : SplashView.OnSplashViewActionListener {
                override fun onSplashImageClick(actionUrl: String?) {
                }

                override fun onSplashViewDismiss(initiativeDismiss: Boolean) {
                }
            })
        }
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    override fun showStatusBar(): Boolean {
        return false
    }

    /**
     * Re-routes new extras while this instance is reused. It does not call setIntent, so the
     * intent property keeps the original launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initAction(intent)
    }

    /**
     * Dispatches on the string extra "type"; a missing or empty type does nothing. Tab switches
     * are posted to the ViewPager's queue so they run after the current setup pass. Examples: "11"
     * goes to tab 1, "16" to tab 2, "23" to tab 3, "100" with index 2 to tab 2, and a missing
     * index goes to 0.
     */
    private fun initAction(intent: Intent?) {
        if (null != intent && null != intent.extras) {
            //对点击消息做处理
            val string = intent.getStringExtra("type")
            if (TextUtils.isEmpty(string)) return
            if (string == "11") {
                viewBinding.viewPager.post { changeFragment(1) }//约会页面
            } else if (string == "12") {
                // Opens StarTagActivity only for VIP users; otherwise this type does nothing.
                if (LoginHelper.isVip) {
                    startActivity(Intent(this, StarTagActivity::class.java))
                }
            } else if (string == "13" || string == "14" || string == "15") {
                viewBinding.viewPager.post { changeFragment(3) }//我的页面
            } else if (string == "16") {
                viewBinding.viewPager.post { changeFragment(2) }//消息页面
            } else if (string == "21") {//接收呼叫
                // Does not navigate. It only arms the one-time recheck in newInvitation.
                checkCall = true
            } else if (string == "17" || string == "18" || string == "19" || string == "20") {

            } else if (string == "22") {
                viewBinding.viewPager.post { changeFragment(2) }//消息页面

                // The event is posted sticky, so a subscriber that registers later still receives
                // it.
                EventBus.getDefault().postSticky(ReFreshGreetingMessageEvent(""))
            } else if (string == "23" || string == "24") {
                viewBinding.viewPager.post { changeFragment(3) }//我的页面
            } else if (string == "25") {
                viewBinding.viewPager.post { changeFragment(2) }//消息页面

                EventBus.getDefault().postSticky(ReFreshStarMessageEvent(""))
            } else if (string == "100") {//跳转指定页面
                val index = intent.getIntExtra("index", 0)
                viewBinding.viewPager.post { changeFragment(index) }
            }
        }
    }

    /**
     * Agreements are fetched when either the agreement data or the global config is empty.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //获得服务协议数据
        if (Constant.agreements.isEmpty() || Constant.appGlobConfig.isEmpty()) {
            mViewModel.getAgreement()
        }
        // Both flags record whether each permission was already granted before the request. Below
        // API 23 they stay true, so the first-grant event never fires there.
        var flag = true
        var flag2 = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            flag2 = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    //允许获取经纬度
                    var location = GPSUtils.getInstance(mContext).location
                    // Only the first location is used. An empty or null list skips the location
                    // upload.
                    if (null != location && location.size > 0) {
                        viewModel.locationUpdates(location[0].longitude, location[0].latitude)
                        // The event is sent only when at least one permission was missing before
                        // this request, so an earlier grant does not repeat it. A locality that
                        // ends with the app_city string loses its last character before being
                        // sent.
                        if (!flag || !flag2) {
                            //首次授权定位时上报埋点
                            var city = location.get(0).locality ?: ""
                            if (city.endsWith(getString(R.string.app_city))) {
                                city = city.substring(0, city.length - 1)
                            }
                            CustomBuriedPoint.event(
                                "User_AgreeLocationAuth",
                                mapOf("province" to (location.get(0).adminArea ?: ""), "city" to city)
                            )
                        }
                    }
                }
            }
        //判断app更新
        viewModel.updateResult.observe(this) {
            // The update dialog appears only when downloadUrl is non-empty and newest is not 1.
            if (!TextUtils.isEmpty(it.downloadUrl)) {
                if (it.newest != 1) {
                    //非最新版本时提示更新
                    showUpdate(it)
                }
            }
        }
        // VIP status is queried here. Its result drives the vipShowStatus observer registered in
        // initListener.
        viewModel.queryVipStatus()

        viewModel.clientAutoOrder()

        // The emitted string is used as the chat id. Nothing happens until a call-back has set
        // appointData, and the extras are always sent with chatType "5" and an empty appointType.
        viewModel.callResult.observe(this) { s: String? ->
            val data = appointData
            if (s == null || data == null) {
                return@observe
            }
            //发送消息返回
            val dataMap = HashMap<String, Any?>()
            dataMap["username"] = data.name
            dataMap["headImg"] = data.headimg
            dataMap["userId"] = data.oppoUserId
            dataMap["vip"] = data.epithet
            dataMap["appointId"] = data.appointId
            dataMap["appointType"] = ""
            dataMap["chatType"] = "5"
            dataMap["chatId"] = s
            startActivity(
                Intent(
                    mContext,
                    InvitationWaitActivity::class.java
                ).putExtra("data", dataMap)
            )
        }

        //初始化礼物面板
        mViewModel.giftPanel(mContext)
        //获取开屏图
        mViewModel.openingPage(this)

    }

    /**
     * The notice status is queried again on every resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.queryNoticeStatus()
    }
}
