/*
 * Shows a two-column grid of PersonalDetailInfo users from UserListVM. It loads the recommended
 * list when type is 1 and the nearby list for any other value. Initial loads and pull refreshes
 * request with true, while load-more calls the list methods with no argument. One userListData
 * observer replaces or appends rows depending on whether the refresh layout is still refreshing.
 * Pull refresh is off except during refresh(), and the observer turns it off again. Tapping call
 * saves the row in userData and sends an invite, and the sendInviteMsg observer reads userData to
 * open InvitationWaitActivity.
 */
package com.mirotro.a30seconds.fragment.planet

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.InvitationWaitActivity
import com.mirotro.a30seconds.activity.PersonalPageActivity
import com.mirotro.a30seconds.adapter.PersonalUserAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.PersonalDetailInfo
import com.mirotro.a30seconds.bean.RefreshLoc
import com.mirotro.a30seconds.databinding.FragmentRefreshRvBinding
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.view.gift.GiftPanel
import com.mirotro.a30seconds.vm.UserListVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

/**
 * type 1 selects the recommended list, and any other value selects the nearby list.
 */
class MatchRecommendFragment(val type:Int = 1) : BaseFragment<UserListVM, FragmentRefreshRvBinding>() {
    private var mAdapter: PersonalUserAdapter? = null

    override fun initValue() {
    }

    override fun isActivityOwner(): Boolean {
        return false
    }

    override fun registerEventBus(): Boolean {
      return true
    }

    override fun showStatusBar(): Boolean {
        return false
    }

    override fun initWidget() {
        // Pull refresh starts disabled. Only refresh() turns it on, and the data observer turns it
        // off again 500 ms after a refresh finishes.
        mBinding!!.refreshLayout.setEnableRefresh(false)
        val data = ArrayList<PersonalDetailInfo>()
        mAdapter = PersonalUserAdapter(data)
        val recyclerview = (getViewBinding() as FragmentRefreshRvBinding).rvContent
        recyclerview.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerview.adapter = mAdapter
        // Six dp converted to pixels becomes the gap between the two columns, and includeEdge true
        // adds it at the outer edges as well.
        val div = DisplayUtil.dp2px(requireContext(), 6)
        recyclerview.addItemDecoration(GridSpacingItemDecoration(2,div,true))
    }

    override fun initData() {
        if (type ==1){
            mViewModel.recommendList(true)
        }else{
            mViewModel.nearList(true)
        }
        mViewModel.userListData.observe(this,{
            // A result counts as a refresh only while the layout is refreshing. The first load
            // from initData is not a pull refresh, so it takes the append branch, which shows page
            // one because the adapter starts empty.
            if (mBinding!!.refreshLayout.isRefreshing) {
                mBinding!!.refreshLayout.finishRefresh()
                val refreshLayout = mBinding!!.refreshLayout
                // The disable runs 500 ms after finishRefresh on the UI thread.
                refreshLayout.postDelayed({
                    activity?.runOnUiThread {
                        refreshLayout.setEnableRefresh(false)
                    }
                },500)
                mAdapter!!.setList(it.list)
            } else {
                mBinding!!.refreshLayout.finishLoadMore()
                mAdapter!!.addData(it.list)
            }
            // Load-more stays enabled while hasMore is nonzero; a value of 0 disables it.
            mBinding!!.refreshLayout.setEnableLoadMore(it.hasMore != 0)
            val vLlEmpty = (getViewBinding() as FragmentRefreshRvBinding).llEmpty
            // The empty view shows only when the adapter has no rows after this update.
            vLlEmpty.visibility = if (mAdapter!!.data.isEmpty()) View.VISIBLE else View.GONE
        })
        mViewModel.sendInviteMsg.observe(this,{
            // Both a chat id and the user saved by the last child click are needed; invites from
            // this grid send chatType 4.
            if (it!=null &&  userData!=null){
                val  map = hashMapOf<String, Any?>().apply {
                    put("username", userData!!.nickName)
                    put("headImg",  userData!!.headimg)
                    put("userId",  userData!!.id)
                    put("vip", userData!!.epithet)
                    put("appointId", "")
                    put("appointType", "")
                    put("chatType", "4")
                    put("chatId", it)
                }
                startActivity( Intent(requireContext(), InvitationWaitActivity::class.java).putExtra("data", map as Serializable))
            }
        })
    }

    /**
     * The user whose call or say-hi button was last tapped; the invite observer reads this value.
     */
    private var userData: PersonalDetailInfo? = null
    override fun initListener() {
        mBinding!!.refreshLayout.setOnRefreshListener {
            if (type ==1){
                mViewModel.recommendList(true)
            }else{
                mViewModel.nearList(true)
            }
        }
        mBinding!!.refreshLayout.setOnLoadMoreListener {
            if (type ==1){
                mViewModel.recommendList()
            }else{
                mViewModel.nearList()
            }
        }
        // Tapping the whole card opens that user's personal page by id.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            val item = mAdapter!!.data[position] as PersonalDetailInfo
            PersonalPageActivity.goPersonalPage(requireContext(), item.id)
        }
        mAdapter!!.addChildClickViewIds(R.id.iv_call, R.id.iv_say_hi)
        mAdapter!!.setOnItemChildClickListener { _, view, position ->
            userData = mAdapter!!.data[position] as PersonalDetailInfo
            when (view.id) {
                R.id.iv_call -> {
                    mViewModel.sendInviteMsg(userData!!.id)
                }

                R.id.iv_say_hi -> {
                    // Say-hi opens the gift panel aimed at this user's id.
                    GiftPanel.showGiftPanel(requireActivity(),null, userData!!.id)
                }

            }
        }
    }

    fun refresh() {
        // Scrolls to the top, turns pull refresh on and starts one, so the observer replaces the
        // list and then turns refresh off again.
        mBinding!!.rvContent.scrollToPosition(0)
        mBinding!!.refreshLayout.setEnableRefresh(true)
        mBinding!!.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun message(message: RefreshLoc) {
      // Only the nearby list (type other than 1) reloads when a RefreshLoc event arrives on the
      // main thread; the recommended list ignores it.
      if (type!=1){
          refresh()
      }
    }

}
