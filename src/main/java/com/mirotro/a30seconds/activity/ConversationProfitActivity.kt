/*
 * Lets the user pick a call price option from a list and submit it through UserInfoVM. The current
 * profit string arrives as the "profit" intent extra, is shown in the header, and is later
 * compared with each loaded option's reward to pre-check the matching entry. Tapping a row makes
 * it the only checked one and stores its id, which the confirm button sends with setPersonReward;
 * the screen closes once setPriceConfig reports true.
 */
package com.mirotro.a30seconds.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.ConversationProfitAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityConverseProfitBinding
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.UserInfoVM

class ConversationProfitActivity :
    BaseActivity<UserInfoVM, ActivityConverseProfitBinding>() {

    private var mAdapter: ConversationProfitAdapter? = null

    private var curProfit: String? = null
    /**
     * Holds the id of the tapped option, not its reward value, and stays empty until a row is
     * tapped.
     */
    private var reward: String = ""
    override fun isLightMode(): Boolean {
        return false
    }

    override fun showStatusBar(): Boolean {
        return false
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText(getString(R.string.app_call_profut))
        mBinding.ntb.setLeftImagSrc(R.drawable.ic_back_w)
        mBinding.ntb.setStatusBarPadding()
        mBinding.ntb.setTitleColor(ContextCompat.getColor(mContext,R.color.white))
        mAdapter =
            ConversationProfitAdapter(ArrayList())

        mBinding.rvProfit.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.rvProfit.adapter = mAdapter

        curProfit = intent.getStringExtra("profit")
        mBinding.tvProfit.text = resources.getString(R.string.app_call_profit_cur) + curProfit
        // The login info must be present here, since the !! throws if it is null.
        ImageLoaderUtil.loadCircle(
            mContext,
            LoginHelper.getLoginInfo()!!.headimg,
            ivAvatar = mBinding.ivAvatar
        )
    }

    override fun initData(savedInstanceState: Bundle?) {

        mViewModel.getPriceConfig()

        mViewModel.priceConfigResult.observe(this) {
            // mark the option whose reward matches the current profit
            val profit = curProfit?.replace(resources.getString(R.string.app_setting_price), "")
            val count = it.size
            if (count > 0) {
                for (i in 0 until count) {
                    if (profit?.toInt() == it[i].reward.toInt()) {
                        it[i].isChecked = true
                    }

                }

            }
            // The list is handed to the adapter only after marking, so the matching row shows as
            // checked on first display.
            mAdapter!!.setList(it)

        }

        mViewModel.setPriceConfig.observe(this) {
            // Turns taps back on whether or not the save succeeded, undoing the block set in the
            // confirm click.
            mBinding.tvConfirm.isClickable = true
            if (it) {
                finish()
            }
        }

        mViewModel.getAnchorInfo()

        mViewModel.anchorLevelInfo.observe(this) {
            viewBinding.tvName.text = it.title
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mAdapter!!.setOnItemClickListener { adapter, view, position ->

            val allData = mAdapter!!.data
            val count = allData.size
            if (count > 0) {
                for (i in 0 until count) {
                    if (i == position) {
                        reward = allData.get(i).id
                    }
                    // Every row is reassigned, so exactly one option stays checked; tapping
                    // position 2 clears all earlier checks and records row 2's id.
                    allData.get(i).isChecked = i == position
                }

            }
            mBinding.tvConfirm.isEnabled = true
            mAdapter?.notifyDataSetChanged()
        }

        mBinding.tvConfirm.setOnClickListener {
            // Blocks repeat submissions until setPriceConfig emits a result.
            it.isClickable = false
            mViewModel.setPersonReward(reward)
        }
    }

}
