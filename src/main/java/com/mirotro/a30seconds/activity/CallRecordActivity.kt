/*
 * Shows a paged list of call records with pull-to-refresh and load-more, and lets each row delete
 * its record or start a new call. The activity sends requests to CallRecordVM and reacts to its
 * LiveData. callRecordData fills the adapter, delResult reloads from the start, and callResult
 * opens InvitationWaitActivity for the row remembered in currentCallIndex. loadData sets isRefresh
 * before each request, so the list observer knows whether to end the refresh or the load-more
 * animation. mAdapter is lateinit, so initWidget must run before initListener and before the first
 * list update arrives.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.CallRecordAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.FragmentNotifiFinishedBinding
import com.mirotro.a30seconds.utils.InvitationWindowHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.vm.CallRecordVM

import java.io.Serializable

class CallRecordActivity :
    BaseActivity<CallRecordVM, FragmentNotifiFinishedBinding>() {

    private lateinit var mAdapter: CallRecordAdapter
    /**
     * True when the latest request reloaded from cursor 0, and false when it continued from
     * lastId.
     */
    var isRefresh: Boolean = true
    /**
     * Position of the row whose call button was last tapped. It is read later by the callResult
     * observer to pick the callee.
     */
    var currentCallIndex = 0
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.binding = viewBinding
        loadData(true)
        viewModel.callRecordData.observe(this) {
            if (isRefresh) {
                viewBinding?.refreshLayout?.finishRefresh()
            } else {
                viewBinding?.refreshLayout?.finishLoadMore()
            }
            // Reads the LiveData's current value, which is the same object the observer received
            // as it.
            mAdapter.setList(viewModel.callRecordData.value!!.list)
            // The empty view is set only when the returned page has no rows.
            if (it.list.isEmpty()) {
                mAdapter.setEmptyView(R.layout.view_empty)
            }
        }
        viewModel.delResult.observe(this) {
            if (it) {
                // After a successful delete the list is reloaded from cursor 0, so the removed row
                // no longer appears.
                loadData(true)
            }
        }
        viewModel.callResult.observe(this) {
            if (it != null) {
                val item = mAdapter.data[currentCallIndex]
                // Builds the extras for InvitationWaitActivity from the stored row. The appoint
                // fields are left as empty strings and chatType is fixed at "3".
                val map = hashMapOf<String, Any?>()
                map["username"] = item.nickName
                map["headImg"] = item.headimg
                map["userId"] = item.oppoUserId
                map["vip"] = item.epithet
                map["appointId"] = ""
                map["appointType"] = ""
                map["chatType"] = "3"
                // The HashMap is passed as Serializable under the key "data", which works because
                // HashMap implements Serializable.
                this.startActivity(Intent(this,InvitationWaitActivity::class.java).putExtra("data",map as Serializable))
            }
        }
    }
    /**
     * Refresh starts from cursor 0, while load-more passes the lastId of the previous response.
     * Load-more therefore needs callRecordData to already hold a value, or the !! throws.
     */
    private fun loadData(isRefresh: Boolean) {
        this.isRefresh = isRefresh
        if (isRefresh) {
            viewModel.callRecordList(0)
        } else {
            viewModel.callRecordList(viewModel.callRecordData.value!!.lastId)
        }

    }
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        viewBinding?.ntb?.setTitleText("通话记录")
        mAdapter = CallRecordAdapter(arrayListOf())
        viewBinding!!.rvNotifi.adapter = mAdapter
        viewBinding!!.rvNotifi.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        viewBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // More pages are requested only when hasMore equals 1. Otherwise the load-more
                // animation is ended here and a no-more-records toast is shown.
                if (viewModel.callRecordData.value?.hasMore == 1) {
                    loadData(false)
                }else{
                    refreshLayout.finishLoadMore()
                    ToastUtil.showShort("没有更多记录了")
                }
            }

        })
        mAdapter.addChildClickViewIds(R.id.tv_del, R.id.call)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_del -> {
                    viewModel.delRecord(mAdapter.data[position].id)
                }

                R.id.call -> {
                    // A call is started only while the floating invitation view is not showing;
                    // otherwise a toast asks the user to retry later.
                    if(!InvitationWindowHelper.newInstance().isShowFloatingView){
                        // The position is stored before the request so the callResult observer can
                        // find the row.
                        currentCallIndex = position
                        viewModel.sendInvitMsg(mAdapter.data[position].oppoUserId)
                    }else{
                        ToastUtil.showShort("正在通话中，请稍后再试")
                    }

                }
            }
        }
    }
}
