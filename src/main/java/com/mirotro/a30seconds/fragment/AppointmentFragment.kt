/*
 * Shows two appointment pages in a view pager that only the two title tabs can switch, and reports
 * viewing time while the screen is visible. initWidget builds the pages, and the second one gets a
 * "publish" argument. onResume starts a tracking timer and onPause cancels it. initData asks the
 * view model for the price configuration.
 */
package com.mirotro.a30seconds.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView

import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.databinding.FragmentAppointmentBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ViewPagerAdapter
import com.mirotro.a30seconds.vm.AppointmentVM

class AppointmentFragment :
    BaseFragment<AppointmentVM, FragmentAppointmentBinding>() {

    private val fragments = ArrayList<BaseFragment<*, *>>()
    private var countDownTimer: CountDownTimer? = null

    override fun initWidget() {
        super.initWidget()
        viewBinding.viewPager.setUserInputEnabled(false)
        // When isMan is true, page 0 is the woman list and page 1 is the man list with the publish
        // flag; otherwise they are reversed. Page 1 is always the flagged one, which is the page
        // the myPublish tab selects.
        if (LoginHelper.isMan()) {
            fragments.add(AppointmentWomanFragment())
            val man =
                AppointmentManFragment()
            man.arguments = getArgumnets()
            fragments.add(man)
        } else {
            fragments.add(AppointmentManFragment())
            val woman =
                AppointmentWomanFragment()
            woman.arguments = getArgumnets()
            fragments.add(woman)
        }
        viewBinding.viewPager.adapter = ViewPagerAdapter(
            childFragmentManager, lifecycle, fragments
        )

        // With two pages the limit is 2, so the hidden page stays alive while the other one is
        // shown.
        viewBinding.viewPager.offscreenPageLimit = fragments.size
    }

    override fun onResume() {
        super.onResume()
        // Runs for up to one day
        val time = 1000L * 60L * 60L * 24L
        // Reports the elapsed viewing time in seconds every three minutes
        countDownTimer = object : CountDownTimer(time, 1000L * 60L * 3L) {
            override fun onTick(millisUntilFinished: Long) {
                CustomBuriedPoint.event(
                    "App_OrderView_Time", mapOf(
                        "seconds" to (time - millisUntilFinished) / 1000
                    )
                )
            }

            override fun onFinish() {

            }
        }
        // A new timer is made on every resume, so the reported seconds start again from zero each
        // time the screen is shown.
        countDownTimer?.start()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    override fun initData() {
        super.initData()
        viewModel.getPriceConfig()
    }

    private fun getArgumnets(): Bundle {
        return Bundle().apply {
            putBoolean("publish", true)
        }
    }

    override fun initListener() {

        viewBinding.allAppoi.setOnClickListener {
            setTitleStyle(viewBinding.allAppoi, true)
            setTitleStyle(viewBinding.myPublish, false)
            viewBinding.viewPager.setCurrentItem(0, false)
        }
        viewBinding.myPublish.setOnClickListener {
            setTitleStyle(viewBinding.allAppoi, false)
            setTitleStyle(viewBinding.myPublish, true)
            viewBinding.viewPager.setCurrentItem(1, false)
        }
    }

    private fun setTitleStyle(v: TextView, isHighlight: Boolean) {
        // The selected tab uses 18 and full white, and the other tab uses 16 and semi-transparent
        // white.
        v.textSize = if (isHighlight) 18F else 16F
        v.setTextColor(if (isHighlight) Color.parseColor("#FFFFFF") else Color.parseColor("#57FFFFFF"))
    }

}
