/*
 * Shows at most two of the user's own videos in a three-column grid, followed by a blank item that
 * opens the shooting screen, or an empty-state image when there are none. Each resume asks VideoVM
 * for the list, and the myVideos observer rebuilds the adapter from it. A tap stores its position
 * and either opens shooting or asks the view model for an audit dialog. The type observer then
 * uses that stored position to browse the video or confirm its deletion, and a delete result
 * triggers a fresh load.
 */
package com.mirotro.a30seconds.fragment.mine

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.PrivateVideoActivity
import com.mirotro.a30seconds.activity.VideoBrowseActivity
import com.mirotro.a30seconds.adapter.PrivateVideoAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.VideoBean
import com.mirotro.a30seconds.databinding.FragmentPrivateVideoBinding
import com.mirotro.a30seconds.databinding.LayoutDialogConfirmBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.vm.VideoVM
import java.io.Serializable

class PrivateVideoFragment : BaseFragment<VideoVM, FragmentPrivateVideoBinding>() {
    /**
     * Created in initWidget; the observers and click listener dereference it with !!, so they
     * depend on it existing first.
     */
    private var mAdapter: PrivateVideoAdapter? = null
    private var result: List<VideoBean>? = null      //最近一次获取到的全部作品
    /**
     * Position of the last tapped item, -1 before any tap; the type observer indexes adapter data
     * with it.
     */
    private var mClickPosition: Int = -1

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the shooting screen shows the latest videos.
        getData()
    }

    override fun initData() {
        mViewModel.myVideos.observe(this, Observer {
            result = it
            //清空原有数据
            mAdapter!!.data.clear()
            mAdapter!!.notifyDataSetChanged()
            if (!result!!.isEmpty()) {
                viewBinding.rvVideo.visibility = View.VISIBLE
                viewBinding.ivEmpty.visibility = View.GONE
                // E.g. five videos give limitCount 2, so the grid shows two videos plus the blank
                // item, three cells in one row.
                var limitCount = if (result!!.size > 2) 2 else result!!.size   //最多只展示两个作品
                if (limitCount > 0) {
                    for (i in 0 until limitCount) {
                        mAdapter!!.addData(result!![i])
                    }
                }
                //末尾追加一个空项，点击后进入拍摄
                mAdapter!!.addData(VideoBean())
            } else {
                viewBinding.rvVideo.visibility = View.GONE
                viewBinding.ivEmpty.visibility = View.VISIBLE
            }
        })
        // Any delete result reloads the list.
        mViewModel.delVideo.observe(this, Observer {
            getData()
        })
        mViewModel.type.observe(this, Observer {
            // 1 opens the tapped video in the browse screen, 2 asks to delete it; other values are
            // ignored.
            when(it) {
                1-> {
                    startActivity(
                        Intent(requireContext(), VideoBrowseActivity::class.java)
                            .putExtra("video_data", arrayListOf(mAdapter!!.data[mClickPosition].linkUrl) as Serializable)
                            .putExtra("index", 0)
                    )
                    // Zero animations make the switch instant.
                    requireActivity().overridePendingTransition(0, 0)
                }
                2-> {
                    showConfirmDialog(mAdapter!!.data[mClickPosition])
                }
            }
        })

    }

    private fun getData() {
        val params: MutableMap<String, Any> = HashMap()
        params["page"] = 1
        params["pageSize"] = 2
        mViewModel.getMyVideo(false)
    }

    override fun initWidget() {
        mAdapter = PrivateVideoAdapter(mutableListOf())
        mAdapter!!.addChildClickViewIds(R.id.cd_img)
        viewBinding.rvVideo.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = mAdapter
            setHasFixedSize(true)
        }
    }

    override fun initListener() {
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mClickPosition = position
            //没有视频链接时跳转到拍摄
            if (mAdapter!!.data[position].linkUrl == null) {
                startActivity(Intent(activity, PrivateVideoActivity::class.java))
                return@setOnItemClickListener
            }
            //审核不通过和审核未通过
            if (mAdapter!!.data[position].isAudit != "0") {
                mViewModel.showDialog(layoutInflater, mAdapter!!.data[position].isAudit == "1")
            }
        }
        mBinding!!.ivEmpty.setOnClickListener {
            startActivity(Intent(activity, PrivateVideoActivity::class.java))
        }
    }

    /**
     * 弹出删除确认框
     */
    private fun showConfirmDialog(video: VideoBean?) {
        val dialogBinding = LayoutDialogConfirmBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showNormalDialog(
            dialogBinding.root,
            true
        )
        dialogBinding.message.text = "确定删除该视频？"
        dialogBinding.cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.ok.setOnClickListener {
            // A null video or id sends no request, but the dialog still closes.
            video?.id?.let { id ->
                mViewModel.delVideo(id)
            }
            dialog.dismiss()
        }
    }

    override fun isActivityOwner(): Boolean = false

    override fun showStatusBar(): Boolean = false
}
