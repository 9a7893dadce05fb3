/*
 * Shows the app version and a set of rows that open agreement, guide and website pages, account
 * deletion, or an update check. Each page row opens WebViewActivity with a "title" string and a
 * "url" taken by key from Constant.agreements. The version row calls checkUpdate(). Its answer
 * comes back through viewModel.updateResult, and only an answer with a download URL reaches
 * showUpdate.
 */
package com.mirotro.a30seconds.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityAboutBinding
import com.mirotro.a30seconds.utils.LoginHelper

/**
 * @Description 关于我们
 */
class AboutActivity : BaseActivity<BaseViewModel, ActivityAboutBinding>() {

    @SuppressLint("SetTextI18n")
    override fun initValue(savedInstanceState: Bundle?) {
        super.initValue(savedInstanceState)
        viewBinding.ntb.setTitleText(getString(R.string.app_about))
        // The version name is prefixed with "V " and shown as it is, without translation, which is
        // why the SetTextI18n lint warning is suppressed.
        viewBinding.versionName.text = "V ${AppUtils.getAppVersionName()}"
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.tvAgreementService.setOnClickListener {
            this.startActivity(
                Intent(mContext, WebViewActivity::class.java)
                    .putExtra("title", getString(R.string.app_agreement_service))
                    .putExtra("url", Constant.agreements["serviceAgreement"])
            )
        }
        mBinding.tvAgreementPrivate.setOnClickListener {
            this.startActivity(
                Intent(mContext, WebViewActivity::class.java)
                    .putExtra("title", getString(R.string.app_agreement_private))
                    .putExtra("url", Constant.agreements["privacyAgreement"])
            )
        }
        // The user guide link depends on the logged-in user: LoginHelper.isWoman() picks the
        // "womanGuideLink" entry, and any other case picks "manGuideLink".
        mBinding.tvUserGuide.setOnClickListener {
            this.startActivity(
                Intent(mContext, WebViewActivity::class.java)
                    .putExtra("title", getString(R.string.app_agreement_userguide))
                    .putExtra(
                        "url", if (LoginHelper.isWoman())
                            Constant.agreements["womanGuideLink"]
                        else
                            Constant.agreements["manGuideLink"]
                    )
            )
        }
        mBinding.tvWebsite.setOnClickListener {
            this.startActivity(
                Intent(mContext, WebViewActivity::class.java)
                    .putExtra("title", getString(R.string.app_agreement_website))
                    .putExtra("url", Constant.agreements["officialWebsiteLink"])
            )
        }

        // Nothing is shown right away. checkUpdate only starts the request, and the updateResult
        // observer below decides whether a dialog appears.
        mBinding.tvVersion.setOnClickListener {
            checkUpdate()
        }
        mBinding.tvUnregister.setOnClickListener {
            this.startActivity(Intent(mContext, UnregisterActivity::class.java))
        }
        viewModel.updateResult.observe(this) {
            // TextUtils.isEmpty is true for both null and "". An answer with no download URL
            // therefore shows nothing.
            if (TextUtils.isEmpty(it.downloadUrl)){
                return@observe
            }
            showUpdate(it)
        }
    }
}
