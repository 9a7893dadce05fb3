/*
 * Lets the user rebuild a nine-cell photo album grid and submit it. Existing photo links arrive in
 * the "photos" extra and fill the first cells, and empty LocalMedia placeholders fill the rest.
 * The picker result, item deletion and drag reordering all edit the same mData list that the
 * adapter shows, while maxSelectNum tracks how many free cells remain. Submitting walks mData in
 * order, uploads local files through OssUtils one at a time and collects their urls. It then hands
 * the list to the view model, whose uploadPhoto observer closes the screen with RESULT_OK.
 */
package com.mirotro.a30seconds.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.mirotro.a30seconds.adapter.EditAlbumAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.PhotoBean
import com.mirotro.a30seconds.databinding.ActivityEditalbumBinding
import com.mirotro.a30seconds.utils.ItemTouchCallBack
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.oss.OssUtils
import com.mirotro.a30seconds.vm.AddPhotoVM

class EditAlbumActivity : BaseActivity<AddPhotoVM, ActivityEditalbumBinding>() {
    /**
     * Cells shown by the grid; a LocalMedia with a null path is an empty placeholder.
     */
    private val mData = ArrayList<LocalMedia>()
    private var mPhotos = ArrayList<PhotoBean>()
    private lateinit var mAdapter: EditAlbumAdapter
    /**
     * Number of cells the user can still fill: it starts at nine, loaded or picked photos lower
     * it, and deletions raise it.
     */
    private var maxSelectNum = 9
    /**
     * Urls gathered in cell order during one submit pass.
     */
    private val mUploadedUrls = ArrayList<String>()
    /**
     * Cell being processed in the current submit pass, advanced by uploadLocal and by upload's
     * success callback.
     */
    private var uploadIndex = 0

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText("编辑相册")
        binddata()
    }

    override fun initValue(savedInstanceState: Bundle?) {
        mViewModel.requestPermission(this)
        mPhotos = intent.getSerializableExtra("photos") as ArrayList<PhotoBean>?
            ?: ArrayList<PhotoBean>()
        if (mPhotos.isNotEmpty()) {
            mPhotos.forEach {
                val localMedia = LocalMedia()
                localMedia.path = it.link_url
                mData.add(localMedia)
            }
            // For example, three existing photos leave six selectable cells.
            maxSelectNum -= mPhotos.size
        }
        // Fill the remaining grid cells with empty placeholders up to nine slots
        for (index in 0..8 - mData.size) {
            mData.add(LocalMedia())
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        OssUtils.getInstance().init(0)
        mViewModel.uploadPhoto.observe(this) {
            dismissLoading()
            CustomBuriedPoint.event("App_Remake_Picture")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // A placeholder cell opens the picker dialog limited to the remaining free cells; a filled
        // cell opens the preview at that position.
        mAdapter.setOnItemClickListener { _, view, position ->
            if (mData[position]!!.path == null) {
                mViewModel.showDialog(this, layoutInflater, maxSelectNum)
            } else {
                mViewModel.openPreview(this, position, mData)
            }
        }
        // Removing a cell and appending a fresh placeholder keeps the cell count unchanged and
        // gives one selectable slot back.
        mAdapter.setOnItemChildClick { _, position ->
            uploadIndex = 0
            maxSelectNum += 1
            mData.removeAt(position)
            mData.add(LocalMedia())
            mAdapter.notifyDataSetChanged()
        }
        mBinding.tvSubmit.setOnClickListener {
            // An empty first cell is treated as no photo chosen.
            if (mData[0]!!.path == null) {
                ToastUtil.showShort("请选择图片")
                return@setOnClickListener
            }
            uploadIndex = 0
            mUploadedUrls.clear()
            if (mData[uploadIndex]!!.path != null) {
                uploadLocal()
            }
        }
    }

    /**
     * Uploads one file under the "img/" prefix. Success records the url and continues the chain at
     * the next cell, while failure stops the chain and leaves the screen open.
     */
    private fun upload(path: String) {
        showLoading("上传中...")
        OssUtils.getInstance().uploadByPath("img/", path, object : OssUtils.IOssCallBack {
            override fun success(url: String) {
                mUploadedUrls.add(url)
                uploadIndex++
                uploadLocal()
            }

            override fun failure() {
                dismissLoading()
                ToastUtil.showShort("上传失败")
            }

            override fun progress(progress: Int) {

            }

        })
    }

    /**
     * Recursive walk from uploadIndex. A cell with a compressPath is uploaded, and upload calls
     * back here. Otherwise its path is kept unchanged as the url, as for photos loaded from
     * link_url. The first placeholder, or moving past index 8, ends the walk and submits the
     * collected urls.
     */
    private fun uploadLocal() {
        if (uploadIndex <= 8) {
            if (mData[uploadIndex]!!.path != null) {
                if (mData[uploadIndex]!!.compressPath != null) {
                    val path = mData[uploadIndex]!!.compressPath
                    upload(path)
                } else {
                    mUploadedUrls.add(mData[uploadIndex]!!.path)
                    uploadIndex++
                    uploadLocal()
                }
            } else {
                mViewModel.uploadPhoto(mUploadedUrls)
            }
        } else {
            mViewModel.uploadPhoto(mUploadedUrls)
        }
    }

    private fun binddata() {
        mAdapter = EditAlbumAdapter(mData)
        val callBack = ItemTouchCallBack()
        callBack.setOnItemTouchListener(mAdapter)
        val helper = ItemTouchHelper(callBack)
        // Three columns lay the nine cells out as a 3x3 grid.
        mBinding.rvAlbum.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        mBinding.rvAlbum.adapter = mAdapter
        // Attaching the helper lets ItemTouchCallBack drag-reorder cells through the adapter.
        helper.attachToRecyclerView(mBinding.rvAlbum)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Either request code returns the picker's selection.
                188, 909 -> {
                    val selectList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    val mSize = mData.size
                    val maxSize = maxSelectNum
                    maxSelectNum -= selectList.size
                    // mSize - maxSize is the index of the first placeholder. With nine cells and
                    // six free, two picks are inserted at index 3, giving eleven entries; take(9)
                    // then drops the two surplus trailing placeholders, and maxSelectNum falls to
                    // four.
                    mData.addAll(mSize - maxSize, selectList)
                    val temp: MutableList<LocalMedia>
                    temp = mData.take(9).toMutableList()
                    mData.clear()
                    mData.addAll(temp)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
