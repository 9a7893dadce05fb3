/*
 * Shows the logged-in user's gold coin balance and a paged list of coin records supplied by
 * GoldCoinVM.coinRecord. Pull-to-refresh resets page to 1 and load-more increments it, and both
 * then call getData, which writes page and pageSize into the shared param map and asks the view
 * model for records. The observer replaces or appends rows depending on whether page is 1, stops
 * the matching refresh or load-more animation, and keeps load-more enabled only while the server's
 * count exceeds the rows held.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.GoldHistoryAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityGoldoinHistoryBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.GoldCoinVM

/**
 * @Description: 金币记录
 */
class GoldcoinHistoryActivity : BaseActivity<GoldCoinVM, ActivityGoldoinHistoryBinding>() {

    /**
     * Assigned in initWidget; the observer and listeners read it, so touching it before that
     * assignment throws.
     */
    private  lateinit var mAdapter: GoldHistoryAdapter
    private  var page = 1
    private  val pageSize = 10

    private val param:HashMap<String,Any> = HashMap()

    override fun initValue(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText(getString(R.string.app_gold_record))
        // The double-bang throws if no login info is cached, so this screen assumes a signed-in
        // user.
        mBinding.includeCoin.tvGoldIcon.text = LoginHelper.getLoginInfo()!!.goldCoin.toString()
    }

    override fun initData(savedInstanceState: Bundle?) {

        getData()

        mViewModel.coinRecord.observe(this) {

            // Page 1 means a fresh load or a refresh, so the list is replaced rather than
            // extended.
            if (page == 1) {
                mAdapter.setList(it.list)

                mBinding.refreshLayout.finishRefresh()

                if (it.list.isEmpty()) {
                    mAdapter.setEmptyView(R.layout.view_empty)
                }
            } else {
                mAdapter.addData(it.list)

                mBinding.refreshLayout.finishLoadMore()
            }

            // Example: with count 23, holding 20 rows after page 2 keeps load-more on; page 3 adds
            // 3 rows, and 23 > 23 is false, so it turns off.
            mBinding.refreshLayout.setEnableLoadMore(it.count > mAdapter.data.size)

        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {

        mAdapter = GoldHistoryAdapter(ArrayList())

        mBinding.rvGoldcoinHistory.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.rvGoldcoinHistory.adapter = mAdapter

        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            page++
            getData()
        }

    }

    override fun initListener(savedInstanceState: Bundle?) {

        mBinding.includeCoin.ivQuestion.setOnClickListener {
            startActivity(
                Intent(mContext, WebViewActivity::class.java)
                    .putExtra("title", "")
                    .putExtra("url", Constant.agreements["commonProblem"])
            )
        }
    }

    private fun getData(){

        // The same map is reused for every request; both keys are overwritten each time, so no
        // stale paging values remain.
        param["page"] = page
        param["pageSize"] = pageSize

        mViewModel.getCoinRecord(param)
    }

}
