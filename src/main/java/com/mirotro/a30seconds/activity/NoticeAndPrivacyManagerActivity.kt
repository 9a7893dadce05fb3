/*
 * Shows the states of the storage, notification and coarse-location permissions and three notice
 * switches, and lets the user change each of them. Permission labels come in Get/Got pairs, and
 * exactly one of each pair is visible. Storage and location labels are set by initValue, while the
 * notification pair is rechecked in onResume. Switch states are loaded through NotifiVM, and each
 * switch click writes into one shared map that is sent back through changeNoticeStatus.
 */
package com.mirotro.a30seconds.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.luck.picture.lib.tools.DoubleUtils
import com.permissionx.guolindev.PermissionX
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityManagerBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.NotifiVM
import java.util.HashMap

/**
 * description ：消息与隐私管理页面
 */
class NoticeAndPrivacyManagerActivity : BaseActivity<NotifiVM,ActivityManagerBinding>() {

    /**
     * This map is shared by all three switches and never cleared, so it collects keys; after
     * toggling stNotice and then stCallNotice, the second request carries both noticeSound and
     * noticeInvitationSound.
     */
    private val param = HashMap<String, Any>()


    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText(getString(R.string.app_setting_manager))
    }


    /**
     * The notification pair is checked on every resume, so the label updates when the user comes
     * back from the system settings screen opened by tvGet2.
     */
    override fun onResume() {
        super.onResume()
        if (NotificationManagerCompat.from(mContext).areNotificationsEnabled()){
            mBinding.tvGot2.visibility=View.VISIBLE
            mBinding.tvGet2.visibility  = View.GONE
        }else{
            mBinding.tvGet2.visibility  = View.VISIBLE
            mBinding.tvGot2.visibility=View.GONE
        }
    }

    override fun initValue(savedInstanceState: Bundle?) {
        // Storage and location are not rechecked in onResume; they are refreshed only here,
        // including when the permission callback calls initValue(null).
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mBinding.tvGet.visibility=View.VISIBLE
            mBinding.tvGot.visibility=View.GONE
        }else{
            mBinding.tvGot.visibility=View.VISIBLE
            mBinding.tvGet.visibility  = View.GONE
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mBinding.tvGet3.visibility=View.VISIBLE
            mBinding.tvGot3.visibility=View.GONE
        }else{
            mBinding.tvGot3.visibility=View.VISIBLE
            mBinding.tvGet3.visibility  = View.GONE
        }


    }

    override fun initData(savedInstanceState: Bundle?) {
        // The query is started before the observer is registered; the observer still gets the
        // status once it arrives, and each later change of the status overwrites all three
        // switches.
        mViewModel.queryNoticeStatus()
        mViewModel.getNoticeStatus().observe(this) {
            mBinding.stNotice.isChecked = it.noticeSound()
            mBinding.stCallNotice.isChecked = it.noticeInvitationSound()
            mBinding.stCallReceive.isChecked = it.receiveStatus()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.stNotice.setOnClickListener {
            // A click within 1000 ms of the previous one is undone, so no request is sent.
            if (DoubleUtils.isFastDoubleClick(1000)) {
                mBinding.stNotice.isChecked = !mBinding.stNotice.isChecked
                return@setOnClickListener
            }
            //接收新消息提示音设置
            param["noticeSound"] = if (mBinding.stNotice.isChecked) "1" else "0"
            // When getNoticeStatus() returns null, the local copy is not updated, but the request
            // on the next line is still sent.
            LoginHelper.getNoticeStatus()?.setNoticeSound(param["noticeSound"] as String)
            mViewModel.changeNoticeStatus(param)
        }
        mBinding.stCallNotice.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick(1000)) {
                mBinding.stCallNotice.isChecked = !mBinding.stCallNotice.isChecked
                return@setOnClickListener
            }
            //接收视频/语音通话提示音设置
            param["noticeInvitationSound"] = if (mBinding.stCallNotice.isChecked) "1" else "0"
            LoginHelper.getNoticeStatus()?.setNoticeInvitationSound(param["noticeInvitationSound"]as String)
            mViewModel.changeNoticeStatus(param)
        }
        mBinding.stCallReceive.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick(1000)) {
                mBinding.stCallReceive.isChecked = !mBinding.stCallReceive.isChecked
                return@setOnClickListener
            }
            //视频/语音通话接收推送设置
            param["receiveStatus"] = if (mBinding.stCallReceive.isChecked) "1" else "0"
            LoginHelper.getNoticeStatus()?.setReceiveStatus(param["receiveStatus"] as String)
            mViewModel.changeNoticeStatus(param)
        }

        mBinding.tvGet.setOnClickListener {
            val hasReadWritePermission = requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            // The labels flip to granted here when requestPermission reports true, or later from its callback.
            if (hasReadWritePermission) {
               mBinding.tvGot.visibility=View.VISIBLE
                mBinding.tvGet.visibility=View.GONE
            }
        }

        // Notification access is opened in the system settings rather than requested, and the
        // label is refreshed later by onResume.
        mBinding.tvGet2.setOnClickListener {
            val intent = Intent()
            try {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // 打不开通知设置时退回到应用详情页
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                intent.putExtra("package", packageName)
                startActivity(intent)
            }
        }

        mBinding.tvGet3.setOnClickListener {
            val hasReadWritePermission = requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            if (hasReadWritePermission) {
                mBinding.tvGot3.visibility=View.VISIBLE
                mBinding.tvGet3.visibility=View.GONE
            }

        }
    }

    //请求权限并返回是否已授予
    fun requestPermission(permission: String): Boolean {
        // The result is whatever the callback has stored by the time request() returns.
        var granted = false
        PermissionX.init(this).permissions(permission).request { allGranted, _, _ ->
            granted = allGranted
            // A full grant reruns initValue so that both the storage and location labels match the
            // current permission state.
            if (allGranted) initValue(null)
        }
        return granted
    }
}
