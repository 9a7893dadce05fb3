/*
 * Shows the logged-in user's heart-beat value and a paged list of credit records. initWidget fills
 * the header from the stored login info and wires pull-to-refresh and load-more to getData.
 * initData asks for the anchor info and the first page, then observes the view model's results.
 * The page field is shared by the listeners and the record observer, which uses it to decide
 * whether to replace or append.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.CreditHistoryAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityHeartBeatBinding
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.UserInfoVM

//心动值
class HeartBeatValueActivity : BaseActivity<UserInfoVM, ActivityHeartBeatBinding>() {
    private lateinit var mAdapter:CreditHistoryAdapter
    /**
     * Set by the refresh and load-more listeners before each request; the observer reads it to
     * tell a first page from a later one.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Reused for every request; getData overwrites both keys each time.
     */
    private val param = hashMapOf<String, Any>()

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText(getString(R.string.app_heart_beat))
        mBinding.ntb.setLeftImagSrc(R.drawable.ic_back_w)
        mBinding.ntb.setStatusBarPadding()
        mBinding.ntb.setTitleColor(ContextCompat.getColor(mContext,R.color.white))
        mBinding.ntb.setRightTitle(getString(R.string.app_desc))
        mAdapter = CreditHistoryAdapter(arrayListOf())
        mBinding.rvData.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.rvData.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            ++page
            getData()
        }
        // The login info must be present: each `!!` throws if it is null.
        ImageLoaderUtil.loadCircle(mContext, LoginHelper.getLoginInfo()!!.headimg,mBinding.ivAvatar)
        viewBinding.tvName.text = LoginHelper.getLoginInfo()!!.nickName
        val credit = LoginHelper.getLoginInfo()!!.credit
        // Values of 1000 or more are shown in thousands with one decimal, e.g. 1530 becomes
        // "1.5k", while 999 stays "999".
        viewBinding.tvValue.text = resources.getString(R.string.app_heart_val,if (credit>=1000) {
            String.format("%.1f", credit / 1000.0) + "k"
        }else credit.toString())

        // setCompoundDrawables uses the drawable's own bounds, so each icon is sized to 10dp
        // square before it is attached.
        val bl = DisplayUtil.dp2px(mContext, 10)
        if(LoginHelper.isWoman()) {
            val drawablePhone = ContextCompat.getDrawable(mContext, R.drawable.ic_xindong_value)!!
            drawablePhone.setBounds(0, 0, bl, bl)
            viewBinding.tvValue.setCompoundDrawables(drawablePhone, null, null, null)
            viewBinding.tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff4790))
        }else{
            val drawablePhone = ContextCompat.getDrawable(mContext, R.drawable.ic_xindong_blue)!!
            drawablePhone.setBounds(0, 0, bl, bl)
            viewBinding.tvValue.setCompoundDrawables(drawablePhone, null, null, null)
            viewBinding.tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.color_44BAFF))
        }

    }

    private fun getData() {
        param["page"] = page
        param["pageSize"] = pageSize
        mViewModel.getCreditRecord(param)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getAnchorInfo()
        // The anchor level title replaces the nickname set in initWidget once it arrives.
        mViewModel.anchorLevelInfo.observe(this,){
            viewBinding.tvName.text = it.title
        }
        getData()
        mViewModel.creditRecord.observe(this) {
            if (page == 1) {
                mAdapter.setList(it.list)
                mBinding.refreshLayout.finishRefresh()
                // The empty view is set only when the first page has no items.
                if (it.list.isEmpty()) mAdapter.setEmptyView(R.layout.view_empty)
            } else {
                mAdapter.addData(it.list)
                mBinding.refreshLayout.finishLoadMore()
            }
            // Load-more stays on while the server count exceeds the loaded items, e.g. count 25
            // with 20 loaded keeps it on, and 25 loaded turns it off.
            mBinding.refreshLayout.setEnableLoadMore(!(it.count <= mAdapter.data.size))
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.ntb.setOnRightTextListener {
            startActivity(
                Intent(mContext, WebViewActivity::class.java)
                .putExtra("url", Constant.agreements["aboutCardiac"]))
        }
    }


    override fun showStatusBar() = false

    override fun isLightMode() = false
}
