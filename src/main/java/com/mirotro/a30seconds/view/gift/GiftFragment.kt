/*
 * Runs gift sending and playback from a fragment that adds itself to android.R.id.content on first
 * use. showGiftPanel asks GiftSendVM for the panel, and the panel observer builds a
 * GiftContainerDialog. A gift chosen there comes back through sendGift and is posted as a meet or
 * chat gift; code 200 then plays it. Type 2 gifts go to GiftControl, and other gifts queue SVGA
 * effects that play one at a time. onlyShowGift is set before the fragment is attached and decides
 * which path initWidget and initData take.
 */
package com.mirotro.a30seconds.view.gift

import android.net.http.HttpResponseCache
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.databinding.FragmentGiftContainerBinding
import com.mirotro.a30seconds.dialog.GiftContainerDialog
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.LogUtil
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.vm.GiftSendVM
import java.io.File
import java.net.URL

/**
 * Description: 礼物Fragment
 */
class GiftFragment : BaseFragment<GiftSendVM, FragmentGiftContainerBinding>() {

    companion object {
        const val TAG = "gift_tag"
    }

    override fun isActivityOwner(): Boolean {
        return false
    }

    /**
     * Gift waiting to be played. It is set by showGift or the sendGift observer and reset to null
     * after showGiftAnimation dispatches it.
     */
    private var currentGift: GiftModel? = null
    private var giftControl: GiftControl? = null
    private var mDialog: GiftContainerDialog? = null
    private var onlyShowGift = false
    /**
     * "1" sends a meet gift with mEngageId; any other value sends a chat gift with mChatId.
     */
    private var mGiftType = "1"
    private var mOppoUserId: String = ""
    private var mChatId: String = ""
    private var mEngageId: String = ""
    /**
     * FIFO of SVGA URLs. Index 0 is the one playing, and it is removed when playback finishes or
     * fails.
     */
    private val mDynamicEffectList: ArrayList<String> = ArrayList()

    fun showGiftPanel(
        activity: FragmentActivity,
        giftType: String,
        oppoUserId: String,
        engageId: String,
        chatId: String,
    ) {
        mGiftType = giftType
        mOppoUserId = oppoUserId
        mChatId = chatId
        mEngageId = engageId

        onlyShowGift = false
        // On the first call the fragment is attached and initData requests the panel. Once it is
        // added, the old dialog is dismissed and the panel is requested again, so the observer
        // builds a new dialog.
        if (!isAdded) {
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, this)
                .commitAllowingStateLoss()
        } else {
            mDialog?.dismiss()
            viewModel.giftPanel(mGiftType)
        }
    }

    fun showGift(activity: FragmentActivity, gift: GiftModel) {
        currentGift = gift

        onlyShowGift = true
        // If the fragment is not added yet, playback is deferred to initWidget, which checks
        // onlyShowGift after creation.
        if (!isAdded) {
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, this)
                .commitAllowingStateLoss()
        } else {
            showGiftAnimation()
        }
    }

    override fun initWidget() {
        giftControl = GiftControl(context).apply {
            setGiftLayout(mBinding!!.llGiftParent, 2)
                .setDisplayMode(2)
                .setCustormAnim(CustormAnim())
        }
        val cacheDir = File(requireContext().getExternalFilesDir(null), "svga")
        // Installs a 134,217,728-byte (128 MiB) HTTP response cache in the svga folder of the
        // app's external files directory.
        HttpResponseCache.install(cacheDir, 1024 * 1024 * 128L)

        if (onlyShowGift) {
            showGiftAnimation()
        }
    }

    override fun initData() {
        if (!onlyShowGift) {
            viewModel.giftPanel(mGiftType)
        }
        // Each panel result replaces mDialog with a new dialog. giftNumList relies on this having
        // run first, since mDialog!! throws otherwise.
        viewModel.giftPanel.observe(this) {
            mDialog = GiftContainerDialog(requireContext(), layoutInflater)
            mDialog!!.setData(mViewModel, it).build()
        }
        viewModel.giftNumList.observe(this) {
            mDialog!!.setNumList(it)
        }
        viewModel.sendGift.observe(this) {
            currentGift = it
            val hashMap = hashMapOf<String, Any>()
            hashMap["oppoUserId"] = mOppoUserId
            // giftId and giftCount must be non-null here, or the !! throws.
            hashMap["giftId"] = currentGift?.giftId!!
            hashMap["num"] = currentGift?.giftCount!!
            if (mGiftType == "1") {
                hashMap["engageId"] = mEngageId
                mViewModel.sendMeetGift(hashMap)
            } else {
                hashMap["chatId"] = mChatId
                mViewModel.sendChatGift(hashMap)
            }
        }
        viewModel.sendGiftResult.observe(this) {
            // Code 200 updates the dialog balance and plays the gift just sent, 3903 shows the
            // not-enough-balance toast, and any other code is ignored.
            if (it["code"]?.toInt() == 200) {
                mDialog?.setBalance(it["balance"]!!.toInt())
                showGiftAnimation()
            } else if (it["code"]?.toInt() == 3903) {
                ToastUtil.showShort(App.app!!.getString(R.string.app_balance_not_enough))
            }
        }
    }

    private fun showGiftAnimation() {
        // Type 2 goes to GiftControl. Any other type closes the dialog and queues its
        // dynamicEffect, which must be non-null.
        when (currentGift!!.giftType) {
            2 -> {
                loadGift(currentGift!!)
            }
            else -> {
                mDialog?.dismiss()
                playDynamicEffect(currentGift!!.dynamicEffect!!)
            }
        }
        // Clearing prevents a replay, so callers must set currentGift again before the next call.
        currentGift = null
    }

    private fun loadGift(gift: GiftModel) {
        giftControl!!.loadGift(gift)
    }

    private fun playDynamicEffect(url: String) {
        if (url.isEmpty()) {
            return
        }

        mDynamicEffectList.add(url)
        // Only the first URL starts playback directly; later ones wait for the current one's
        // onFinished. Example: queue [a] plays a, adding b gives [a, b], and when a finishes it is
        // removed and b starts.
        if (mDynamicEffectList.size == 1) {
            playSvga(mDynamicEffectList[0])
        }
        mBinding!!.ivSvga.setCallback(object : SVGACallback {
            override fun onFinished() {
                if (mDynamicEffectList.size != 0) {
                    mDynamicEffectList.removeAt(0)
                    if (mDynamicEffectList.size != 0) {
                        playSvga(mDynamicEffectList[0])
                    }
                }
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

        })
    }

    private fun playSvga(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }

        SVGAParser(context).decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val w = DisplayUtil.getScreenContentWidth(requireContext())
                val h = DisplayUtil.getScreenContentHeight(requireContext())
                // Gives the divisor for the screen size: width 0 gives 2, above 360 gives 1, and
                // otherwise integer 360/width. For example, width 120 gives 3, so a 1080x1920
                // content area yields a 360x640 view.
                var ratio = videoItem.videoSize.width.toInt()
                ratio = if (ratio == 0) {
                    2
                } else if (ratio > 360) {
                    1
                } else {
                    360 / ratio
                }
                val lp = mBinding!!.ivSvga.layoutParams
                lp?.width = w / ratio
                lp?.height = h / ratio
                mBinding!!.ivSvga.layoutParams = lp
                LogUtil.i("SVGAParser", "${videoItem.videoSize}---$w---$h")
                mBinding!!.ivSvga.setVideoItem(videoItem)
                //启动SVGA动画
                mBinding!!.ivSvga.stepToFrame(0, true)
            }

            override fun onError() {
                // A failed decode leaves the queue the same way a finished one does, so the next
                // URL still plays.
                if (mDynamicEffectList.size != 0) {
                    mDynamicEffectList.removeAt(0)
                    if (mDynamicEffectList.size != 0) {
                        playSvga(mDynamicEffectList[0])
                    }
                }
            }

        })
    }

    /**
     * Resets all playback: the dialog, the pending gift, GiftControl's items, the SVGA view and
     * the queue. onDestroyView runs this before super.onDestroyView.
     */
    fun clear() {
        mDialog?.dismiss()
        currentGift = null
        giftControl?.cleanAll()
        mBinding?.ivSvga?.clear()
        mDynamicEffectList.clear()
    }

    override fun onDestroyView() {
        clear()
        super.onDestroyView()
    }
}
