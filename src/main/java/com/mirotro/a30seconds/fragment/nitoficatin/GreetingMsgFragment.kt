/*
 * Shows a paged list of greeting messages and lets the user open a sender's profile, delete an
 * entry, accept a greeting or call a sender from a row. Loading goes through NotifiVM: loadData
 * records whether the request is a refresh and asks for the list, and the greetingList observer
 * fills the adapter. Row clicks store the row position in currentCallIndex before asking the view
 * model to accept or call. The receiveResult and callResult observers read that same index back,
 * so it must still point at the clicked row when a result arrives.
 */
package com.mirotro.a30seconds.fragment.nitoficatin

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.InvitationWaitActivity
import com.mirotro.a30seconds.activity.PersonalPageActivity
import com.mirotro.a30seconds.adapter.GreetingListAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.NotifiMessageEvent
import com.mirotro.a30seconds.databinding.FragmentOfficialMessageLayoutBinding
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.view.gift.GiftModel
import com.mirotro.a30seconds.vm.NotifiVM
import org.greenrobot.eventbus.EventBus

/**
 * 打招呼
 */
class GreetingMsgFragment : BaseFragment<NotifiVM, FragmentOfficialMessageLayoutBinding>() {

    /**
     * 是否刷新（或者是加载更多）
     */
    var isReFresh = true
    private var mAdapter: GreetingListAdapter? = null
    var page = 1
    /**
     * Adapter position of the row whose accept or call request is in flight; written by the child
     * click handler and read by callAction and the result observers.
     */
    var currentCallIndex = 0

    override fun refreshData() {
        // Runs the reload from the refresh layout's message queue rather than at once; if the
        // binding is null nothing is loaded.
        mBinding?.refreshLayout?.post {
            loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(NotifiMessageEvent(0, 1))
    }

    override fun initData() {
        super.initData()
        // The first load starts before the observers are registered; LiveData hands its latest
        // value to an observer when it is added, so an early result is still shown.
        loadData(true)
        viewModel.greetingList.observe(this, Observer { data ->
            mAdapter?.setList(data.list)
            // An empty result shows the empty layout; otherwise only a refresh scrolls back to the
            // top, so load-more keeps the user's position.
            if (data == null || data.list.size == 0) {
                mAdapter?.setEmptyView(R.layout.view_empty)
            } else {
                if (isReFresh) {
                    viewBinding.rvNotifi.scrollToPosition(0)
                }
            }
        })
        viewModel.receiveResult.observe(this) {
            // Marks the accepted row as received by setting receive to "1", then redraws just that
            // row.
            mAdapter!!.data[currentCallIndex].receive = "1"
            mAdapter?.notifyItemChanged(currentCallIndex)
            // 对方是主播或自己是主播时，发起呼叫
            if (mAdapter!!.data[currentCallIndex].isAnchor == 1 || LoginHelper.isAnchor()) {
                callAction()
            }
        }
        viewModel.callResult.observe(this) {
            it?.let {
                // Extras for the waiting screen come from the row at currentCallIndex, with chatId
                // taken from the call result and chatType fixed at "3".
                val map = HashMap<String, Any>()
                val data = mAdapter!!.data[currentCallIndex]
                map["username"] = data.nickName
                map["headImg"] = data.headimg // 对方头像
                map["userId"] = data.userId // 对方的用户ID，不是ChatId
                map["vip"] = data.epithet // 对方的称号
                map["appointId"] = ""
                map["appointType"] = ""
                map["chatType"] = "3"
                map["chatId"] = it
                map["chatId"] = it
                // Only when the current user is a woman is the row's gift packed into a GiftModel
                // and attached as a JSON string under giftModel.
                if (LoginHelper.isWoman()) {
                    //礼物消息展示
                    val giftModel = GiftModel(
                        data.giftId,
                        data.giftType.toInt(),
                        data.getName(),
                        data.getImgUrl(),
                        data.getPrice(),
                        data.getSound(),
                        data.getDynamicEffect(),
                        data.giftNum.toInt(),
                        data.userId,
                        data.nickName,
                        data.headimg
                    )
                    val jsonGiftModel = GsonUtils.toJson(giftModel)
                    map["giftModel"] = jsonGiftModel
                }
                // HashMap is Serializable, so the whole map travels as one extra under the key
                // "data".
                startActivity(Intent(requireContext(), InvitationWaitActivity::class.java).putExtra("data", map));
            }
        }
        viewModel.topOrDelResult.observe(this) {
            // A true result from a top or delete request reloads the first page.
            if (it) {
                loadData(true)
            }
        }

    }

    private fun callAction() {
        // While the floating window is showing, the helper's busy notice is shown and no
        // invitation is sent. Otherwise an invitation goes to the row's userId and a trigger event
        // is logged, "Call_ManTrigger" for men and "Call_WomanTrigger" for everyone else.
        if (FloatingWindowHelper.newInstance().isShowFloatingView) {
            FloatingWindowHelper.newInstance().showBusy(requireContext())
        } else { // 可以呼叫
            viewModel.sendInvitMsg(mAdapter!!.data[currentCallIndex].userId)
            // 记录呼叫触发的数据
            if (LoginHelper.isMan()) {
                CustomBuriedPoint.event("Call_ManTrigger", mapOf(Pair("type", 1)))
            } else {
                CustomBuriedPoint.event("Call_WomanTrigger", mapOf(Pair("type", 1)))
            }
        }
    }

    /**
     * 加载数据 true 刷新，false 加载更多
     */
    private fun loadData(isRefresh: Boolean) {
        // Stored before the request so the greetingList observer can tell a refresh from a
        // load-more when data arrives.
        isReFresh = isRefresh
        viewModel.meetingList(isRefresh)
    }

    override fun initWidget() {
        // 绑定ViewModel和ViewBinding
        viewModel.bindng = viewBinding
        // initListener and the observers dereference mAdapter with !!, so it has to be created
        // before they run.
        mAdapter = GreetingListAdapter(ArrayList())
        viewBinding.rvNotifi.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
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
        // Only these four child views raise the child click callback below.
        mAdapter!!.addChildClickViewIds(R.id.tv_menu, R.id.get_greeting, R.id.call_btn, R.id.iv_avatar)
        mAdapter!!.setOnItemChildClickListener { _, view, position ->
            val data = mAdapter!!.data[position]
            when (view.id) {
                R.id.iv_avatar -> {
                    PersonalPageActivity.goPersonalPage(requireContext(), data.userId)
                }
                R.id.tv_menu -> {
                    // Deletion happens only when the menu label contains 删; any other label does
                    // nothing here.
                    if ((view as TextView).text.contains("删")) {
                        viewModel.delAppointRecord(data.id)
                    }
                }
                R.id.get_greeting -> {
                    // Saved before the request so the receiveResult observer updates and calls
                    // this same row.
                    currentCallIndex = position
                    viewModel.receiveMeeting(data.id)
                }
                R.id.call_btn -> {
                    currentCallIndex = position
                    callAction()
                }
            }
        }
    }

    override fun isActivityOwner(): Boolean {
        // Answers the base class's isActivityOwner check with false.
        return false
    }

}
