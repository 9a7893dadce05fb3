/*
 * Lists appointment notifications from NotifiVM, calling appointNotice on first init, on
 * pull-to-refresh, on a ReFreshNotStartMessageEvent, or after a successful top/delete result. The
 * noticeList observer swaps the adapter's data and then either shows an empty view with a publish
 * button or scrolls back to the top. Resuming posts NotifiMessageEvent(0, 0) on the default
 * EventBus. Because registerEventBus returns true, the subscriber method can receive events.
 */
package com.mirotro.a30seconds.fragment.nitoficatin

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.NotifiNotStartedAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.JumpPublishEvent
import com.mirotro.a30seconds.bean.NotifiMessageEvent
import com.mirotro.a30seconds.bean.ReFreshNotStartMessageEvent
import com.mirotro.a30seconds.databinding.FragmentOfficialMessageLayoutBinding
import com.mirotro.a30seconds.databinding.ViewEmptyAppointBinding
import com.mirotro.a30seconds.vm.NotifiVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.QBadgeView

class AppointMsgFragment : BaseFragment<NotifiVM, FragmentOfficialMessageLayoutBinding>() {
    private lateinit var mAdapter: NotifiNotStartedAdapter
    var mBadgeView: QBadgeView? = null
    var page = 1
    override fun refreshData() {
        loadData()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(NotifiMessageEvent(0, 0))
    }

    override fun initData() {
        super.initData()
        loadData()
        viewModel.noticeList.observe(this) {
            mAdapter.setList(it)
            // A null or empty list gets an empty view; otherwise the list jumps to its first item
            // so fresh results start at the top.
            if (it == null || it.size == 0) {
                mAdapter.setEmptyView(getEmptyView())
            } else {
                viewBinding.rvNotifi.scrollToPosition(0)
            }
        }
        viewModel.topOrDelResult.observe(this) {
            // Only a true result reloads; false leaves the list unchanged.
            if (it) {
                loadData()
            }
        }
    }

    private fun getEmptyView(): View {
        val emptyAppointBinding = ViewEmptyAppointBinding.inflate(layoutInflater)
        emptyAppointBinding.publishBtn.setOnClickListener {
            // The button only posts the event; whichever subscriber receives it handles the jump
            // to publishing.
            EventBus.getDefault().post(JumpPublishEvent())
        }
        return emptyAppointBinding.root
    }

    private fun loadData() {
        viewModel.appointNotice()
    }

    /**
     * MAIN thread mode runs the reload on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reFreshNotStartData(messageEvent: ReFreshNotStartMessageEvent) {
        loadData()
    }

    override fun initWidget() {
        // The view model gets the binding before the list is set up.
        viewModel.setBindng(viewBinding)
        mAdapter = NotifiNotStartedAdapter(mutableListOf())
        viewBinding.rvNotifi.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
    }

    override fun initListener() {
        super.initListener()
        // Only pull-down refresh is enabled; there is no paging.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        mAdapter.addChildClickViewIds(R.id.tv_menu)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val notify = mAdapter.data[position]
            when (view.id) {
                R.id.tv_menu -> {
                    val tv = view as TextView
                    // The menu item's label decides the action: only text containing 删 requests
                    // deletion of that record by id, and other labels do nothing here.
                    if (tv.text.contains("删")) {
                        viewModel.delAppointRecord(notify.id)
                    }
                }
            }
        }
    }

    override fun isActivityOwner(): Boolean {
        return false
    }

    override fun registerEventBus(): Boolean {
        return true
    }
}
