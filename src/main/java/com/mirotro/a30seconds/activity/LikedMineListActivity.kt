/*
 * Shows a paged list of DynamicMineBean entries from PersonalVM.likedMineList in a pull-to-refresh
 * RecyclerView. Pull-to-refresh asks for the first page and load-more asks for the next. A single
 * observer handles both kinds of result by checking whether the refresh layout is refreshing.
 * Tapping a row opens the entry's detail screen, and tapping its avatar opens that user's personal
 * page.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.LikedMineListAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.DynamicMineBean
import com.mirotro.a30seconds.databinding.ActivityCommonRfsRvBinding
import com.mirotro.a30seconds.vm.PersonalVM

class LikedMineListActivity : BaseActivity<PersonalVM, ActivityCommonRfsRvBinding>() {
    /**
     * Assigned in initWidget; the observer and initListener use it, so it must exist before they
     * run.
     */
    private lateinit var mAdapter: LikedMineListAdapter
    override fun initValue(savedInstanceState: Bundle?) {
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText(getString(R.string.app_dynamic_like))
        mAdapter = LikedMineListAdapter(arrayListOf())
        viewBinding.rvContent.layoutManager = LinearLayoutManager(mContext)
        viewBinding.rvContent.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // autoRefresh fires the refresh listener set in initListener, which loads the first page
        // with getLikedMineList(true).
        mBinding.refreshLayout.autoRefresh()
        // Refresh state tells which request this page answers: while refreshing, the list is
        // replaced; otherwise the page is appended as a load-more result.
        mViewModel.likedMineList.observe(this) { dynamicData ->
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
                // A null or empty first page clears the list and shows view_empty with a no-data
                // message.
                if (dynamicData.list.isNullOrEmpty()) {
                    mAdapter.setList(dynamicData.list)
                    mAdapter.setEmptyView(R.layout.view_empty)
                    val tvDesc = mAdapter.emptyLayout?.findViewById<TextView>(R.id.tv_desc)
                    tvDesc?.text = "暂时没有数据哦"
                } else {
                    mAdapter.setList(dynamicData.list)
                }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                mAdapter.addData(dynamicData.list)
            }
            // A hasMore of 0 turns load-more off; any other value, such as 1, lets the next scroll
            // to the end request another page.
            mBinding.refreshLayout.setEnableLoadMore(dynamicData.hasMore != 0)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.refreshLayout.setOnRefreshListener { mViewModel.getLikedMineList(true) }
        mBinding.refreshLayout.setOnLoadMoreListener { mViewModel.getLikedMineList() }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val id = (adapter.data[position] as DynamicMineBean).engageId
            startActivity(
                Intent(mContext, DynamicDetailActivity::class.java).putExtra(
                    "id",
                    id
                )
            )
        }
        // Child clicks reach the listener below only for view ids registered here, so the avatar
        // id must be added for its taps to be handled.
        mAdapter.addChildClickViewIds(R.id.iv_avatar)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_avatar -> {
                    val id = (adapter.data[position] as DynamicMineBean).userId
                    PersonalPageActivity.goPersonalPage(mContext, id)
                }
            }
        }
    }

}
