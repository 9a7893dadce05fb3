/*
 * Builds the system settings screen: entries for binding, feedback, privacy, about and customer
 * service, the invite-code row, and logout. initData loads the global config and asks for the
 * user's invite code. The invite row stays unclickable until myInviteCode delivers a value. Its
 * click then depends on whether a bindCode was shown. Logout goes through a confirm dialog that
 * records tracking events, runs push and IM unbinding, and then exits the account.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.comm.launcher
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivitySystemSettingBinding
import com.mirotro.a30seconds.databinding.LayoutDialogConfirmBinding
import com.mirotro.a30seconds.net.ExceptionHandle
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.vm.UserInfoVM

/**
 * 系统设置页面
 */
class SettingActivity : BaseActivity<UserInfoVM, ActivitySystemSettingBinding>() {
    override fun showStatusBar(): Boolean {
        return false
    }

    override fun initValue(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText("系统设置")
        mBinding.ntb.setStatusBarPadding()

    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.appGlobConfig()

        mViewModel.queryMyInviteCode()
        // Each delivery re-enables the invite row. The text is set only for a non-empty
        // "bindCode", so a null map or a missing key leaves tvInviteCode empty.
        mViewModel.myInviteCode.observe(this) {
            mBinding.llCodeMine.isClickable = true
            if (!it?.get("bindCode").isNullOrEmpty()) {
                mBinding.tvInviteCode.text = it!!["bindCode"]
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // 绑定操作
        mBinding.llBind.setOnClickListener {
            startActivity(
                Intent(mContext, BindActivity::class.java)
            )
        }

        // 我的邀请码
        // 没有邀请码时跳转填写邀请码页面，否则跳转邀请好友页面
        mBinding.llCodeMine.setOnClickListener {
            // The displayed text decides the target: empty opens InviteCodeActivity to enter a
            // code, otherwise the invite-friends page from Constant.agreements opens in
            // WebViewActivity.
            if (mBinding.tvInviteCode.text.isNullOrEmpty()) {
                startActivity(
                    Intent(mContext, InviteCodeActivity::class.java)
                )
            } else {
                startActivity(
                    Intent(mContext, WebViewActivity::class.java)
                        .putExtra("url", Constant.agreements["inviteFriendsMan"])
                )
            }
        }
        // Must come after setOnClickListener, because registering a listener makes the view
        // clickable again. This keeps taps off until the invite code query has answered.
        mBinding.llCodeMine.isClickable = false

        // 用户反馈
        mBinding.llFeedback.setOnClickListener {
            startActivity(
                Intent(mContext, FeedbackActivity::class.java)
                    .putExtra("type", 1)
            )
        }

        mBinding.llNotifiPrivacy.setOnClickListener {
            startActivity(Intent(mContext, NoticeAndPrivacyManagerActivity::class.java))

        }
        // 关于我们
        mBinding.llAbout.setOnClickListener {
            startActivity(Intent(mContext, AboutActivity::class.java))
        }

        // 联系客服
        mBinding.llCustomerService.setOnClickListener {
            startActivity(
                Intent(mContext, CustomerServiceActivity::class.java)
                    .putExtra("type", 1)
            )
        }

        // 退出登录
        mBinding.tvExit.setOnClickListener {
            showExitDialog()
        }
    }

    /**
     * 退出登录弹窗
     */
    private fun showExitDialog() {
        // This event is recorded each time the dialog opens; cancel and confirm record their own
        // events below.
        CustomBuriedPoint.event("App_Into_LogOutView")
        val binding = LayoutDialogConfirmBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showNormalDialog(binding.root, true)
        binding.message.text = "确定退出该账号？"
        binding.cancel.setOnClickListener {
            CustomBuriedPoint.event("App_LogOut_Cancel")
            dialog.dismiss()
        }

        binding.ok.setOnClickListener {
            // 退出之前调推送解绑接口
            CustomBuriedPoint.event("App_LogOut_Clicked")
            showLoading("退出登录")
            // The first lambda unbinds push and then IM. The other two lambdas are identical, so
            // whichever one launcher calls, the loading view is hidden and the account exits.
            viewModel.launcher({
                // 推送解绑
                viewModel.pushCancelBind()
                // IM 解绑
                viewModel.imCancelBind()
            }, {
                dismissLoading()
                // 直接退出
                ExceptionHandle.exitAccount()
            }, {
                dismissLoading()
                // 直接退出
                ExceptionHandle.exitAccount()
            })

            // The dialog is closed right away while unbinding runs in the background; the loading
            // view shown above takes its place.
            dialog.dismiss()
        }
    }
}
