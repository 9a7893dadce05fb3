/*
 * Shows a paged list of StarTagHintData rows from NotifiVM and lets the user open a profile,
 * delete a record or start a call from each row. Every load goes through loadData, which saves the
 * refresh flag in isReFresh before asking the view model. The starTagHintList observer then sets
 * the adapter's list and scrolls to the top only after a refresh. A call stores the tapped row in
 * currentCallIndex and runs callAction, and the callResult observer reads that same index to build
 * the extras for InvitationWaitActivity.
 */
package com.mirotro.a30seconds.fragment.nitoficatin

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.InvitationWaitActivity
import com.mirotro.a30seconds.activity.PersonalPageActivity
import com.mirotro.a30seconds.adapter.StarTagListAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.NotifiMessageEvent
import com.mirotro.a30seconds.bean.StarTagHintData
import com.mirotro.a30seconds.databinding.FragmentOfficialMessageLayoutBinding
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.NotifiVM
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class StarTagMsgFragment : BaseFragment<NotifiVM, FragmentOfficialMessageLayoutBinding>() {
    private var mAdapter: StarTagListAdapter? = null
    var page = 1
    /**
     * Set by loadData before each request so the list observer can tell a refresh result (true)
     * from a load-more result (false).
     */
    var isReFresh = true

    override fun onResume() {
        super.onResume()
        // Posts a NotifiMessageEvent to the default EventBus every time the fragment resumes.
        EventBus.getDefault().post(NotifiMessageEvent(0, 2))
    }

    override fun initData() {
        super.initData()
        loadData(true)
        // The adapter list is set to whatever arrives, and an empty result shows view_empty. A
        // non-empty result scrolls back to position 0 only when isReFresh is true.
        viewModel.starTagHintList.observe(this, {
            mAdapter?.setList(it.list)
            if (it == null || it.list.size == 0){
                mAdapter?.setEmptyView(R.layout.view_empty)
            }else{
                if (isReFresh){
                    (getViewBinding() as FragmentOfficialMessageLayoutBinding).rvNotifi.scrollToPosition(0)
                }
            }
        })
        viewModel.callResult.observe(this, {
            if (it != null) {
                // The row is looked up again by currentCallIndex, so that index must still point
                // at the row whose call button was tapped.
                val item = mAdapter!!.data[currentCallIndex] as StarTagHintData
                val map = hashMapOf<String, Any?>().apply {
                    put("username", item.nickName)
                    put("headImg", item.headimg)
                    put("userId", item.userId)
                    put("vip", item.epithet)
                    put("appointId", "")
                    put("appointType", "")
                    // Calls started from this list send chatType 3, and the chat id comes from the
                    // callResult value.
                    put("chatType", "3")
                    put("chatId", it)
                    put("chatId", it)
                }
                startActivity( Intent(requireContext(), InvitationWaitActivity::class.java).putExtra("data", map as Serializable))

            }
        })
        //删除之后刷新
        viewModel.topOrDelResult.observe(this, {
            // A true result reloads from the first page, so the deleted row drops out of the list.
            if (it)loadData(true)
        })
    }
     /**
      * Index of the row whose chat_ta button was last tapped; callAction and the callResult
      * observer both read it.
      */
     var  currentCallIndex =0

    override fun isActivityOwner(): Boolean {
        return false
    }

    private fun callAction() {
        // While the floating window is showing, no invitation is sent and showBusy runs instead.
        // Otherwise the invitation is sent and a Call_ManTrigger or Call_WomanTrigger event with
        // type 1 is logged, depending on LoginHelper.isMan().
        if (!FloatingWindowHelper.newInstance().isShowFloatingView()){
            viewModel.sendInvitMsg(
                (mAdapter!!.data[currentCallIndex] as StarTagHintData).userId
            )
            if (LoginHelper.isMan()){
                CustomBuriedPoint.event("Call_ManTrigger", mapOf("type" to 1))
            }else{
                CustomBuriedPoint.event("Call_WomanTrigger", mapOf("type" to 1))
            }
        }else{
            FloatingWindowHelper.newInstance().showBusy(requireContext())
        }

    }


    private fun loadData(isRefresh: Boolean) {
        isReFresh = isRefresh
        viewModel.starTagHintList(isRefresh)
    }

    override fun refreshData() {
        // Posting to refreshLayout runs the reload on a later pass of the view's message queue; if
        // mBinding is null, nothing is posted.
        mBinding?.refreshLayout?.post { loadData(true) }
    }

    override fun initWidget() {
        viewModel.setBindng(getViewBinding())
        // The adapter starts empty, and initListener dereferences mAdapter with !!, so initWidget
        // must run before initListener.
        mAdapter = StarTagListAdapter(ArrayList())
        val rvNotifi = (getViewBinding() as FragmentOfficialMessageLayoutBinding).rvNotifi
        rvNotifi.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvNotifi.adapter = mAdapter
    }

    override fun initListener() {
        super.initListener()
        (getViewBinding() as FragmentOfficialMessageLayoutBinding).refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }
        })
        // Only these three child views reach the child click handler below.
        mAdapter!!.addChildClickViewIds(R.id.tv_menu,R.id.chat_ta,R.id.iv_avatar)
        mAdapter!!.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter!!.data[position] as StarTagHintData
            when(view.id){
                R.id.iv_avatar ->{
                    PersonalPageActivity.goPersonalPage(requireContext(), item.userId)
                }
                R.id.tv_menu ->{
                    val text = (view as TextView).text
                    // The menu acts only when its label contains 删; any other label does nothing.
                    if (text.contains("删")) {
                        viewModel.delAppointRecord(item.id)
                    }
                }
                R.id.chat_ta ->{
                    // The position is stored before callAction because callAction and the later
                    // callResult observer both read it.
                    currentCallIndex =position
                    callAction()
                }
            }
        }
    }
}
