/*
 * Shows a list of photo strings full screen in a swipeable pager, starting at a given index.
 * initValue reads the list and index from the intent, and initWidget builds the adapter and links
 * the indicator.
 */
package com.mirotro.a30seconds.activity

import android.os.Bundle
import android.view.View
import com.mirotro.a30seconds.adapter.PhotoBrowseAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.databinding.ActivityPhotoBrowseBinding

//全屏浏览照片
class PhotoBrowseActivity : BaseActivity<BaseViewModel, ActivityPhotoBrowseBinding>() {
    companion object {
        const val PHOTO_DATA = "photodata"
        const val KEY_INDEX = "index"
    }

    /**
     * This must be non-null by initWidget, where the !! throws if the PHOTO_DATA extra was
     * missing.
     */
    private var mPhotoList: ArrayList<String>? = null
    private var mCurPos: Int = 0

    override fun initValue(savedInstanceState: Bundle?) {
        mPhotoList = intent.getStringArrayListExtra(PHOTO_DATA)
        mCurPos = intent.getIntExtra(KEY_INDEX, 0)
        // The indicator is hidden only for exactly one photo; a null list keeps it visible.
        if (mPhotoList?.size == 1) mBinding.indicatorView.visibility = View.GONE
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.viewPager.adapter =  PhotoBrowseAdapter(mContext, mPhotoList!!)
        // The index is set after the adapter exists so the pager can move to it.
        mBinding.viewPager.currentItem = mCurPos
        mBinding.indicatorView.setupWithViewPager(mBinding.viewPager)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener { finish() }
        //关闭页面
        mBinding.root.setOnClickListener { finish() }
        //禁止被点击穿透到关闭页面方法上
        mBinding.flVp.setOnClickListener {  }
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations removes the transition when the screen closes.
        overridePendingTransition(0, 0)
    }

    override fun showStatusBar(): Boolean {
        return false
    }
}
