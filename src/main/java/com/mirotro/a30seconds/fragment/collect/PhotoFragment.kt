/*
 * Shows one photo of another user with an optional verified badge. While unLock is false it adds a
 * blurred copy and an unlock button that shows the coin price. The photo comes from the arguments;
 * unLock, unLockPrice and oppoUserId are set from outside. Clicking unlock sends a request through
 * the view model, and a true value on unLockInfo sets unLock, reruns initWidget to hide the
 * blurred view and reports the spend.
 */
package com.mirotro.a30seconds.fragment.collect

import android.view.View
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.Photo
import com.mirotro.a30seconds.databinding.FragmentCollectPhotoBinding
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.vm.CollectVM

class PhotoFragment : BaseFragment<CollectVM, FragmentCollectPhotoBinding>() {

    companion object {
        const val PHOTO = "photo"
    }

    private var photoData: Photo? = null
    var unLock = true
    @JvmName("unLockSet") fun setUnLock(value: Boolean) { unLock = value }
    var unLockPrice = ""
    var oppoUserId = ""

    override fun isActivityOwner(): Boolean {
        return false
    }

    override fun initValue() {
        super.initValue()
        arguments?.getSerializable(PHOTO)?.let {
            photoData = it as Photo
        }
    }

    override fun initWidget() {
        // The sharp image is always loaded; when locked, the blurred copy goes into a separate
        // view that is made visible only in that state.
        ImageLoaderUtil.loadRound2(
            requireActivity(),
            photoData?.linkUrl,
            mBinding!!.ivPhoto,
            R.drawable.bg_call_include
        )
        if (!unLock) {
            mBinding!!.tvUnlock.visibility = View.VISIBLE
            mBinding!!.ivPhotoBlur.visibility = View.VISIBLE
            ImageLoaderUtil.loadBlur2(
                requireActivity(),
                photoData?.linkUrl,
                mBinding!!.ivPhotoBlur,
                25,
                R.drawable.bg_call_include
            )
            setTips()
        } else {
            mBinding!!.tvUnlock.visibility = View.GONE
            mBinding!!.ivPhotoBlur.visibility = View.GONE
        }
        // The badge shows only when isAuth is exactly "1"; a null photo hides it.
        mBinding!!.ivAuth.visibility = if (photoData?.isAuth == "1") View.VISIBLE else View.GONE
    }

    override fun initListener() {
        mBinding!!.tvUnlock.setOnClickListener {
            val map: HashMap<String, String> = HashMap()
            map["type"] = "2"
            // Requires photoData and its id to be non-null; otherwise the click throws.
            map["mediaId"] = photoData?.id!!
            map["oppoUserId"] = oppoUserId
            mViewModel.unlockInfo(map)
        }
    }

    override fun initData() {
        mViewModel.unLockInfo.observe(this) {
            if (it) {
                unLock = true
                initWidget()
                CustomBuriedPoint.event(
                    "CoinCost_UnlockPic",
                    mapOf(Pair("cost_coin", unLockPrice))
                )
            }
        }
    }

    private fun setTips() {
        mBinding!!.tvUnlock.text = getString(R.string.app_user_gold_cost, unLockPrice)
    }

}
