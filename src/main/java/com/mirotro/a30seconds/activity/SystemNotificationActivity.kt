/*
 * Shows a paged list of system notifications in a RecyclerView inside a pull-to-refresh layout.
 * Each page is requested from NotifiVM.messageList with the cursor held in mLastId, where "0"
 * means the first page. The sysMsgList observer uses that cursor to either replace or append rows,
 * then stores the lastId it received. Pull-to-refresh, load-more and an EventBus event of type 2
 * all trigger the same request. Tapping a row that has a jump_uri opens WebViewActivity with it
 * under "url".
 */
package com.mirotro.a30seconds.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.SystemNotificationAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.ContentData
import com.mirotro.a30seconds.bean.DisplayNotStartMessageEvent
import com.mirotro.a30seconds.databinding.FragmentNotifiSystemBinding
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.vm.NotifiVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  @des: 系统通知
 */
class SystemNotificationActivity : BaseActivity<NotifiVM, FragmentNotifiSystemBinding>() {

    private lateinit var mAdapter: SystemNotificationAdapter
    /**
     * Paging cursor passed to messageList; "0" marks the first page, so both reload paths reset it
     * before requesting.
     */
    private var mLastId = "0"

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        mAdapter = SystemNotificationAdapter(ArrayList())
        viewBinding.rvNotification.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.rvNotification.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewBinding.ntb.setTitleText("系统通知")
        viewModel.messageList(mLastId)
        viewModel.sysMsgList.observe(this) {
            if (it.content.isNotEmpty()) {
                if (mLastId == "0") {
                    mBinding.refreshLayout.finishRefresh()
                    mAdapter.setList(it.content)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    if (it.content != null && it.content.isNotEmpty()) {
                        mAdapter.addData(it.content)
                    } else {
                        ToastUtil.showShort("没有更多数据了")
                    }
                }
                // Load-more stays enabled only when a full page of 20 arrives; for example, 20
                // items keeps it on, while 13 items turns it off.
                mBinding.refreshLayout.setEnableLoadMore(it.content.size == 20)
                // Must run after the branch above, which relies on the old cursor value.
                mLastId = it.lastId
            } else {
                // An empty first page clears the list; an empty later page keeps the existing rows
                // and disables further loading.
                if (mLastId == "0") {
                    mBinding.refreshLayout.finishRefresh()
                    mAdapter.setList(it.content)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
                showEmpty()
            }
        }

    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        // Requests the page after the current cursor; the observer appends the result.
        mBinding.refreshLayout.setOnLoadMoreListener {
            viewModel.messageList(mLastId)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            mLastId = "0"
            viewModel.messageList(mLastId)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val content = mAdapter.data[position] as ContentData
            if (!TextUtils.isEmpty(content.jump_uri)) {
                val bundle = Bundle()
                bundle.putString("url",  content.jump_uri)
                ActivityUtils.startActivity(bundle, WebViewActivity::class.java)
            }
        }
    }

    override fun registerEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reFreshData(messageEvent: DisplayNotStartMessageEvent) {
        messageEvent.msg?.let {
            // Only type 2 events reload from the first page; any other type is ignored.
            if (it.type == 2) {
                mLastId = "0"
                viewModel.messageList(mLastId)
            }
        }
    }


    private fun showEmpty() {
        mAdapter.setEmptyView(R.layout.view_empty)
    }
}
