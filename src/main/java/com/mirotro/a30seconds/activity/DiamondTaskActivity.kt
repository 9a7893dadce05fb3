/*
 * Shows a diamond task center: the task list with per-task progress, the diamond balance and the
 * frozen-diamond amount, plus entries for withdrawal, certification, history, exchange and help
 * pages. initValue requests the task list, and each list that arrives is handed to the adapter
 * before the user's progress is requested, so progress is always drawn onto the current list. Task
 * taps are routed by the task's viewController string to a screen opened through the result
 * launcher, and a RESULT_OK return reloads the task list.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.DiamondTaskAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityDiamondTaskBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.DiamondVM

/**
 * 钻石任务中心
 */
class DiamondTaskActivity : BaseActivity<DiamondVM, ActivityDiamondTaskBinding>() {

    /**
     * Created in initWidget; the observers in initValue and the listener in initListener use it,
     * so it must be assigned before they run or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: DiamondTaskAdapter

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the balance and frozen amount are refreshed
        // after pages such as withdrawal close.
        viewModel.getUserInfo_2()//获取钻石余额
        mViewModel.getFreezeDiamond_2()
    }

    override fun initValue(savedInstanceState: Bundle?) {
        // 网络请求获取任务列表
        mViewModel.getMisdiaList()
        mViewModel.taskList.observe(this) {
            mAdapter.setList(it.list)
            // Progress is requested only after a list arrives, so it always matches the rows just
            // set.
            mViewModel.getUserTaskProgress()
        }
        mViewModel.taskProgress.observe(this) {
            mAdapter.taskProgress = it
            // Assigning taskProgress does not redraw rows itself; notifyDataSetChanged rebinds
            // every row with the new progress.
            mAdapter.notifyDataSetChanged()
        }
    }


    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.titleText = getString(R.string.app_diamond_center)
        mBinding.ntb.setRightImagSrc(R.drawable.ic_question)
        mBinding.tvDiamondHistory.paint.flags = Paint.UNDERLINE_TEXT_FLAG//下划线
        // 适配器
        mAdapter = DiamondTaskAdapter(ArrayList())
        mBinding.rvTask.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.rvTask.adapter = mAdapter
        //anchorType 为 3 时隐藏提现与认证入口
        if (LoginHelper.loginInfo!!.ext.anchorType ==3){
            mBinding.tvWithdrawal.visibility=View.GONE
            mBinding.tvTip.visibility=View.GONE
            // INVISIBLE keeps the auth entry's layout space, while the two GONE views give theirs
            // up.
            mBinding.tvAuth.visibility=View.INVISIBLE

        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getFreezeDiamond_2()
        mViewModel.freezeDiamond.observe(this) {
            mBinding.tvDesc.text = resources.getString(R.string.app_diamond_freze, it["freeze"])
        }
        viewModel.userInfo.observe(this) {
            // The emitted value is ignored; the balance text is read from LoginHelper.loginInfo.
            mBinding.tvDiamond.text = LoginHelper.loginInfo!!.diamond
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position]
            // A viewController value that matches no branch leaves the tap with no effect.
            when (bean.viewController) {
                "ReflectsCertificationController" -> {//提现认证
                    registerForActivityResult.launch(
                        Intent(mContext, CashoutAuthenticationActivity::class.java))
                }
                "AddUserPhotoVC" -> {//上传私照
                    registerForActivityResult.launch(
                        Intent(mContext, PrivateAlbumActivity::class.java))
                }
                "AddVoiceTagVC" -> {//上传语音标签
                    registerForActivityResult.launch(
                        Intent(mContext, AddVoiceSingActivity::class.java))

                }
                "WithdrawalStoneVC" -> {//提现
                    val withdrwalUrl = Constant.agreements["womanDrawUrl"]
                    // The token is appended as a query string, so a base URL U and token T give
                    // U?token=T.
                    registerForActivityResult.launch(
                        Intent(mContext, WebViewActivity::class.java)
                            .putExtra("url", withdrwalUrl + "?" + "token=" + Constant.TOKEN))
                }
                "AddTagLabelVC" -> {//添加标签
                    registerForActivityResult.launch(
                        Intent(mContext, AddTagActivity::class.java)
                    )
                }
            }
        }

        mBinding.ntb.setOnRightImageListener {
            //常见问题
            val withdrwalUrl = Constant.agreements["commonProblem"]
            // Opened with startActivity rather than the launcher, so returning from help never
            // reloads the task list.
            startActivity(
                Intent(mContext, WebViewActivity::class.java)
                    .putExtra("url", withdrwalUrl)
            )
        }
        mBinding.tvExchange.setOnClickListener {//钻石兑换中心
            val url = Constant.agreements["gemExchangeCenter"]
            startActivity(Intent(mContext, WebViewActivity::class.java)
                .putExtra("url", url))
        }
        mBinding.tvDiamondHistory.setOnClickListener {
            startActivity(Intent(this, DiamondHistoryActivity::class.java))
        }
        mBinding.tvAuth.setOnClickListener {
            //anchorType 为 3 时不进入提现认证
            if(LoginHelper.loginInfo!!.ext.anchorType==3){
                return@setOnClickListener
            }
            //提现认证
            startActivity(Intent(mContext, CashoutAuthenticationActivity::class.java))
        }
        mBinding.tvWithdrawal.setOnClickListener {
            //1: 实名认证后才能提现

            if (LoginHelper.loginInfo?.ext?.idCard.isNullOrEmpty()
                || LoginHelper.loginInfo?.faceStatus=="0"
                || LoginHelper.loginInfo!!.ext.isBindAliPay() != 1){
                //跳转实名认证
                startActivity(Intent(mContext, CashoutAuthenticationActivity::class.java))
                return@setOnClickListener
            }
            //  完成实名认证后直接跳转提现
            val withdrwalUrl = Constant.agreements["womanDrawUrl"]


            // Launched through the result launcher, so a RESULT_OK return from withdrawal reloads
            // the task list.
            registerForActivityResult.launch(
                Intent(mContext, WebViewActivity::class.java)
                    .putExtra("url", withdrwalUrl + "?" + "token=" + Constant.TOKEN))
        }

    }


    /**
     * Registered in a property initializer so that it runs while the activity is being
     * constructed, since AndroidX requires registration before the activity is started. Result
     * codes other than RESULT_OK leave the list unchanged.
     */
    private val registerForActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            //返回成功后刷新任务列表
            if (it.resultCode == RESULT_OK) {
                mViewModel.getMisdiaList()
            }
        }

}
