/*
 * Base class for fragments that creates its binding and view model by reflection from its generic
 * arguments, in the same way as the activity base. The binding is built in onCreateView and
 * cleared in onDestroyView. The view model is created in onViewCreated and by default is scoped to
 * the host activity. After that the loading and toast events are observed and the init hooks run
 * in the order value, widget, listener, data. A fragment without a binding type supplies its view
 * through initLayout.
 */
package com.mirotro.a30seconds.base

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.mirotro.a30seconds.comm.ViewModelFactory
import com.mirotro.a30seconds.im.ImManager
import com.mirotro.a30seconds.utils.StatusBarUtils
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.view.LoadingDialog
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {
    protected lateinit var mViewModel: VM
    protected var mBinding: VB? = null

    /**
     * When reflection gave no binding, initLayout supplies the view; otherwise the binding root is
     * returned, padded below the status bar when showStatusBar is true.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        createViewBinding()
        return if (null == mBinding) initLayout(inflater, container, savedInstanceState) else {
            if (showStatusBar()) {
                mBinding!!.root.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0)
            }
            mBinding?.root
        }
    }

    /**
     * Returns an empty View, so a fragment with neither a binding type nor an override shows
     * nothing.
     */
    open fun initLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createViewModel()
        if (registerEventBus()) {
            EventBus.getDefault().register(this)
        }
        // The observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // added again for the next view.
        registerDefUIChange()
        initValue()
        initWidget()
        initListener()
        initData()

    }

    open fun showStatusBar(): Boolean {
        return false
    }

    open fun registerEventBus(): Boolean {
        return false
    }

    /**
     * Null leaves the status bar mode alone; true or false is enforced on each resume.
     */
    open fun isLightMode(): Boolean? {
        return null
    }

    /**
     * When true, the provider is the host activity, so fragments asking for the same view model
     * class under one activity share one instance that outlives this fragment.
     */
    open fun isActivityOwner():Boolean {
        return true
    }

    /**
     * 刷新数据
     */
    open fun refreshData() {

    }

    override fun onResume() {
        super.onResume()
        // The mode is switched only when it differs from the current one.
        isLightMode()?.let {
            if (StatusBarUtils.isStatusBarLightMode(requireActivity()) != it)
                StatusBarUtils.setStatusBarLightMode(requireActivity(), isLightMode()!!)
        }
        if (!TextUtils.isEmpty(ImManager.imCid)) {
            // Unlike the activity, this check does not look at ImManager.imDisConnect.
            if (ImManager.imUtils.isClosed || !ImManager.imUtils.isAlive) {
                Log.i("linkConnect", "长连接客户端重连")
                ImManager.exitIm()
                ImManager.defaultInit()
            }
        }
    }

    /**
     * 初始化值
     */
    open fun initValue() {

    }

    open fun initWidget() {

    }

    /**
     * 初始化点击事件监听
     */
    open fun initListener() {

    }

    open fun initData() {

    }

    private fun registerDefUIChange() {
        // Unlike the activity, an empty loading message still reaches showLoading.
        mViewModel.defUI.showDialog.observe(viewLifecycleOwner, {
            showLoading(it)
        })
        mViewModel.defUI.dismissDialog.observe(viewLifecycleOwner, {
            dismissLoading()
        })
        mViewModel.defUI.toastEvent.observe(viewLifecycleOwner, {
            if (TextUtils.isEmpty(it)) return@observe
            ToastUtil.showShort(it)
        })
    }

    fun showLoading(loadingMessage: String) {
        LoadingDialog.getInstance().showDialog(activity, loadingMessage)
    }

    fun dismissLoading() {
        LoadingDialog.getInstance().dismiss()
    }

    private fun createViewBinding() {
        val type: Type? = this.javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // Needs at least two generic arguments; index 1 must be a concrete binding class with
            // a static inflate(LayoutInflater), otherwise mBinding stays null.
            if (type.actualTypeArguments.size > 1) {
                val vbCls = type.actualTypeArguments[1] as Class<VB>
                val inflate = vbCls.getDeclaredMethod("inflate", LayoutInflater::class.java)
                mBinding = inflate.invoke(null, layoutInflater) as VB
            }
        }
    }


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
                mViewModel = ViewModelProvider(if (isActivityOwner()) requireActivity() else this, ViewModelFactory()).get(vmCls)
            }
        }
        lifecycle.addObserver(getViewModel())
    }

    open fun getViewModel(): VM {
        return mViewModel
    }

    open fun getViewBinding(): VB {
        // Throws after onDestroyView, because mBinding is cleared there.
        return mBinding!!
    }

    // The same, read as properties; and the fields, read through getters.
    @get:JvmName("viewModelOf") val viewModel: VM get() = getViewModel()
    @get:JvmName("viewBindingOf") val viewBinding: VB get() = getViewBinding()
    @JvmName("mViewModelOf") fun getMViewModel() = mViewModel
    @JvmName("mBindingOf") fun getMBinding() = mBinding

    /**
     * Clearing mBinding drops the reference to the old view tree while the fragment may live on.
     * EventBus is unregistered here to pair with the registration in onViewCreated.
     */
    override fun onDestroyView() {
        mBinding = null
        if (registerEventBus())
            EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
