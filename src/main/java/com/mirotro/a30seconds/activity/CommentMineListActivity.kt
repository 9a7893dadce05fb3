/*
 * Shows the current user's own comments in a pull-to-refresh list that loads more pages on demand.
 * One observer of discussMineList handles both refresh and load-more results and tells them apart
 * by whether the refresh layout is still refreshing. Tapping a row opens the dynamic detail by
 * engageId, and tapping the avatar opens that user's personal page.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.CommentMineListAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityCommonRfsRvBinding
import com.mirotro.a30seconds.vm.PersonalVM

/**
 * 我的评论列表
 */

class CommentMineListActivity : BaseActivity<PersonalVM, ActivityCommonRfsRvBinding>() {

    private var mAdapter: CommentMineListAdapter? = null


    /**
     * mAdapter is created here, and initListener dereferences it with !!, so this must run first.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText("评论")
        mAdapter = CommentMineListAdapter(ArrayList())
        viewBinding.rvContent.apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // autoRefresh fires the refresh listener, which requests the first page with the reset
        // flag true.
        mBinding.refreshLayout.autoRefresh()
        mViewModel.discussMineList.observe(this,  {
            // A result that arrives during a refresh replaces the list; any other result is
            // treated as a next page and appended.
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
                // A null or empty first page clears the list and shows the empty view with a fixed
                // message.
                if (it.list.isNullOrEmpty()) {
                    mAdapter!!.setList(ArrayList())
                    mAdapter!!.setEmptyView(R.layout.view_empty)
                    mAdapter!!.emptyLayout?.findViewById<TextView>(R.id.tv_desc)?.text = "暂时没有数据哦"
                } else {
                    mAdapter!!.setList(it.list)
                }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                mAdapter!!.addData(it.list)
            }
            // hasMore 0 turns load-more off; any other value turns it on.
            mBinding.refreshLayout.setEnableLoadMore(it.hasMore.run { this != 0 })
        })
    }


    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getDiscussMineList(true)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mViewModel.getDiscussMineList()
        }
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter!!.data[position]
            startActivity(Intent(mContext, DynamicDetailActivity::class.java).putExtra("id", bean.engageId))
        }
        // The avatar is registered as a clickable child so that the child click listener below
        // receives its taps.
        mAdapter!!.addChildClickViewIds(R.id.iv_avatar)
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_avatar -> {
                    val bean = mAdapter!!.data[position]
                    PersonalPageActivity.goPersonalPage(mContext, bean.userId)
                }
            }
        }

    }

    override fun initValue(savedInstanceState: Bundle?) {

    }

}
