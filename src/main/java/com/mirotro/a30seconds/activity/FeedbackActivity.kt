/*
 * Lets the user write a feedback or report text, attach up to three pictures in a grid, upload
 * them one at a time through OssUtils, then pass the text, type, optional reported user id and
 * uploaded URLs to the view model. mData backs the grid and normally ends with an empty LocalMedia
 * whose null path marks the add tile; picking, deleting and uploading all rely on that slot
 * sitting last. Uploads run as a chain of callbacks driven by uploadIndex, and the view model's
 * feedback result closes the screen with RESULT_OK.
 */
package com.mirotro.a30seconds.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.FeedBackAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityFeedbackBinding
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.oss.OssUtils
import com.mirotro.a30seconds.utils.toast.ToastUtils
import com.mirotro.a30seconds.vm.FeedbackVM
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

class FeedbackActivity : BaseActivity<FeedbackVM, ActivityFeedbackBinding>() {
    /**
     * Both the picture limit and the grid's column count.
     */
    private final val maxSelectNum = 3
    /**
     * Selected pictures followed, while fewer than maxSelectNum are chosen, by one empty entry
     * used as the add tile.
     */
    private val mData = ArrayList<LocalMedia>()
    private val mUploadedUrls = ArrayList<String>()
    /**
     * Position in mData of the picture being uploaded; reset to 0 before each submit.
     */
    private var uploadIndex = 0
    private lateinit var mAdapter: FeedBackAdapter

    companion object {
        const val TYPE = "type"
        const val USER_ID = "reported_user_id"
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        val local = LocalMedia()
        mData.add(local)
        mAdapter = FeedBackAdapter(mData)
        mBinding.rvAlbum.layoutManager = GridLayoutManager(mContext, maxSelectNum)
        mBinding.rvAlbum.adapter = mAdapter
    }

    /**
     * Request body filled across initValue and the upload chain, with keys type, reported_user_id,
     * describes and picture.
     */
    private val param = HashMap<String, Any>()
    override fun initValue(savedInstanceState: Bundle?) {
        mViewModel.requestPermission(this)
        // Type 1, the default when the extra is absent, titles the screen as feedback and 2 as a
        // report; any other value keeps the title but is still sent.
        val type = intent.getIntExtra(TYPE, 1)
        when (type) {
            1 -> {
                mBinding.ntb.setTitleText(getString(R.string.app_feedback))

            }
            2 -> {
                mBinding.ntb.setTitleText(getString(R.string.app_report))
            }
        }
        param[TYPE] = type
        val targetId = intent.getStringExtra(USER_ID)
        // The reported user id is only sent for reports.
        if (type == 2 && targetId != null) {
            param[USER_ID] = targetId
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        OssUtils.getInstance().init(0)
        mViewModel.feedback.observe(this) {
            dismissLoading()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mData[position].path == null) {
                // Asks only for the slots left: with two pictures plus the add tile, size is 3 and
                // 3 - 3 + 1 = 1 more picture.
                mViewModel.openPic(this, maxSelectNum - mData.size + 1)
            } else {
                mViewModel.openPreview(
                    this, position, mData
                )
            }

        }
        mAdapter.setOnItemChildClick { view, position ->
            uploadIndex = 0
            // When three pictures fill the list there is no add tile, so one is appended before
            // removing; [a, b, c] becomes [a, b, c, empty] and then [a, c, empty] after deleting
            // b.
            if (mData.size == maxSelectNum && (mData[mData.size - 1].path != null)) {
                val local = LocalMedia()
                mData.add(local)
            }
            mData.removeAt(position);
            mAdapter.notifyDataSetChanged()
        }
        mBinding.tvSubmit.setOnClickListener {
            if (mBinding.etDesc.length() == 0) {
                ToastUtils.show(R.string.app_hint_describe)
                return@setOnClickListener
            }
            uploadIndex = 0
            // No picture selected: fill in the text and ask for a picture
            if (mData[0].path == null) {
                param["describes"] = mBinding.etDesc.text.toString().trim()
                param["picture"] = mUploadedUrls.toTypedArray()
                ToastUtils.show(R.string.app_pic_not_selected)
                return@setOnClickListener
            }
            // Clears URLs from an earlier attempt so a retry does not send them twice.
            mUploadedUrls.clear()
            upload(mData[uploadIndex].compressPath)
        }
    }

    private fun upload(path: String) {
        showLoading(getString(R.string.app_uploading))
        OssUtils.getInstance().uploadByPath("img/",path, object : OssUtils.IOssCallBack {
            override fun success(url: String) {
                mUploadedUrls.add(url)
                uploadIndex++
                // Done once every picture is uploaded; the empty add slot has no path
                if (uploadIndex >= mData.size || mData[uploadIndex].path == null) {
                    param["describes"] = mBinding.etDesc.text.toString().trim()
                    param["picture"] = mUploadedUrls.toTypedArray()
                    mViewModel.subFeedback(param)
                } else {
                    // Each success starts the next upload, so pictures go up in list order one at
                    // a time; with [a, b, empty], a and b upload, then index 2 reaches the empty
                    // tile and the request is sent.
                    upload(mData[uploadIndex].compressPath)
                }
            }

            override fun progress(progress: Int) {
            }

            override fun failure() {
                // A failure ends the chain; the next submit restarts from index 0.
                dismissLoading()
                ToastUtil.showShort(getString(R.string.app_upload_fail))
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            PictureSelector.obtainMultipleResult(data).let {
                // New pictures are inserted just before the add tile at the last index.
                mData.addAll(mData.size - 1, it)
                // Three pictures plus the add tile make size 4, so the tile at index 3 is dropped.
                if (mData.size - 1 == maxSelectNum) {
                    mData.removeAt(maxSelectNum);
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}
