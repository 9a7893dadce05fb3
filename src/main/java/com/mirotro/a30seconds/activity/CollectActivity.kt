/*
 * Shows the signed-in user's chat records in a three-column grid, fetched 12 per page through
 * CollectVM. Pull-to-refresh resets page to 1 and load-more increments it; both call getData. The
 * chatRecord observer replaces the list on page 1 and appends on later pages, then enables
 * load-more only while the server count exceeds the loaded size. A child click stores the tapped
 * record in userData, and the call button asks the view model for an invite. When sendInviteMsg
 * emits, its observer builds the extras from that stored record and opens InvitationWaitActivity,
 * so the click must come first.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.MineCollectAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.ChatRecordBean
import com.mirotro.a30seconds.databinding.ActivityCollectBinding
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.LogUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.view.gift.GiftPanel
import com.mirotro.a30seconds.vm.CollectVM

/**
 * @describe 收藏页
 */
class CollectActivity : BaseActivity<CollectVM, ActivityCollectBinding>() {
    /**
     * One-based; the observer uses page == 1 to choose between replacing and appending.
     */
    private var page = 1
    private var pageSize = 12
    private var mAdapter: MineCollectAdapter? = null

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText("聊过的")
        mAdapter = MineCollectAdapter(ArrayList<ChatRecordBean>())
        // Only these child view ids reach setOnItemChildClickListener.
        mAdapter!!.addChildClickViewIds(R.id.tv_call, R.id.cd_img, R.id.iv_hi)
        viewBinding.rvCollect.layoutManager = GridLayoutManager(mContext, 3)
        viewBinding.rvCollect.adapter = mAdapter
        mAdapter!!.setOnItemChildClickListener { _, view, position ->
            try {
                // Kept in a field because the invite result arrives later in the sendInviteMsg
                // observer, which reads it.
                userData = mAdapter!!.data.get(position)
                when (view.id) {
                    R.id.cd_img -> {
                        PersonalPageActivity.goPersonalPage(mContext, userData!!.oppoUserId)
                    }
                    R.id.tv_call -> {
                        // An invite is requested only while no floating window is showing;
                        // otherwise the busy notice is shown.
                        if (!FloatingWindowHelper.newInstance().isShowFloatingView()) {
                            mViewModel.sendInvitMsg(userData!!.oppoUserId)
                            if (LoginHelper.isMan()) {
                                CustomBuriedPoint.event(
                                    "Call_ManTrigger",
                                    mapOf("type" to 2)
                                )
                            } else {
                                CustomBuriedPoint.event(
                                    "Call_WomanTrigger",
                                    mapOf("type" to 2)
                                )
                            }
                        } else {
                            FloatingWindowHelper.newInstance().showBusy(mContext)
                        }
                    }
                    R.id.iv_hi -> {
                        GiftPanel.showGiftPanel(
                            this,
                            null,
                            userData!!.oppoUserId,
                            null,
                            null
                        )
                    }
                }

            } catch (e: Throwable) {
                // Any throwable from the handler, such as an out-of-range position, is logged and
                // swallowed.
                LogUtil.e(e.cause.toString() + " : " + e.message)
            }
        }
        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            ++page
            getData()
        }
    }

    private fun getData() {
        // Ends the load-more indicator as soon as the request is made; the observer calls it again
        // when data arrives.
        mBinding.refreshLayout.finishLoadMore()
        val mParams = HashMap<String, Any>()
        mParams["page"] = page
        mParams["pageSize"] = pageSize
        mViewModel.getChatRecord(mParams)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Triggers the refresh listener, so the first load runs with page 1.
        mBinding.refreshLayout.autoRefresh()
        mViewModel.chatRecord.observe(this) {
            if (page == 1) {
                mAdapter!!.setList(it.list)
                if (it == null || it.list.isEmpty()) {
                    mAdapter!!.setEmptyView(R.layout.view_empty_empty)
                }
                mBinding.refreshLayout.finishRefresh()
            } else {
                // Appends only if the page is not already fully in the list, so a repeated
                // response for the same page adds nothing.
                if (!mAdapter!!.data.containsAll(it.list)) {
                    mAdapter!!.addData(it.list)
                }
                mBinding.refreshLayout.finishLoadMore()
            }
            // With count 30, after two pages (24 items) load-more stays on, and at 30 loaded it
            // turns off.
            mBinding.refreshLayout.setEnableLoadMore(it.count > mAdapter!!.data.size)
        }
        mViewModel.sendInviteMsg.observe(this) {
            if (it != null && userData != null) {
                val jsonObject = HashMap<String, Any?>()
                jsonObject["username"] = userData!!.nickName
                jsonObject["headImg"] = userData!!.headimg
                jsonObject["userId"] = userData!!.oppoUserId
                jsonObject["vip"] = userData!!.epithet
                // The appointment fields are empty strings and chatType is fixed; chatId is the
                // value the view model emitted.
                jsonObject["appointId"] = ""
                jsonObject["appointType"] = ""
                jsonObject["chatType"] = "4"
                jsonObject["chatId"] = it
                startActivity(
                    Intent(mContext, InvitationWaitActivity::class.java).putExtra(
                        "data",
                        jsonObject
                    )
                )
            }
        }
    }

    /**
     * Null until the first child click; while null the invite observer does nothing.
     */
    private var userData: ChatRecordBean? = null
}
