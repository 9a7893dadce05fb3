package com.mirotro.a30seconds.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.CallRecordActivity
import com.mirotro.a30seconds.activity.SystemNotificationActivity
import com.mirotro.a30seconds.adapter.NotifiNotStartedAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.DisplayNotStartMessageEvent
import com.mirotro.a30seconds.bean.ImNotifiMessage
import com.mirotro.a30seconds.bean.NotifiData
import com.mirotro.a30seconds.bean.NotifiMessageEvent
import com.mirotro.a30seconds.bean.ReFreshNotStartMessageEvent
import com.mirotro.a30seconds.bean.ReFreshPublishMessageEvent
import com.mirotro.a30seconds.databinding.FragmentNotifiNotstartedBinding
import com.mirotro.a30seconds.im.ImManager
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.NotifiVM

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import q.rorbin.badgeview.QBadgeView

import sdk.xinleim.roomdata.ConversationData

class NotifiNotStartedFragment : BaseFragment<NotifiVM, FragmentNotifiNotstartedBinding>() {

    private lateinit var mAdapter: NotifiNotStartedAdapter
    private var countDownTimer: CountDownTimer? = null

    var mBadgeView: QBadgeView? = null

    var page = 1

    override fun initData() {
        super.initData()

        viewModel.bindng = viewBinding

        loadData(true)

        viewModel.notStartedData.observe(this) {
            if (page == 1)
                viewBinding.refreshLayout.finishRefresh()
            else
                viewBinding.refreshLayout.finishLoadMore()

            val value = viewModel.notStartedData.value!!
            mAdapter.setList(value.list)

            notifiRefresh(DisplayNotStartMessageEvent(null))
        }

        viewModel.cancelResult.observe(this) {
            if (it){
                loadData(true)

                if (LoginHelper.isMan())
                    CustomBuriedPoint.event("App_Male_cancel_Order_Success")
                if (LoginHelper.isWoman())
                    CustomBuriedPoint.event("App_Female_cancel_Order_Success")
            }
        }

        viewModel.refuseResult.observe(this) {
            if (it)
                loadData(true)
        }

        viewModel.agreeResult.observe(this) {
            if (it){
                loadData(true)
                EventBus.getDefault().postSticky(ReFreshPublishMessageEvent(""))
            }
        }

        viewModel.topOrDelResult.observe(this) {
            if (it)
                loadData(true)
        }


    }

    private fun loadData(refresh: Boolean) {
        if (refresh)
            page = 1
        else
            page ++

        viewModel.pubAppointPayer(page, 1)
    }

    override fun onResume() {
        super.onResume()

        EventBus.getDefault().post(NotifiMessageEvent(0))
        if (parentFragment == null)
            startTime()
    }

    override fun onPause() {
        super.onPause()

        countDownTimer?.cancel()
    }

    private fun startTime(){
        val millisInFuture: Long = 24 * 60 * 60 * 1000

        countDownTimer = object : CountDownTimer(millisInFuture, 3 * 60 * 1000) {
            override fun onTick(millisUntilFinished: Long) {
                CustomBuriedPoint.event("App_Notification_Time", mapOf(
                    Pair("seconds", (millisInFuture - millisUntilFinished) / 1000)))
            }

            override fun onFinish() {

            }
        }.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifiRefresh(msg: DisplayNotStartMessageEvent){
        val systemNotifiUnReadNum = getSystemNotifiUnReadNum()
        displaySystemPromptDot(systemNotifiUnReadNum)

        var msgCount = systemNotifiUnReadNum
        if (viewModel.notStartedData.value != null) {
            val value = viewModel.notStartedData.value!!
            msgCount += value.pendingCount.toInt()
        }

        EventBus.getDefault().post(NotifiMessageEvent(msgCount))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reFreshNotStartData(msg: ReFreshNotStartMessageEvent){
        loadData(true)
    }


    /**
     * gets systemnotification unreads num
     */
    private fun getSystemNotifiUnReadNum():Int{
        val conversationData = getSystemConversation() ?:
            return 0.apply { Log.i("count", 0.toString()) }

        Log.i("count", conversationData.unreadCount.toString())
        return  conversationData.unreadCount
    }


    private fun getSystemConversation(): ConversationData? {
        for (item in ImManager.imUtils.interactionConversition) {
            if (TextUtils.isEmpty(item.ext))
                continue
            if (item.ext.contains("\"obj\": []"))
                continue
            if (GsonUtils.fromJson(item.ext, ImNotifiMessage::class.java).type == 2)
                return item
        }
        return null
    }

    fun displaySystemPromptDot(num: Int) {
        val tabView = if (mBadgeView == null || mBadgeView!!.targetView == null) {
            mBadgeView = QBadgeView(context)
            mAdapter.headerLayout!![0].findViewById<ImageFilterView>(R.id.iv_icon)

        } else {
            mBadgeView!!.targetView as ImageFilterView
        }

        if (num == 0) {
            mBadgeView!!.hide(false)
            return
        }

        tabView.post {
            mBadgeView!!.bindTarget(tabView)
                .setBadgeNumber(num)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
        }
    }


    override fun initWidget() {
        mAdapter = NotifiNotStartedAdapter(arrayListOf())
        mAdapter.addHeaderView(getHeaderView())

        val rvNotifi = viewBinding.rvNotifi
        rvNotifi.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvNotifi.adapter = mAdapter
    }

    override fun initListener() {
        super.initListener()

        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })

        viewBinding.record.setOnClickListener {
            startActivity(Intent(requireContext() , CallRecordActivity::class.java))
        }

        mAdapter.addChildClickViewIds(R.id.tv_confirm, R.id.tv_cancel, R.id.tv_refuse, R.id.tv_menu)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val data = mAdapter.data[position] as NotifiData

            when(view.id){
                R.id.tv_confirm -> {
                    viewModel.agreeAppoint(data.id)

                    if (LoginHelper.isMan())
                        CustomBuriedPoint.event("App_Male_Cancel_Order")
                    if (LoginHelper.isWoman())
                        CustomBuriedPoint.event("App_Female_Cancel_Order")

                }

                R.id.tv_cancel -> {
                    viewModel.cancelAppoint(data.id)

                    if (LoginHelper.isMan())
                        CustomBuriedPoint.event("App_Male_Cancel_Order")
                    if (LoginHelper.isWoman())
                        CustomBuriedPoint.event("App_Female_Cancel_Order")
                }
                R.id.tv_refuse -> viewModel.refuseAppoint(data.id)
                R.id.tv_menu -> {
                    val text = (view as TextView).text
                    if (text.contains("顶")){
                        if (data.isTop == "1")
                            viewModel.topOrDelAppointRecord(data.id, 3)
                        else
                            viewModel.topOrDelAppointRecord(data.id, 1)
                    }else if (view.getText().contains("删"))
                        viewModel.topOrDelAppointRecord(data.id, 2)
                }
            }


        }


    }

    private fun getHeaderView(): View {
        val systemNotifiHeadView = layoutInflater.inflate(R.layout.notifi_headview, viewBinding.root as ViewGroup, false)
        systemNotifiHeadView.setOnClickListener {
            val systemConversation = getSystemConversation()
            val cid = if (systemConversation != null) {
                ImManager.imUtils.setHaveReadMessage(systemConversation.senderId)
                systemConversation.senderId
            } else ""

            displaySystemPromptDot(0)

            val bundle = Bundle()
            bundle.putString("cid", cid)
            ActivityUtils.startActivity(bundle, SystemNotificationActivity::class.java)
        }
        return systemNotifiHeadView
    }

    override fun registerEventBus(): Boolean {
        return true
    }

}
