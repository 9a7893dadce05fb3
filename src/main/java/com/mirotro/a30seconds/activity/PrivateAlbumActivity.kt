/*
 * Shows the user's own photos and videos in a three-column grid with pull-to-refresh and paging,
 * and lets them view, send for authentication, delete or upload media. The view model's LiveData
 * drives everything: myMedias fills the adapter, type runs the action chosen for the row saved in
 * mClickPosition, and selectList starts an upload. Picked images are uploaded one at a time
 * through the upload, success and uploadLocal chain, and the collected URLs then go to
 * uploadPhoto. A picked video is uploaded once, and its URL goes with its size and duration to
 * uploadVideo. Local rows are inserted at the top during uploads, and the refresh after the server
 * replies reloads the list.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.PrivateAlbumAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.UserMediaBean
import com.mirotro.a30seconds.databinding.ActivityPrivateAlbumBinding
import com.mirotro.a30seconds.databinding.LayoutDialogConfirmBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.oss.OssUtils
import com.mirotro.a30seconds.vm.AlbumVM

/**
 * 私密相册
 */
class PrivateAlbumActivity : BaseActivity<AlbumVM, ActivityPrivateAlbumBinding>() {

    /**
     * Set only in the image branch of the selectList observer; uploadLocal walks it by uploadIndex
     * and needs it to be non-null.
     */
    private var selectList: MutableList<LocalMedia>? = null
    private var uploadIndex = 0
    /**
     * Passed to openPic as the picker's selection limit.
     */
    private var maxSelectNum = 9
    private var mAdapter: PrivateAlbumAdapter? = null
    /**
     * Set by an item click and read later by the type observer, the authentication result,
     * delVideo and the delete dialog, so it indexes whatever the adapter holds at that moment.
     */
    private var mClickPosition = -1    //点击位置
    /**
     * Holds the item waiting for the server's delete reply; the delPhoto observer removes it and
     * clears this field.
     */
    private var mDeleteMedia: UserMediaBean? = null
    /**
     * Gets one URL per successful image upload, in upload order; it is cleared before each new
     * batch.
     */
    private val mUploadedUrls = ArrayList<String>()
    /**
     * Request body for uploadVideo: width, high and time come from the picked video, and videoUrl
     * is added once the upload succeeds; the same map is reused and its keys overwritten for each
     * video.
     */
    private val param = HashMap<String, Any>()

    override fun initData(savedInstanceState: Bundle?) {

        // autoRefresh fires the refresh listener, which asks for the first page.
        getMBinding().refreshLayout.autoRefresh()

        getMViewModel().myMedias.observe(this) {
            // A refresh reply replaces the list (an empty one also shows the empty view); a
            // load-more reply appends.
            if (getMBinding().refreshLayout.isRefreshing) {
                getMBinding().refreshLayout.finishRefresh()
                if (it.list.isNotEmpty()) {
                    mAdapter!!.setList(it.list)
                } else {
                    mAdapter!!.setList(it.list)
                    mAdapter!!.setEmptyView(R.layout.view_empty_publish)
                }
            } else {
                getMBinding().refreshLayout.finishLoadMore()
                if (it.list.isNotEmpty()) {
                    mAdapter!!.addData(it.list)
                }
            }
            // hasMore 0 turns load-more off; any other value turns it on.
            getMBinding().refreshLayout.setEnableLoadMore(if (it.hasMore == 0) false else true)
        }
        getMViewModel().type.observe(this) {
            when (it) {
                1 -> {  //查看
                    // Type 1 opens the photo browser, anything else the video browser; each gets a
                    // one-item list and index 0.
                    if (mAdapter?.data!![mClickPosition].type == 1) {   //图片
                        startActivity(
                            Intent(getMContext(), PhotoBrowseActivity::class.java)
                                .putExtra("photodata", arrayListOf(mAdapter?.data!![mClickPosition].linkUrl))
                                .putExtra("index", 0)
                        )
                    } else {
                        startActivity(
                            Intent(getMContext(), VideoBrowseActivity::class.java)
                                .putExtra("video_data", arrayListOf(mAdapter?.data!![mClickPosition].linkUrl))
                                .putExtra("index",0)
                        )
                    }
                    // Passing 0 and 0 turns off the transition animation.
                    overridePendingTransition(0, 0)
                }

                2 -> {  //审核
                    // Its result is handled by registerForActivityResult below.
                    registerForActivityResult.launch(
                        Intent(this, PhotoAuthActivity::class.java).putExtra("data", mAdapter?.data!![mClickPosition])
                            .putExtra("authType", 2)
                    )
                }

                3 -> {  //删除
                    showConfirmDialog(mAdapter?.data!![mClickPosition])
                }
            }
        }
        getMViewModel().permissionAllGranted.observe(this) {
            if (it) {
                getMViewModel().openPic(this, maxSelectNum)
            }
        }
        getMViewModel().selectList.observe(this) {
            if (it == null) return@observe
            // Only the first item's MIME type is checked, and the video branch uses only it[0].
            if (PictureMimeType.isHasVideo(it[0].mimeType)) {    //本地选择视频
                OssUtils.getInstance().init(1)
                // From API 29, androidQToPath is used instead of path.
                val path = if (Build.VERSION.SDK_INT >= 29) {
                    it[0].androidQToPath
                } else {
                    it[0].path
                }
                param["width"] = it[0].width
                param["high"] = it[0].height
                param["time"] = it[0].duration
                // A local row for the video is inserted at the top while it uploads.
                val videoBean = UserMediaBean(type = 2, modifyFlag = "0", compressPath = path)
                mAdapter?.addData(0,videoBean)
                uploadVideo(path)
            } else {      //本地选择图片
                OssUtils.getInstance().init(0)
                selectList = it
                // Each image is inserted at position 0, so the last picked ends up first.
                it.forEach { localMedia ->
                    val photoBean = UserMediaBean(type = 1, modifyFlag = "0", compressPath = localMedia.compressPath)
                    photoBean.compressPath = localMedia.compressPath
                    mAdapter?.addData(0,photoBean)
                }
                // Resets the chain's state before starting at index 0.
                mUploadedUrls.clear()
                uploadIndex = 0
                uploadLocal()
            }
        }
        getMViewModel().uploadPhoto.observe(this) {
            dismissLoading()
            // Reloading the first page replaces the local rows with the server's list.
            getMBinding().refreshLayout.autoRefresh()
            CustomBuriedPoint.event("App_Remake_Picture")
        }
        getMViewModel().delPhoto.observe(this) {
            // This removes the item that was confirmed for deletion, wherever its row now is.
            mDeleteMedia?.let { media -> mAdapter?.remove(media) }
            mDeleteMedia = null
        }
        getMViewModel().uploadVideo.observe(this) {
            getMBinding().refreshLayout.autoRefresh()
            try {
                // Adds gemReward to the cached diamond count, which is stored as a string; a
                // missing key or a non-numeric value throws, the catch logs it, and finally still
                // dismisses the loading dialog.
                LoginHelper.getLoginInfo()?.diamond = (LoginHelper.getLoginInfo()?.diamond!!.toInt() + it["gemReward"]!!.toInt()).toString()
                CustomBuriedPoint.event("App_Female_Add_Video", mapOf("amount" to it["gemReward"]!!))
                CustomBuriedPoint.event("App_Vedio_Label")
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dismissLoading()
            }
        }
        getMViewModel().delVideo.observe(this) {
            // Removes the row at the saved click position.
            mAdapter?.removeAt(mClickPosition)
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        // The title text depends on whether LoginHelper reports the user as an anchor.
        val str = if (LoginHelper.isAnchor()) getString(R.string.app_album_privacy) else getString(R.string.app_album)
        getMBinding().ntb.setTitleText(str)
        getMBinding().ntb.setRightImagSrc(R.drawable.ic_private_add_pic)
        mAdapter = PrivateAlbumAdapter(mutableListOf())
        getViewBinding().rvAlbum.layoutManager = GridLayoutManager(getMContext(), 3)
        getViewBinding().rvAlbum.adapter = mAdapter
        getMBinding().refreshLayout.setOnRefreshListener {
            // true asks for the first page; load-more below calls without it for the next page.
            getMViewModel().getMyPhoto(true)
        }
        getMBinding().refreshLayout.setOnLoadMoreListener {
            getMViewModel().getMyPhoto()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        getMBinding().ntb.setOnRightImageListener {
            // Once permissions are granted, the permissionAllGranted observer opens the picker.
            getMViewModel().requestPermission(this)
        }
        mAdapter?.setOnItemClickListener { _, _, position ->
            mClickPosition = position
            // Example: an image with isAudit "1" and isAuth "0" gives isPictureAuth true; once
            // isAuth is "1" it is false.
            val isSV = mAdapter?.data!![position].isAudit == "1"
            val isPictureAuth2 = mAdapter?.data!![position].isAuth == "1"
            val isPictureAuth = !isPictureAuth2 && isSV && mAdapter?.data!![position].type == 1
            getMViewModel().showDialog(layoutInflater, isPictureAuth, isSV)
        }
    }

    private val registerForActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On RESULT_OK the row is marked authenticated locally and only that row is redrawn,
            // without a reload.
            if (it.resultCode == RESULT_OK) {
                mAdapter?.data!![mClickPosition].isAuth = "1"
                mAdapter?.notifyItemChanged(mClickPosition)
            }
        }

    /**
     * On success the URL is stored, the index advanced and uploadLocal called for the next image;
     * on failure the chain stops, the remaining images are not uploaded, and uploadPhoto is not
     * called.
     */
    private fun upload(path: String) {
        showLoading(getString(R.string.app_uploading))
        OssUtils.getInstance().uploadByPath("img/", path, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {

            }

            override fun success(url: String) {
                mUploadedUrls.add(url)
                uploadIndex++
                uploadLocal()
            }

            override fun failure() {
                dismissLoading()
                ToastUtil.showShort(getString(R.string.app_upload_fail))
            }
        })
    }

    /**
     * Success does not dismiss the loading dialog; the uploadVideo observer does that after the
     * server replies.
     */
    private fun uploadVideo(path: String) {
        showLoading(getString(R.string.app_uploading))
        OssUtils.getInstance().uploadByPath("video/", path, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {

            }

            override fun success(url: String) {
                param["videoUrl"] = url
                getMViewModel().uploadVideo(param)
            }

            override fun failure() {
                dismissLoading()
                ToastUtil.showShort(getString(R.string.app_upload_fail))
            }
        })
    }

    /**
     * Example: three images where the second has a null compressPath: index 0 is uploaded, 1 is
     * skipped, 2 is uploaded, then uploadPhoto gets two URLs. If every image is skipped,
     * uploadPhoto gets an empty list.
     */
    private fun uploadLocal() {
        if (uploadIndex < selectList!!.size) {
            if (selectList!![uploadIndex].compressPath != null) {
                upload(selectList!![uploadIndex].compressPath!!)
            } else {
                uploadIndex++
                uploadLocal()
            }
        } else { //上传完成
            getMViewModel().uploadPhoto(mUploadedUrls)
        }
    }

    /**
     * The message differs for videos (type 2).
     */
    private fun showConfirmDialog(photo: UserMediaBean?) {
        val dialogViewBinding = LayoutDialogConfirmBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showNormalDialog(dialogViewBinding.root, true)
        dialogViewBinding.message.text =
            if (photo?.type == 2) getString(R.string.app_pic_delete_confirm2) else getString(R.string.app_pic_delete_confirm)
        dialogViewBinding.cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogViewBinding.ok.setOnClickListener {
            // Items with a server id are removed only once delPhoto replies; local rows without an
            // id are removed at once by the saved position.
            if (photo?.id != null) {
                mDeleteMedia = photo
                getMViewModel().delPhoto(photo.id!!)
            } else {
                mAdapter?.removeAt(mClickPosition)
            }
            dialog.dismiss()
        }
    }

}
