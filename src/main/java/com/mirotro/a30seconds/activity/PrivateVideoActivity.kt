/*
 * Lists the user's own private videos in a three-column grid and lets them add or delete one. A
 * pull-to-refresh fetches the list through VideoVM, and its myVideos result fills the grid.
 * Picking a video inserts a pending row with isAudit "0" at the top, uploads the file to OSS, then
 * sends the returned URL with the picked size and duration to VideoVM; a failed upload removes
 * that row. Tapping a row asks VideoVM for a dialog whose type result either opens the video or
 * asks to confirm deletion. mClickPosition, mDeleteVideo and param carry state between these
 * callbacks.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.luck.picture.lib.PictureSelector
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.PrivateVideoAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.VideoBean
import com.mirotro.a30seconds.databinding.ActivityPrivateVideoBinding
import com.mirotro.a30seconds.databinding.LayoutDialogConfirmBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.oss.OssUtils
import com.mirotro.a30seconds.vm.VideoVM
import java.io.Serializable

class PrivateVideoActivity : BaseActivity<VideoVM, ActivityPrivateVideoBinding>() {
    private var mAdapter: PrivateVideoAdapter? = null
    private var page: Int = 1
    private var pageSize: Int = 12
    private val param = hashMapOf<String, Any>()
    private var mVideoPath: String? = null
    private var mVideoUrl: String? = null
    private var mClickPosition: Int = -1
    private var mDeleteVideo: VideoBean? = null

    /**
     * autoRefresh fires the refresh listener set in initListener, so the first page is requested
     * through getData as soon as the screen opens.
     */
    override fun initData(savedInstanceState: Bundle?) {
        OssUtils.getInstance().init(1)
        mBinding.refreshLayout.autoRefresh()

        mViewModel.myVideos.observe(this) {
            // Page 1 replaces the whole list and shows the empty view when nothing comes back; any
            // other page appends its results and leaves the list as it is when the page is empty.
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter!!.setList(it)
                if (it.isEmpty()) mAdapter!!.setEmptyView(R.layout.view_empty)
            } else {
                mBinding.refreshLayout.finishLoadMore()
                if (it.isNotEmpty())
                    mAdapter!!.addData(it)
            }


        }

        mViewModel.uploadVideo.observe(this) {
            // Adds the reward to the cached diamond count, so a stored "10" and a gemReward of 5
            // become "15". A missing or non-numeric value throws and is caught, and finally always
            // closes the loading shown by upload.
            try {
                LoginHelper.getLoginInfo()
                    ?.let { loginInfo -> loginInfo.diamond = ("${LoginHelper.getLoginInfo()?.diamond!!.toInt() + it["gemReward"]!!.toInt()}") }
                val initEvent = mapOf("amount" to it["gemReward"]!!)
                CustomBuriedPoint.event("App_Female_Add_Video", initEvent)
                CustomBuriedPoint.event("App_Vedio_Label")
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dismissLoading()
            }
        }
        mViewModel.delVideo.observe(this) {
            // This removes the item that was confirmed for deletion, wherever its row now is.
            mDeleteVideo?.let { video -> mAdapter?.remove(video) }
            // Cleared so that a later delVideo emission cannot remove the same item again.
            mDeleteVideo = null
        }

        mViewModel.type.observe(this) {
            when (it) {
                // Both branches read the row at mClickPosition, which the item click listener sets
                // before asking VideoVM to show the dialog.
                1 -> {
                    startActivity(
                        Intent(mContext, VideoBrowseActivity::class.java)
                            .putExtra("video_data", arrayListOf((mAdapter!!.data as ArrayList<VideoBean>)[mClickPosition].linkUrl) as Serializable)
                            .putExtra("index", 0)
                    )
                    // Zero animations make the viewer appear without a transition.
                    overridePendingTransition(0, 0)
                }
                2 -> showConfirmDialog(mAdapter!!.data[mClickPosition])
            }
        }
    }

    private fun getData() {
        mBinding.refreshLayout.finishLoadMore()
        val map = hashMapOf<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        mViewModel.getMyVideo(true)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText("私密视频")
        mBinding.ntb.setRightImagSrc(R.drawable.ic_private_add_video)

        mAdapter = PrivateVideoAdapter(arrayListOf())
        mAdapter!!.addChildClickViewIds(R.id.cd_img)
        viewBinding.rvVideo.layoutManager = GridLayoutManager(mContext, 3)
        viewBinding.rvVideo.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mClickPosition = position
            // Men always get the dialog with true. For others, a row with isAudit "0", such as the
            // pending row added after picking a video, does nothing, and any other value passes
            // along whether it equals "1".
            if (LoginHelper.isMan()) {
                mViewModel.showDialog(layoutInflater, true)
            } else {
                if (mAdapter!!.data[mClickPosition].isAudit != "0") {
                    mViewModel.showDialog(layoutInflater, mAdapter!!.data[mClickPosition].isAudit == "1")
                }
            }
        }
    }

    private fun upload() {
        showLoading(getString(R.string.app_uploading))
        // The path is captured now so that failure removes the row for this upload even if a later
        // pick changes mVideoPath in the meantime.
        val path = mVideoPath
        OssUtils.getInstance().uploadByPath("video/", mVideoPath, object : OssUtils.IOssCallBack {
            override fun success(url: String) {
                mVideoUrl = url
                // param already holds width, high and time from onActivityResult, so the server
                // call gets the size, the duration and the URL together.
                param["videoUrl"] = mVideoUrl!!
                mViewModel.uploadVideo(param)
            }

            override fun failure() {
                // runOnUiThread moves the loading, list and toast changes onto the main thread,
                // where views must be touched.
                runOnUiThread {
                    dismissLoading()
                    mAdapter?.data?.firstOrNull { it.path == path && it.isAudit == "0" }?.let { mAdapter?.remove(it) }
                    ToastUtil.showShort(getString(R.string.app_upload_fail))
                }
            }

            override fun progress(progress: Int) {
            }
        })
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        // Load more fetches nothing; it only ends the loading indicator after 1000 ms.
        mBinding.refreshLayout.setOnLoadMoreListener {
            mBinding.refreshLayout.finishLoadMore(1000)
        }
        mBinding.ntb.setOnRightImageListener {
            // A picked video is handled in onActivityResult when it returns with request code 188.
            mViewModel.openGallery(this)
        }
    }

    private fun showConfirmDialog(video: VideoBean?) {
        val itemBinding = LayoutDialogConfirmBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showNormalDialog(itemBinding.root, true)
        itemBinding.message.text = "确定删除该视频？"
        itemBinding.cancel.setOnClickListener { dialog.dismiss() }
        itemBinding.ok.setOnClickListener {
            // A video with an id is deleted on the server and leaves the list only when delVideo
            // reports back. A video without an id, such as a pending upload, is removed at
            // mClickPosition at once.
            if (video?.id != null) {
                mDeleteVideo = video
                mViewModel.delVideo(video.id!!)
            } else mAdapter?.removeAt(mClickPosition)
            dialog.dismiss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {

            if (requestCode == 188) {
                //获取视频
                val selectList = PictureSelector.obtainMultipleResult(data)

                // Only the first selected item is used.
                mVideoPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    selectList[0].androidQToPath
                } else {
                    // Android 10 以下直接使用原路径
                    selectList[0].path
                }

                param["width"] = selectList[0].width
                param["high"] = selectList[0].height
                param["time"] = selectList[0].duration

                // The placeholder row with isAudit "0" shows the upload at the top right away, and
                // upload removes it again if the upload fails.
                val bean = VideoBean(
                    videoPath = mVideoPath,
                    isAudit = "0"
                )

                mAdapter?.addData(0, bean)

                upload()
            }

        }
    }
}
