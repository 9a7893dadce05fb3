/*
 * Lists the diamond record in pages, with a header that shows the stored diamond balance. getData
 * sends the current page number to DiamondVM. A single observer uses the page number to decide
 * whether to replace the list or append to it. Pull to refresh starts again from page 1, and load
 * more asks for the next page.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.DiamondHistoryAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityDiamondHistoryBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.DiamondVM

class DiamondHistoryActivity : BaseActivity<DiamondVM, ActivityDiamondHistoryBinding>() {

    /**
     * One-based page number; the observer reads it to choose between replacing and appending.
     */
    private var page = 1
    private var pageSize = 10
    private lateinit var mAdapter: DiamondHistoryAdapter
    /**
     * Reused for every request; getData overwrites both keys each time.
     */
    private val param = HashMap<String, Any>()

    override fun initValue(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText(getString(R.string.app_diamond_record))
        //钻石余额
        mBinding.includeDiamond.tvDiamond.text = LoginHelper.getLoginInfo()!!.diamond
        // The credit line is built but hidden right away.
        mBinding.includeDiamond.tvCredit.text =
            "${getString(R.string.app_credit)}：${LoginHelper.getLoginInfo()!!.credit}"
        mBinding.includeDiamond.tvCredit.visibility = View.GONE
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mAdapter = DiamondHistoryAdapter(arrayListOf())
        mBinding.rvDiamondHistory.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.rvDiamondHistory.adapter = mAdapter
        //刷新
        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        //加载更多
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request so getData sends the next page.
            page++
            getData()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        getData()
        mViewModel.diamondRecord.observe(this) {
            // Page 1 replaces the list and ends the refresh; later pages append and end the
            // load-more.
            if (page == 1) {
                mAdapter.setList(it.list)
                mBinding.refreshLayout.finishRefresh()
            } else {
                mAdapter.addData(it.list)
                mBinding.refreshLayout.finishLoadMore()
            }
            // Load more stays on while the total exceeds the rows shown: with a count of 25 and 10
            // per page, it turns off once page 3 brings the list to 25.
            mBinding.refreshLayout.setEnableLoadMore(it.count > mAdapter.data.size)
            // An empty page, including a later page, sets the empty view.
            if (it.list.isEmpty()) mAdapter.setEmptyView(R.layout.view_empty)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.includeDiamond.ivQuestion.setOnClickListener {
            startActivity(
                Intent(mContext, WebViewActivity::class.java)
                    .putExtra("title", getString(R.string.app_agreement_problem))
                    .putExtra("url", Constant.agreements["commonProblem"])
            )
        }
    }

    /**
     * Requests the current page; the reply arrives through diamondRecord.
     */
    private fun getData() {
        param["page"] = page
        param["pageSize"] = pageSize
        mViewModel.getDiamondRecord(param)
    }
}
