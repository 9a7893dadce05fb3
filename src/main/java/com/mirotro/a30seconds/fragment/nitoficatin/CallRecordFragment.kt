/*
 * Shows the user's call records in a vertically paged list, with a horizontal strip of collect
 * records above it, all fed by CallRecordVM's LiveData. initWidget builds both adapters and
 * initListener wires paging and row buttons. initData then loads the first page and observes the
 * results. Paging starts from 0 on refresh and continues from the previous response's lastId on
 * load-more. Tapping chat remembers the row and sends an invite; when a chat id comes back, the
 * fragment opens the waiting screen with that row's details.
 */
package com.mirotro.a30seconds.fragment.nitoficatin

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.CollectActivity
import com.mirotro.a30seconds.activity.HomeActivity
import com.mirotro.a30seconds.activity.InvitationWaitActivity
import com.mirotro.a30seconds.activity.PersonalPageActivity
import com.mirotro.a30seconds.adapter.CallRecordAdapter
import com.mirotro.a30seconds.adapter.CollectRecordAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.CallRecord
import com.mirotro.a30seconds.databinding.FragmentNotifiFinishedBinding
import com.mirotro.a30seconds.databinding.ViewEmptyCallRecordBinding
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.view.gift.GiftPanel
import com.mirotro.a30seconds.vm.CallRecordVM
import java.io.Serializable

/**
 * 用户与第三用户通话记录
 */
class CallRecordFragment : BaseFragment<CallRecordVM, FragmentNotifiFinishedBinding>() {

    private lateinit var mAdapter: CallRecordAdapter
    var isRefresh = true
    /**
     * Index into mAdapter.data of the row last acted on; the callResult observer reads the record
     * at this index.
     */
    var currentCallIndex = 0
    private lateinit var collectRecordAdapter: CollectRecordAdapter

    override fun initData() {
        super.initData()
        viewModel.binding = viewBinding
        loadData(true)
        // Each new page replaces the whole adapter list, and both refresh and load-more animations
        // are stopped whichever one triggered the request.
        viewModel.callRecordData.observe(this) {
            viewBinding.refreshLayout.finishRefresh()
            viewBinding.refreshLayout.finishLoadMore()
            if (it.list.isEmpty()) {
                // The empty view is attached here, so it only shows once a response with an empty
                // list arrives.
                mAdapter.setEmptyView(getEmptyView()) // 在Adapter中设置空布局
            }
            val value = viewModel.callRecordData.value!!
            mAdapter.setList(value.list)
        }
        viewModel.collectRecord.observe(this) {
            // When empty, the tip is shown and the adapter is cleared.
            if (it.list.isEmpty()) viewBinding.tvTip.visibility = View.VISIBLE
            else viewBinding.tvTip.visibility = View.GONE
            collectRecordAdapter.setList(it.list)
        }
        // A successful delete reloads from the first page, so the removed row disappears without
        // editing the adapter directly.
        viewModel.delResult.observe(this) {
            if (it) loadData(true)
        }
        // A null chat id opens nothing.
        viewModel.callResult.observe(this) {
            if (it != null) {
                // Uses the row stored when chat_ta was tapped, so currentCallIndex must still
                // point at that row when the result arrives.
                val record = mAdapter.data[currentCallIndex] as CallRecord
                // Only chatType "3" is set; the appoint fields go as empty strings because this
                // call does not come from an appointment.
                val map = hashMapOf(
                    "username" to record.nickName,
                    "headImg" to record.headimg,
                    "userId" to record.oppoUserId,
                    "vip" to record.epithet,
                    "appointId" to "", "appointType" to "", "chatType" to "3",
                    "chatId" to it
                )
                // The map is passed as a Serializable extra under the key "data".
                startActivity(
                    Intent(
                        requireContext(),
                        InvitationWaitActivity::class.java
                    ).putExtra("data", map as Serializable)
                )
            }
        }
    }

    private fun getEmptyView(): View {
        val emptyViewBinding = ViewEmptyCallRecordBinding.inflate(layoutInflater)
        // Looks up the running HomeActivity through AppManager and switches it to fragment 0; the
        // cast assumes that activity is present.
        emptyViewBinding.matchBtn.setOnClickListener {
            val activity =
                AppManager.getAppManager().getActivity(HomeActivity::class.java) as HomeActivity
            activity.changeFragment(0)
        }
        return emptyViewBinding.root
    }

    override fun refreshData() {
        super.refreshData()
        loadData(true)
    }

    /**
     * Refresh requests with cursor 0. Load-more passes the current response's lastId, so
     * callRecordData must already hold a value.
     */
    private fun loadData(refresh: Boolean) {
        isRefresh = refresh
        if (refresh) viewModel.callRecordList(0)
        else viewModel.callRecordList(viewModel.callRecordData.value!!.lastId)
    }

    override fun initWidget() {
        super.initWidget()
        // The title bar is CallRecordActivity's; inside the message tab it stays hidden.
        viewBinding.ntb.visibility = View.GONE
        mAdapter = CallRecordAdapter(arrayListOf())
        viewBinding.rvNotifi.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        viewBinding.calledRec.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        collectRecordAdapter = CollectRecordAdapter(arrayListOf())
        viewBinding.calledRec.adapter = collectRecordAdapter
        viewBinding.rlCalled.setOnClickListener { startActivity(Intent(activity, CollectActivity::class.java)) }
        viewBinding.calledRec.setOnClickListener { startActivity(Intent(activity, CollectActivity::class.java)) }
    }

    override fun initListener() {
        super.initListener()
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Only hasMore == 1 fetches another page. Any other value, or no data yet, just
                // stops the load-more spinner.
                if (viewModel.callRecordData.value?.hasMore == 1) {
                    loadData(false)
                } else {
                    viewBinding.refreshLayout.finishLoadMore()
                }
            }
        })

        // Only these four child views report clicks; each branch below reads the CallRecord at the
        // clicked position.
        mAdapter.addChildClickViewIds(R.id.tv_del, R.id.chat_ta, R.id.iv_avatar, R.id.tv_greeting)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_del -> {
                    // 删除
                    viewModel.delRecord((mAdapter.data[position] as CallRecord).id)
                }
                R.id.iv_avatar -> {
                    currentCallIndex = position
                    PersonalPageActivity.goPersonalPage(requireContext(), (mAdapter.data[position] as CallRecord).oppoUserId)
                }
                R.id.chat_ta -> {
                    // 再次聊天
                    if(FloatingWindowHelper.newInstance().isShowFloatingView){
                        FloatingWindowHelper.newInstance().showBusy(requireContext())
                    }else{
                        currentCallIndex = position
                        viewModel.sendInvitMsg((mAdapter.data[position] as CallRecord).oppoUserId)
                        // Logs a trigger event split by the logged-in user's gender, with type 1
                        // in both cases.
                        if (LoginHelper.isMan()) {
                            CustomBuriedPoint.event("Call_ManTrigger", mapOf("type" to 1))
                        } else {
                            CustomBuriedPoint.event("Call_WomanTrigger", mapOf("type" to 1))
                        }
                    }

                }

                R.id.tv_greeting -> {
                    currentCallIndex = position
                    GiftPanel.showGiftPanel(requireActivity(), userId = (mAdapter.data[position] as CallRecord).oppoUserId)
                }
            }
        }

        collectRecordAdapter.addChildClickViewIds(R.id.iv_head)
        // A tap on a collect record's head image opens that user's personal page.
        collectRecordAdapter.setOnItemChildClickListener { adapter, view, position ->
            PersonalPageActivity.goPersonalPage(requireContext(), collectRecordAdapter.data[position].oppoUserId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Collect records are re-requested on every resume, so the strip updates after returning
        // from CollectActivity or a profile.
        viewModel.getCollectRecord_2()
    }
}
