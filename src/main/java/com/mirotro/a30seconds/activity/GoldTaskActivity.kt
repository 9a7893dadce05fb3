/*
 * Lists gold-coin tasks and lets the user claim a reward or go to where a task is done. The list
 * is fetched again on every onResume, and the taskList observer replaces the rows, showing an
 * empty layout when the list is null or empty. A row tap, or the action button labelled "去完成",
 * goes through jumpTask, which picks a destination from the task's viewController. An action
 * button labelled "领取" claims the task by id and logs an event, and a true getGold result shows a
 * toast and reloads the list. Both the toolbar back button and system back set RESULT_OK before
 * closing.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.GoldTaskAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.TaskBean
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityGoldTaskBinding
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.vm.GoldCoinVM

/**
 * 金币任务大厅
 */
class GoldTaskActivity : BaseActivity<GoldCoinVM, ActivityGoldTaskBinding>() {
    /**
     * Created in initWidget; the observers in initListener write into it.
     */
    private lateinit var mAdapter: GoldTaskAdapter
    var orderId = ""

    override fun onResume() {
        super.onResume()
        // Reloading here makes the list reflect any change made while another screen, such as one
        // opened by jumpTask, was in front.
        mViewModel.goldTaskList()
    }

    override fun initValue(savedInstanceState: Bundle?) {
        viewBinding.ntb.setTitleText(getString(R.string.app_gold_task_title))
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mAdapter = GoldTaskAdapter(mutableListOf())
        // Only the action view fires child clicks, which is why the clicked view is cast to
        // TextView below.
        mAdapter.addChildClickViewIds(R.id.action)
        mBinding.rvTask.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.rvTask.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            jumpTask(position)
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val actionBtn = view as TextView
            // The branch is chosen by the button's current label text; any label other than these
            // two does nothing.
            if (actionBtn.text.toString() == "领取") {
                viewModel.receiveGoldTask((mAdapter.getItem(position) as TaskBean).id)

                //埋点
                val bean = mAdapter.data[position]
                // Each known viewController logs its own event, and other values log nothing.
                when (bean.viewController) {
                    "publishAppoint" -> CustomBuriedPoint.event("CoinGot_ReleaseAppoint")
                    "matchCall" -> CustomBuriedPoint.event("CoinGot_FirstMatch")
                    "recordVoice" -> CustomBuriedPoint.event("CoinGot_RecordAudio")
                    "callTwoMinute" -> CustomBuriedPoint.event("CoinGot_Call2Mins")
                    "rechargeGold" -> CustomBuriedPoint.event("CoinGot_FirstRecharge")
                }

            } else if (actionBtn.text.toString() == "去完成") {
                jumpTask(position)
            }

        }
    }

    /**
     * Maps viewController to a screen. For example, publishAppoint opens HomeActivity with type
     * "100" and index 1, and matchCall opens it with index 0. Unknown values build the intent but
     * start nothing.
     */
    private fun jumpTask(position: Int) {
        val homeActivity = Intent(mContext, HomeActivity::class.java)
        val taskBean = mAdapter.data[position]
        when (taskBean.viewController) {
            "publishAppoint" -> {
                startActivity(homeActivity.putExtra("type", "100").putExtra("index", 1))
            }
            "matchCall" -> {
                startActivity(homeActivity.putExtra("type", "100").putExtra("index", 0))
            }
            "recordVoice" -> {
                startActivity(homeActivity.putExtra("type", "100").putExtra("index", 3))
            }
            "callTwoMinute" -> {
                startActivity(homeActivity)
            }
            "rechargeGold" -> {//金币充值
                // The recharge page address comes from Constant.agreements, and the current token
                // is appended as a query parameter.
                val url = Constant.agreements["manRechargeUrl"]
                startActivity(Intent(this, WebViewActivity::class.java)
                    .putExtra("title", "金币充值")
                    .putExtra("url", "$url?token=" + Constant.TOKEN))

            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewBinding.ntb.setOnBackListener {
            setResult(RESULT_OK)
            finish()
        }

        viewModel.taskList.observe(this, {
            mAdapter.setList(it.list)
            if (it.list == null || it.list.size == 0) {
                mAdapter.setEmptyView(R.layout.activity_gold_task_empty)
            }
        })

        viewModel.getGold.observe(this, {
            // Only a true result reloads the list, so the claimed task's row is refreshed.
            if (it) {
                ToastUtil.showShort("领取成功")
                mViewModel.goldTaskList()
            }
        })

    }

    /**
     * This mirrors the toolbar back handler, so the caller gets RESULT_OK whichever way the screen
     * is closed.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }
}
