/*
 * Shows the logged-in user's credit value and a page-numbered history of credit changes. getData
 * writes page and pageSize into the shared param map and calls UserInfoVM.getCreditRecord. The
 * creditRecord observer replaces the list when page is 1 and appends otherwise, then keeps
 * load-more enabled only while count exceeds the rows held. Refresh resets page to 1 and load-more
 * increments it before calling getData.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.CreditHistoryAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityCreditBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.UserInfoVM

class CreditActivity : BaseActivity<UserInfoVM, ActivityCreditBinding>() {

    private lateinit var mAdapter: CreditHistoryAdapter

    /**
     * A single map is reused for every request, and each getData call overwrites both keys.
     */
    private val param = HashMap<String, Any>()
    private var page = 1
    private var pageSize = 10
    override fun initValue(savedInstanceState: Bundle?) {
        getData()
        // Records an analytics event each time the screen is opened.
        CustomBuriedPoint.event("App_Into_ReputationView")
        mViewModel.creditRecord.observe(this) {
            if (page == 1) {
                mAdapter.setList(it.list)
                mBinding.refreshLayout.finishRefresh()
                if(it.list.isEmpty()){
                    mAdapter.setEmptyView(R.layout.view_empty)
                }
            }else{
                mAdapter.addData(it.list)
                mBinding.refreshLayout.finishLoadMore()
            }
            // For example, with count 25, two pages give 20 rows and load-more stays on; a third
            // page brings the total to 25 and turns it off.
            mBinding.refreshLayout.setEnableLoadMore(it.count>mAdapter.data.size)
        }
        // tvUp is made visible only when isWoman() returns true; otherwise it keeps the visibility
        // set by the layout.
        if (LoginHelper.isWoman() ){
            mBinding.tvUp.visibility = View.VISIBLE
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText("信誉值")
        mBinding.ntb.setStatusBarPadding()
        mBinding.tvCredit.text = LoginHelper.getLoginInfo()?.credit.toString()
        // A negative credit value shows the tip. The !! throws if there is no login info or its
        // credit is null.
        if(LoginHelper.getLoginInfo()?.credit!! < 0){
            mBinding.tvTip.visibility = View.VISIBLE
        }
        mAdapter = CreditHistoryAdapter(arrayListOf())
        mBinding.rvCredit.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.rvCredit.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener {
            page=1
            getData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page number is increased before the request, so the observer treats the response
            // as an append.
            page++
            getData()
        }
    }

    private fun getData() {
        param["page"]=page
        param["pageSize"]=pageSize
        mViewModel.getCreditRecord(param)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.tvUp.setOnClickListener {
            // The page URL comes from Constant.agreements under the key "improveCreditLink".
            startActivity(Intent(mContext, WebViewActivity::class.java).putExtra("title","提高信誉值"
            ).putExtra("url",Constant.agreements["improveCreditLink"]))
        }

    }

    override fun showStatusBar(): Boolean = false
}
