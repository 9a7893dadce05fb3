/*
 * Shows one photo inside a call screen, blurred and paired with a coin-priced unlock button until
 * it is unlocked, plus an auth badge that slides aside on its own. The photo comes from the
 * fragment arguments, and its unlocked state is first read from local SQLite storage keyed by the
 * logged-in user and the photo id. Tapping unlock sends a request through the view model, and its
 * boolean result is observed in initData. A successful unlock is saved locally, then the widgets
 * are rebuilt. A main-looper handler collapses the badge five seconds after resume or after the
 * badge is reopened.
 */
package com.mirotro.a30seconds.fragment.call

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.Photo
import com.mirotro.a30seconds.databinding.FragmentCallPhotoBinding
import com.mirotro.a30seconds.utils.ConstraintUtil
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.MySQLiteUtil
import com.mirotro.a30seconds.vm.CallActivityVM

class CallOneFragment : BaseFragment<CallActivityVM, FragmentCallPhotoBinding>() {

    companion object {
        const val PHOTO = "photo"
    }

    override fun isActivityOwner(): Boolean {
        return false
    }

    private var photoData: Photo? = null

    var unLock = false
    var unLockPrice = ""
    var oppoUserId = ""
    var chatId = ""
    var isFreeStage = false
    var isHeadImg = false
    var isHeadImgAuth = false

    /** Reveals the photo once its stage is unlocked. */
    fun showPhoto() {
        // Set even without a view, so initWidget picks up the unlocked state whenever the view is
        // built later.
        unLock = true
        if (mBinding != null) initWidget()
    }
    override fun initValue() {
        super.initValue()
        arguments?.getSerializable(PHOTO)?.let {
            // The PHOTO argument is required, because the next line dereferences photoData with
            // !!.
            photoData = it as Photo
        }
        photoData!!.id?.let { id ->
            unLock = MySQLiteUtil.query(LoginHelper.loginInfo!!.id!!, id)
        }

    }


    // Collapses the auth badge once the delayed message arrives
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            hideAuth()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume schedules the badge to collapse 5000 ms later through the handler.
        mHandler.sendEmptyMessageDelayed(1, 5000)
    }

    override fun initWidget() {
        ImageLoaderUtil.loadRound2(requireActivity(),photoData?.linkUrl,mBinding!!.ivPhoto,R.drawable.bg_placeholder_fullscreen)
        // Locked photos get a blur overlay of radius 25 on top of the sharp image.
        if (!unLock) {
            mBinding!!.ivPhotoBlur.visibility = View.VISIBLE
            ImageLoaderUtil.loadBlur2(requireActivity(),photoData?.linkUrl,mBinding!!.ivPhotoBlur,25,R.drawable.bg_placeholder_fullscreen)
            // Head images stay blurred but get no unlock button or price tip.
            if (!isHeadImg) {
                mBinding!!.tvUnlock.visibility = View.VISIBLE
                mBinding!!.tvTip.visibility = View.VISIBLE
                setTips()
            }
        } else {
            mBinding!!.tvUnlock.visibility = View.GONE
            mBinding!!.tvTip.visibility = View.GONE
            mBinding!!.ivPhotoBlur.visibility = View.GONE
        }
    }

    override fun initListener() {
        mBinding!!.tvUnlock.setOnClickListener {
            val map = HashMap<String,String>()
            // The request marks this as type "2" and carries the photo id as mediaId.
            map["type"] = "2"
            map["mediaId"] = photoData?.id!!
            map["oppoUserId"] = oppoUserId
            map["chatId"] = chatId

            mViewModel!!.unlockInfo(map)
        }

        mBinding!!.tvAuth.setOnClickListener {
            if (authShow) {
                hideAuth()
            } else {
                showAuth()
            }
        }
    }

    override fun initData() {
        if (photoData?.isAuth == "1" || isHeadImgAuth) {
            mBinding!!.tvAuth.visibility = View.VISIBLE
            ConstraintUtil(mBinding!!.root).begin().run {
                // The badge sits 40 dp from the top in the free stage and 120 dp otherwise.
                setMarginTop(R.id.tv_auth,DisplayUtil.dp2px(requireContext(),if (isFreeStage) 40 else 120))
                commit()
            }
        } else {
            mBinding!!.tvAuth.visibility = View.GONE
        }

        mViewModel!!.unLockInfo.observe(viewLifecycleOwner) {
            // The !unLock guard stops a repeated true result from inserting the row twice or
            // logging the coin cost twice.
            if (it && !unLock) {
                MySQLiteUtil.insert(LoginHelper.loginInfo!!.id!!, photoData!!.id!!)
                unLock = true
                initWidget()
                CustomBuriedPoint.event("CoinCost_UnlockPic", mapOf(
                    "cost_coin" to unLockPrice,
                ))
            }
        }
    }

    private fun setTips() {
        val str = getString(R.string.app_call_gold_cost, unLockPrice)
        mBinding!!.tvTip.text = str
    }

    /**
     * Starts as true to match the badge being expanded when the view appears.
     */
    private var authShow = true
    private fun hideAuth() {
        authShow = false
        ConstraintUtil(mBinding!!.root).beginWithAnim().run {
            Start_toEndOf(R.id.tv_auth,R.id.space)
            commit()
        }
        mBinding!!.tvAuth.setTextColor(Color.parseColor("#00000000"))
        // Drops any pending auto-hide, so a manual collapse is not followed by a second one.
        mHandler.removeCallbacksAndMessages(null)
    }
    private fun showAuth() {
        authShow = true
        ConstraintUtil(mBinding!!.root).beginWithAnim().run {
            Start_toStartOf(R.id.tv_auth,R.id.root)
            commit()
        }
        mBinding!!.tvAuth.setTextColor(Color.parseColor("#FFFFFF"))
        // Reopening the badge restarts the five-second auto-collapse.
        mHandler.sendEmptyMessageDelayed(1, 5000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears pending messages so hideAuth cannot run against a torn-down view.
        mHandler.removeCallbacksAndMessages(null)
    }
}
