/*
 * Records a voice sign while showing a swipeable deck of voice templates, uploads the recording to
 * object storage, and then either registers it through VoiceSignVM or returns its full URL to the
 * caller. Templates come from getVoiceTemplate_2 into the adapter, and the deck is fetched again
 * whenever swiping or the next button empties it. A save from RecordView starts upload(); on
 * success the intent's update flag, true by default, chooses between sending params to uploadVoice
 * and returning a RESULT_OK intent. The uploadVoice observer writes the voice id, flag and reward
 * into the cached login info and closes the screen.
 */
package com.mirotro.a30seconds.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.permissionx.guolindev.PermissionX
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.VoiceSignCardAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.VoiceTemplateBean
import com.mirotro.a30seconds.databinding.ActivityAddVoicesignBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.oss.OssUtils
import com.mirotro.a30seconds.view.RecordView
import com.mirotro.a30seconds.view.cardswip.CardItemTouchHelperCallback
import com.mirotro.a30seconds.view.cardswip.CardLayoutManager
import com.mirotro.a30seconds.view.cardswip.OnSwipeListener
import com.mirotro.a30seconds.vm.VoiceSignVM

class AddVoiceSingActivity : BaseActivity<VoiceSignVM, ActivityAddVoicesignBinding>() {

    /**
     * Backing list handed to both the adapter and the swipe callback, so both work on the same
     * cards.
     */
    private var mData: ArrayList<VoiceTemplateBean> = ArrayList()
    private lateinit var mAdapter: VoiceSignCardAdapter
    /**
     * Request body for uploadVoice; as a field, its values from an earlier upload are overwritten
     * on the next one.
     */
    private val params: HashMap<String, Any> = HashMap()
    private lateinit var cardLayoutManager: CardLayoutManager

    override fun initValue(savedInstanceState: Bundle?) {
        super.initValue(savedInstanceState)
        // Asks for storage, recording and audio-settings permissions when the screen opens; the
        // result callback does nothing.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            )
            .request { allGranted, grantedList, deniedList -> }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Initialises OssUtils before any recording can be saved and uploaded.
        OssUtils.getInstance().init(2)
        mViewModel.getVoiceTemplate_2()
        // Reads the lateinit mAdapter, so initWidget must have assigned it before the first
        // template list arrives.
        mViewModel.voiceTemplate.observe(this) {
            mAdapter.setList(it)
        }
        mViewModel.uploadVoice.observe(this) {
            try {
                // dismissLoading comes first, so the spinner from upload() clears even if a cast
                // below fails.
                dismissLoading()
                CustomBuriedPoint.event("App_Voice_Label")
                LoginHelper.getLoginInfo()?.ext?.mediaVoiceId = it["voiceId"] as String
                LoginHelper.getLoginInfo()?.ext?.takeVoice = 1
                // Adds gemReward to the stored diamond text as integers, e.g. "20" plus "10" gives
                // "30"; a non-numeric value throws into the catch.
                LoginHelper.getLoginInfo()?.let { it1 ->
                    it1.diamond =
                        (LoginHelper.getLoginInfo()?.diamond!!.toInt()
                                + (it["gemReward"] as String).toInt()).toString()
                }
                CustomBuriedPoint.event(
                    "App_Female_Add_VoiceLabels", mapOf(
                        "amount" to (it["gemReward"] as String)
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closes the screen in every case, without setting a result.
                finish()
            }
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        mAdapter = VoiceSignCardAdapter(mData)
        mBinding.rvCard.adapter = mAdapter
        // The adapter is cast to the generic ViewHolder type the callback expects, and the
        // callback gets the same mData list.
        val callback =
            CardItemTouchHelperCallback<VoiceTemplateBean>(
                mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>,
                mData
            )
        val callback1 = callback as ItemTouchHelper.Callback
        val itemTouchHelper = ItemTouchHelper(callback1)
        // The layout manager receives the ItemTouchHelper before the helper is attached to the
        // RecyclerView.
        cardLayoutManager = CardLayoutManager(mBinding.rvCard, itemTouchHelper)
        mBinding.rvCard.layoutManager = cardLayoutManager
        itemTouchHelper.attachToRecyclerView(mBinding.rvCard)
        callback.setOnSwipedListener(object : OnSwipeListener<VoiceTemplateBean> {
            override fun onSwiping(viewHolder: RecyclerView.ViewHolder?, ratio: Float, direction: Int) {
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, t: VoiceTemplateBean?, direction: Int) {
            }

            // Called once the deck is swiped empty; a fresh fetch refills it through the
            // voiceTemplate observer.
            override fun onSwipedClear() {
                mViewModel.getVoiceTemplate_2()
            }
        })
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_next) {
                // Removes the top card, has the layout manager lay out the remaining cards again
                // with a new Recycler and no state, then refreshes the adapter; an empty deck
                // triggers a new fetch.
                mAdapter.removeAt(position)
                cardLayoutManager.onLayoutChildren(mBinding.rvCard.Recycler(), null)
                mAdapter.notifyDataSetChanged()
                if (mAdapter.data.size == 0) {
                    mViewModel.getVoiceTemplate_2()
                }
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.recordView.setOnAudioSaveClickListener(object : RecordView.OnAudioSaveClickListener {
            override fun onSave(filePath: String?, milliSecond: Long) {
                // A null path from the recorder ends the callback without uploading.
                upload(filePath ?: return, milliSecond)
            }
        })
    }

    override fun showStatusBar(): Boolean {
        return false
    }

    private fun upload(filePath: String, milliSecond: Long) {
        showLoading(getString(R.string.app_uploading))
        OssUtils.getInstance().uploadByPath("audio/", filePath, object : OssUtils.IOssCallBack {

            override fun success(url: String) {
                runOnUiThread {
                    // The update extra defaults to true, so callers that don't pass it get the
                    // save path.
                    if (intent.getBooleanExtra("update", true)) {
                        params["voiceSignUrl"] = url
                        // Whole seconds, truncated: 12,800 ms gives 12.
                        params["second"] = (milliSecond / 1000).toInt()
                        // speechType takes the type of the current top card; with an empty deck it
                        // falls back to 1.
                        params["speechType"] =
                            if (mAdapter.data.size > 0) mAdapter.getItem(0).type else 1
                        params["type"] = 1
                        mViewModel.uploadVoice(params)
                    } else {
                        // Hand the full URL back to the caller instead of saving the voice sign
                        setResult(Activity.RESULT_OK, Intent().putExtra("url", OssUtils.getDomain() + url))
                        finish()
                    }
                }
            }

            override fun failure() {
                // Hides the spinner and shows a failure toast; nothing is sent to uploadVoice.
                dismissLoading()
                ToastUtil.showShort("上传失败")
            }

            override fun progress(progress: Int) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the record view once the activity's own teardown has run.
        mBinding.recordView.clear()
    }
}
