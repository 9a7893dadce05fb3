/*
 * Lets the user choose interest labels and submit them. getLabelList_2 fills the adapter through
 * the labelList observer. Next copies each item's key and value into params, serialises them as
 * JSON under "interestLabel", and calls setLabel. When setLabel answers, any gemReward is added to
 * the cached diamond count and logged. The screen then always shows success, returns RESULT_OK and
 * closes.
 */
package com.mirotro.a30seconds.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.AddTagAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityAddTagBinding
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.vm.UserInfoVM

/**
 * @Description 添加标签
 */
class AddTagActivity : BaseActivity<UserInfoVM, ActivityAddTagBinding>() {
    /**
     * Created in initWidget. The labelList observer uses it, so the widget setup has to run before
     * the first list arrives.
     */
    private lateinit var mAdapter: AddTagAdapter
    /**
     * This is a field, so keys from an earlier Next click stay in it. A repeated key is
     * overwritten by the newer value.
     */
    private val params = HashMap<String, Any>()

    override fun initValue(savedInstanceState: Bundle?) {
        mViewModel.getLabelList_2()
        mViewModel.labelList.observe(this) {
            mAdapter.setList(it)
            mAdapter.notifyDataSetChanged()
        }

        mViewModel.setLabel.observe(this){
            try {
                if (LoginHelper.loginInfo != null) {
                    // The diamond count is stored as a string. For example, "20" plus a gemReward
                    // of "5" gives "25". A missing or non-numeric value throws here and is caught
                    // below.
                    LoginHelper.loginInfo?.diamond = (Integer.parseInt(LoginHelper.loginInfo?.diamond!!) + Integer.parseInt(it["gemReward"]!!)).toString()
                }
                CustomBuriedPoint.event("App_Female_Add_Labels", mapOf(Pair("amount", it["gemReward"]!!)))
                if (it["gemReward"]!! == "0") {
                    CustomBuriedPoint.event("App_Remake_Labels")
                } else {
                    CustomBuriedPoint.event("App_Interest_Label")
                }
            } catch (e:Exception){
                e.printStackTrace()
            }finally {
                ToastUtil.showShort(resources.getString(R.string.app_submit_success))
                setResult(RESULT_OK)
                finish()
            }

        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText(getString(R.string.app_label_add))
        mAdapter = AddTagAdapter(ArrayList())
        viewBinding.rvTag.run {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.tvNext.setOnClickListener {
            val data = mAdapter.data
            val size = data.size
            if (size > 0) {
                for (i in 0 until size) {
                    // Both key and value use !!, so an item without either throws before setLabel
                    // is called.
                    params[data[i].key!!] = data[i].value!!
                }
            }
            val map = HashMap<String, String>()
            map["interestLabel"] = GsonUtils.toJson(params)
            mViewModel.setLabel(map)
        }
    }
}
