/*
 * Shows the media of the user whose id arrives in the "userId" extra, in a three-column grid with
 * pull-to-refresh and load-more. The config is fetched first, and only its observer asks for
 * photos. Locked items are unlocked through their tv_unlock child view. A successful unlock is
 * stored in SQLite and marks the item unlocked, and a click on an unlocked item opens the photo or
 * video browser. mClickPosition is written by both click handlers and read by the unlock observer.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.PersonalAlbumAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityPrivateAlbumBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.MySQLiteUtil
import com.mirotro.a30seconds.vm.AlbumVM
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class PersonalAlbumActivity : BaseActivity<AlbumVM,ActivityPrivateAlbumBinding>() {

    private var mAdapter: PersonalAlbumAdapter? = null

    /**
     * This stays -1 until an item or its unlock view is clicked, and the unlock observer indexes
     * the data with it.
     */
    private var mClickPosition = -1
    /**
     * This stays empty when the extra is missing, and it is sent as oppoUserId and to every photo
     * request.
     */
    var userId : String =""
    override fun initValue(savedInstanceState: Bundle?) {
        if (intent.getStringExtra("userId")!=null){
            userId = intent.getStringExtra("userId").toString()
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText(getString(R.string.app_album_privacy))
        mAdapter = PersonalAlbumAdapter(arrayListOf())
        getViewBinding().rvAlbum.layoutManager = GridLayoutManager(mContext, 3)
        getViewBinding().rvAlbum.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.myMedias.observe(this) {
            // A pull-to-refresh or an empty adapter counts as a first page, which replaces the
            // list; any other result is a load-more page and is appended.
            if (mBinding.refreshLayout.isRefreshing || mAdapter!!.data.isNullOrEmpty()) {
                mBinding.refreshLayout.finishRefresh()
                if (it.list.isNotEmpty()) {
                    mAdapter?.setList(it.list)
                } else {
                    mAdapter?.setList(it.list)
                    mAdapter?.setEmptyView(R.layout.view_empty)
                    mAdapter?.emptyLayout?.findViewById<TextView>(R.id.tv_desc)?.text = "这里空空如也"
                }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                if (it.list.isNotEmpty()) {
                    mAdapter?.addData(it.list)
                }
            }
            // A hasMore of 0 turns load-more off, and any other value turns it back on.
            mBinding.refreshLayout.setEnableLoadMore(it.hasMore != 0)
        }

        mViewModel.unLockInfo.observe(this) {
            if (it){
                // 保存在sqlLite中
                MySQLiteUtil.insert(LoginHelper.getLoginInfo()!!.id, mAdapter!!.data[mClickPosition].id!!)
                mAdapter!!.data[mClickPosition].unlock = true
                mAdapter!!.notifyItemChanged(mClickPosition)
            }
        }

        mViewModel.getConfig()
        mViewModel.configData.observe(this) {
            mAdapter?.setUnLockConfig(it)
            // Each config emission sets the unlock config and then requests a non-refresh page, so
            // the first page is loaded only once the config is known.
            mViewModel.getMyPhoto(isRefresh = false,userId)
        }

    }

    override fun initListener(savedInstanceState: Bundle?) {
        mAdapter?.setOnItemClickListener { _, _, position ->
            mClickPosition = position
            val item = mAdapter?.data!![mClickPosition]
            // Clicks on locked items do nothing; unlocking goes through the tv_unlock child view.
            if (item.unlock){
                val mutableList = mAdapter!!.data as ArrayList

                // Type 1 opens the photo browser and any other type opens the video browser, each
                // with a one-element list at index 0.
                if (mutableList[mClickPosition].type==1){


                    startActivity(
                        Intent(mContext, PhotoBrowseActivity::class.java)
                            .putExtra("photodata", arrayListOf(mutableList[mClickPosition].linkUrl) as Serializable)
                            .putExtra("index", 0))
                }else{
                    startActivity(
                        Intent(mContext, VideoBrowseActivity::class.java)

                            .putExtra("video_data", arrayListOf(mutableList[mClickPosition].linkUrl) as Serializable)
                            .putExtra("index", 0))
                }


                // Turns off the transition animation for the browser screen that was just started.
                overridePendingTransition(0, 0)
            }
        }
        // Without this registration the child click listener below would never fire for tv_unlock.
        mAdapter!!.addChildClickViewIds(R.id.tv_unlock)
        mAdapter?.setOnItemChildClickListener { _, _, position ->
            mClickPosition = position
            val item = mAdapter!!.data[mClickPosition]
            var map = HashMap<String, Any>()
            // The sent type is the reverse of the item type: an item of type 2 sends "1", and
            // every other item, such as type 1, sends "2".
            if (item.type==2){
                map["type"] = "1"
            }else{
                map["type"] = "2"
            }
            map["mediaId"] = item.id!!
            map["oppoUserId"] = userId

            mViewModel.unlockInfo(map)

        }
        mBinding.refreshLayout.setOnRefreshListener {
            // A pull refreshes with isRefresh = true, while load-more asks with false.
            mViewModel.getMyPhoto(isRefresh = true,userId)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mViewModel.getMyPhoto(isRefresh = false,userId)
        }
    }
}
