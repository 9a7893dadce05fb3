/*
 * Base class for screens that builds a view binding and a view model by reflection from the
 * subclass's generic arguments. onCreate does this setup in a fixed order. It sets up the status
 * bar, creates the binding and then the view model, and optionally pads the root below the status
 * bar. It then sets the content view, registers for EventBus when asked, and wires the view
 * model's loading and toast events. Last it calls the init hooks in the order value, widget,
 * listener, data. The first login or home screen also starts a one-time version check, and every
 * resume reconnects the IM client when it looks down.
 */
package com.mirotro.a30seconds.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.AppUtils
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.VersionUpdateData
import com.mirotro.a30seconds.comm.ViewModelFactory
import com.mirotro.a30seconds.databinding.DialogUpdateLayoutBinding
import com.mirotro.a30seconds.im.ImManager
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.StatusBarUtils
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.view.LoadingDialog
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiStatePage
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    protected lateinit var mViewModel: VM

    protected lateinit var mBinding: VB

    lateinit var mContext: Context
    private var multiState: MultiStateContainer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        StatusBarUtils.transparentStatusBar(this)
        StatusBarUtils.setStatusBarLightMode(this, isLightMode())
        // Order matters: mBinding must be set before its root is padded, passed to setContentView
        // or bound to the multi-state container.
        createViewBinding()
        createViewModel()
        // The padding keeps the content clear of the status bar that was made transparent just
        // above.
        if (showStatusBar()) {
            mBinding.root.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0)
        }
        setContentView(mBinding.root)
        // onDestroy checks the same flag to unregister, so an override should return the same
        // value for the whole life of the activity.
        if (registerEventBus())
            EventBus.getDefault().register(this)
        registerDefUIChange()
        initValue(savedInstanceState)
        initWidget(savedInstanceState)
        initListener(savedInstanceState)
        initData(savedInstanceState)
        requestUpdate()
    }

    /**
     * The last dot-separated part of localClassName is taken as the class name, so
     * "ui.HomeActivity" gives "HomeActivity". Only LoginActivity or HomeActivity start a check,
     * and App.isRequestUpdate then stays true so later screens skip it.
     */
    private fun requestUpdate() {
        val localClassName: String = this.localClassName
        val names = localClassName.split(".")
        val className = names[names.size - 1]
        if (("LoginActivity" == className || "HomeActivity" == className) && !App.isRequestUpdate) {//防止多次检查
            this.checkUpdate()
            App.isRequestUpdate = true
        }
    }

    /**
     * Only sends the installed version code to the view model; the result is shown through
     * showUpdate, which a subclass calls.
     */
    protected fun checkUpdate() {
        getViewModel().checkUpdate(AppUtils.getAppVersionCode())
    }

    protected fun showUpdate(info: VersionUpdateData) {
        val updateLayoutBinding = DialogUpdateLayoutBinding.inflate(layoutInflater)
        // The dialog is cancelable unless the update is forced and this is not the newest version:
        // forceUpdate "1" with newest 0 gives false, so the user cannot dismiss it.
        val showNormalDialog = DialogUtils.showNormalDialog(updateLayoutBinding.root, !(info.forceUpdate == "1" && info.newest != 1))
        updateLayoutBinding.desc.text = info.description
        updateLayoutBinding.versionCode.text =
            resources.getText(R.string.app_setting_version_name).toString() + info.versionName
        // On the newest version the button is disabled, so no download can be started from it.
        if (info.newest == 1) {
            updateLayoutBinding.btnUpdate.text = getString(R.string.app_setting_newest)
            updateLayoutBinding.btnUpdate.isEnabled = false
        }
        updateLayoutBinding.btnUpdate.setOnClickListener {
            // A forced update keeps the dialog open and makes the button unclickable with an
            // updating label, so the download is not started twice; otherwise the dialog closes
            // first.
            if (info.forceUpdate != "1")
                showNormalDialog.dismiss()
            else {
                updateLayoutBinding.btnUpdate.isClickable = false
                updateLayoutBinding.btnUpdate.text = getString(R.string.app_updating)
            }
            // The size label is totalSize divided by 1024 with two decimals, so 20480 gives
            // "20.00".
            DownloadManager.getInstance(this).setApkName("xindong30s.apk")
                .setApkUrl(info.downloadUrl)
                .setSmallIcon(R.mipmap.logo)
                .setApkSize(String.format("%.2f", info.totalSize.toDouble() / 1024.0))
                .download()
        }
    }

    private fun registerDefUIChange() {
        // The multi-state retry callback re-runs every init hook with a null bundle; any exception
        // they throw is caught and dropped.
        multiState = MultiStatePage.bindMultiState(mBinding.root) {
            runCatching {
                initValue(null)
                initWidget(null)
                initListener(null)
                initData(null)
            }.onFailure {
            }
        }

        // A null or empty message shows no loading dialog; dismissDialog ignores its value and
        // always closes it.
        mViewModel.defUI.showDialog.observe(this, {
            if (!it.isNullOrEmpty())
                showLoading(it)
        })
        mViewModel.defUI.dismissDialog.observe(this, {
            dismissLoading()
        })
        mViewModel.defUI.toastEvent.observe(this, {
            if (TextUtils.isEmpty(it)) return@observe
            ToastUtil.showShort(it)
        })
    }

    /**
     * 显示Loading Dialog
     */
    fun showLoading(loadingMessage: String) {
        LoadingDialog.getInstance().showDialog(mContext, loadingMessage)
    }

    /**
     * 关闭Loading Dialog
     */
    fun dismissLoading() {
        LoadingDialog.getInstance().dismiss()
    }

    /**
     * 注册EventBus, 根据需求复写
     *
     * @return 是否需要注册EventBus
     */
    open fun registerEventBus(): Boolean {
        return false
    }

    open fun isLightMode(): Boolean {
        return true
    }

    open fun showStatusBar(): Boolean {
        return true
    }

    /**
     * 初始化视图控件
     */
    open fun initView() {

    }

    open fun initWidget(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化点击事件监听
     */
    open fun initListener(savedInstanceState: Bundle?) {

    }

    open fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化值
     */
    open fun initValue(savedInstanceState: Bundle?) {

    }


    /**
     * The second generic argument of the direct superclass must be a concrete ViewBinding class
     * with a static inflate(LayoutInflater). If it is not, mBinding stays unset and its first use
     * in onCreate throws.
     */
    private fun createViewBinding() {
        val type: Type? = this.javaClass.genericSuperclass
        if (type is ParameterizedType) {
            if (type.actualTypeArguments.isNotEmpty()) {
                val vbCls = type.actualTypeArguments[1] as Class<VB>
                val inflate = vbCls.getDeclaredMethod("inflate", LayoutInflater::class.java)
                mBinding = inflate.invoke(null, layoutInflater) as VB
            }
        }
    }

    /**
     * The first generic argument is used when it is a plain Class; any other Type falls back to
     * BaseViewModel. The provider is scoped to this activity, so it returns the same instance
     * across configuration changes. The model is added as a lifecycle observer here and removed in
     * onDestroy.
     */
    private fun createViewModel() {
        val type: Type? = this.javaClass.genericSuperclass
        if (type is ParameterizedType) {
            if (type.actualTypeArguments.isNotEmpty()) {
                val vmCls = run {
                    val type1 = type.actualTypeArguments[0]
                    (if (type1 is Class<*>) {
                        type1
                    } else {
                        null
                    }) ?: BaseViewModel::class.java
                } as Class<VM>
                mViewModel = ViewModelProvider(this, ViewModelFactory()).get(vmCls)
            }
        }
        lifecycle.addObserver(getViewModel())
    }

    /**
     * Overriding these getters changes what viewModel and viewBinding return, but not the
     * mViewModel and mBinding fields or their getters.
     */
    open fun getViewModel(): VM {
        return mViewModel
    }

    open fun getViewBinding(): VB {
        return mBinding
    }

    // The same, read as properties; and the fields, read through getters.
    @get:JvmName("viewModelOf") val viewModel: VM get() = getViewModel()
    @get:JvmName("viewBindingOf") val viewBinding: VB get() = getViewBinding()
    @JvmName("mViewModelOf") fun getMViewModel() = mViewModel
    @JvmName("mBindingOf") fun getMBinding() = mBinding
    @JvmName("mContextOf") fun getMContext() = mContext

    /**
     * This check runs on every resume. It acts only when ImManager.imCid is set and the client is
     * closed, not alive or flagged as disconnected. In that case it exits IM and initializes it
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(ImManager.imCid)) {
            if (ImManager.imUtils.isClosed || !ImManager.imUtils.isAlive || ImManager.imDisConnect) {
                Log.i("linkConnect", "长连接客户端重连")
                ImManager.exitIm()
                ImManager.defaultInit()
            }
        }
    }

    /**
     * Cleanup mirrors onCreate: the view model stops observing this lifecycle, and EventBus is
     * unregistered under the same condition used to register.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoadingDialog.getInstance().destroy()
        lifecycle.removeObserver(getViewModel())
        if (registerEventBus())
            EventBus.getDefault().unregister(this)
    }

    /**
     * Fragments are keyed by their simple class name. A fragment already holding that tag is
     * shown, and a new one is added into layoutId. Other fragments are not hidden here.
     * commitAllowingStateLoss allows this after state is saved, though the change may then be lost
     * on restore.
     */
    open fun switchFragment(fragment: Fragment, layoutId: Int) {
        val findFragment = supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName)
        val transaction = supportFragmentManager.beginTransaction()
        if (findFragment != null) {
            transaction.show(findFragment).commitAllowingStateLoss()
        } else {
            transaction.add(layoutId, fragment, fragment.javaClass.simpleName)
            transaction.commitAllowingStateLoss()
        }
    }

}
