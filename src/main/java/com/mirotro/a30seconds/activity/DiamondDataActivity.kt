/*
 * Shows the diamond earnings summary: the total, plus income and call-time figures for the last
 * call, a chosen day and a chosen month. Every figure comes from one request, getDiamondData, and
 * one observer that fills all three blocks from each result. The day and month drop-down lists
 * only change selectDay or selectMonth and then repeat that request, sending both picks each time.
 * Only one of the two drop-down lists is open at a time.
 */
package com.mirotro.a30seconds.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.DateNearAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityDiamondDataBinding
import com.mirotro.a30seconds.vm.UserInfoVM
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DiamondDataActivity : BaseActivity<UserInfoVM, ActivityDiamondDataBinding>() {

    //当日数据
    private var selectDay = ""

    //当月数据
    private var selectMonth = ""

    override fun showStatusBar(): Boolean {
        return false//不显示系统状态栏
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText(getString(R.string.app_diamond_data_center))
        mBinding.ntb.setStatusBarPadding()
        mBinding.layoutDay.tvTitle.text = "当日数据"
        mBinding.layoutMonth.tvTitle.text = "当月数据"
        // The last-call block has no date choice, so its filter button is hidden.
        mBinding.layoutLast.tvFilter.visibility = View.GONE
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getDiamondData(selectDay, selectMonth)
        // Each result fills all three blocks, so changing only the day or only the month still
        // rewrites every block.
        mViewModel.diamondDataBean.observe(this) {
            mBinding.tvDiamond.text = it.totalEarnings

            mBinding.layoutLast.tvProfit.text = it.lastCallData.totalIncome
            mBinding.layoutLast.tvTimeAll.text = it.lastCallData.duration
            mBinding.layoutLast.tvTime.text = it.lastCallData.validCallTime
            mBinding.layoutLast.tvDiamond.text = it.lastCallData.presentIncome
            mBinding.layoutLast.tvDiamondAlbum.text = it.lastCallData.mediaIncome

            mBinding.layoutDay.tvProfit.text = it.dayCallData.totalIncome
            mBinding.layoutDay.tvTimeAll.text = it.dayCallData.duration
            mBinding.layoutDay.tvTime.text = it.dayCallData.validCallTime
            mBinding.layoutDay.tvDiamond.text = it.dayCallData.presentIncome
            mBinding.layoutDay.tvDiamondAlbum.text = it.dayCallData.mediaIncome


            mBinding.layoutMonth.tvProfit.text = it.monthCallData.totalIncome
            mBinding.layoutMonth.tvTimeAll.text = it.monthCallData.duration
            mBinding.layoutMonth.tvTime.text = it.monthCallData.validCallTime
            mBinding.layoutMonth.tvDiamond.text = it.monthCallData.presentIncome
            mBinding.layoutMonth.tvDiamondAlbum.text = it.monthCallData.mediaIncome
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        //获取前3天
        val daysBetween = getDaysBetween(3)
        val dateAdapter = DateNearAdapter(daysBetween as MutableList<Date>)
        mBinding.layoutDay.rvTime.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true)
        mBinding.layoutDay.rvTime.adapter = dateAdapter

        // Opening one list always closes the other.
        mBinding.layoutDay.tvFilter.setOnClickListener {
            mBinding.layoutDay.rvTime.visibility =
                if (mBinding.layoutDay.rvTime.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            mBinding.layoutMonth.rvTime.visibility = View.GONE
        }
        val simple = SimpleDateFormat("MM月dd日")
        mBinding.layoutDay.tvFilter.text = simple.format(daysBetween[2])
        // On a pick, update the label, store the day, request again with the current month pick
        // kept, then close the list.
        dateAdapter.setOnItemClickListener { _, _, position ->
            mBinding.layoutDay.tvFilter.text = simple.format(daysBetween[position])
            selectDay = simpleDateFormat.format(daysBetween[position])
            mViewModel.getDiamondData(selectDay, selectMonth)
            mBinding.layoutDay.rvTime.visibility = View.GONE
        }

        val monthBetween = getMonthBetween(3)
        val monthAdapter = DateNearAdapter(monthBetween as MutableList<Date>, 2)
        mBinding.layoutMonth.rvTime.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true)
        mBinding.layoutMonth.rvTime.adapter = monthAdapter

        mBinding.layoutMonth.tvFilter.setOnClickListener {
            mBinding.layoutMonth.rvTime.visibility =
                if (mBinding.layoutMonth.rvTime.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            mBinding.layoutDay.rvTime.visibility = View.GONE
        }
        val simpleMonth = SimpleDateFormat("yy年MM月")
        mBinding.layoutMonth.tvFilter.text = "本月"
        monthAdapter.setOnItemClickListener { _, _, position ->
            if (position == 2) {
                mBinding.layoutMonth.tvFilter.text = "本月"
            } else {
                mBinding.layoutMonth.tvFilter.text = simpleMonth.format(monthBetween[position])
            }
            // The month pick carries today's day of month moved back by whole months.
            selectMonth = simpleDateFormat.format(monthBetween[position])
            mViewModel.getDiamondData(selectDay, selectMonth)
            mBinding.layoutMonth.rvTime.visibility = View.GONE
        }
    }

    /**
     * Step i subtracts i days from now, and the list is reversed so the oldest date comes first; a
     * count of 0 or less gives an empty list, and each Date keeps the current time of day.
     */
    private fun getDaysBetween(day: Int): List<Date> {
        val daysBetween = mutableListOf<Date>()
        if (day > 0) {
            for (i in 0 until day) {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -i)
                daysBetween.add(calendar.time)
            }
        }
        return daysBetween.reversed()
    }

    /**
     * Works like getDaysBetween but in months; Calendar clamps the day, so on 31 March one month
     * back gives the last day of February.
     */
    private fun getMonthBetween(month: Int): List<Date> {
        val monthBetween = mutableListOf<Date>()
        if (month > 0) {
            for (i in 0 until month) {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MONTH, -i)
                monthBetween.add(calendar.time)
            }
        }
        return monthBetween.reversed()
    }
}
