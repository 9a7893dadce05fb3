/*
 * Shows a preview of the user's chat records as a three-column grid: up to two avatars followed by
 * a blank cell that opens CollectActivity. Each resume requests page 1 with page size 2 through
 * CollectVM. The observer in initData rebuilds the adapter from the result and keeps the raw list
 * in resule. A tapped avatar's position can then be mapped back to its record for
 * CollectDetailActivity. An empty result hides the grid and shows the empty layout instead.
 */
package com.mirotro.a30seconds.fragment.mine

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.CollectActivity
import com.mirotro.a30seconds.activity.CollectDetailActivity
import com.mirotro.a30seconds.adapter.MinePrivateAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.ChatRecordBean
import com.mirotro.a30seconds.databinding.FragmentMineCollectBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.CollectVM

class MineCollectFragment : BaseFragment<CollectVM, FragmentMineCollectBinding>() {
    private var mAdapter: MinePrivateAdapter? = null
    private var resule : MutableList<ChatRecordBean>?=null
    private var page=1
    /**
     * Requests only as many records as the preview shows avatars.
     */
    private var pageSize=2

    override fun onResume() {
        super.onResume()
        getData()
    }

    /**
     * 初始化数据
     */

    override fun initData() {
        super.initData()
        mViewModel.chatRecord.observe(this) {
            // Records stay in the same order as the avatar cells, so adapter position i matches
            // resule[i].
            resule = it.list as MutableList<ChatRecordBean>?
            mAdapter!!.data.clear()
            if (it.list.isNotEmpty ()==true){
                viewBinding!!.rvCollect.visibility = View.VISIBLE
                viewBinding!!.llEmpty.visibility = View.GONE
                // Show at most two avatars, followed by an empty entry that opens the full list
                var i=0
                // For example, one record gives n = 1 and the cells [headimg, ""]; five records
                // give n = 2 and three cells.
                var n = 2
                if (it.list.size < 2) {
                    n = it.list.size
                }
                while (i < n){
                    mAdapter!!.addData(it.list[i].headimg)
                    i++
                }
                // The blank string marks the entry that opens the full list; the click listener
                // tests for it.
                mAdapter!!.addData("")
            }else{
                viewBinding!!.llEmpty.visibility = View.VISIBLE
                viewBinding!!.rvCollect.visibility = View.GONE
            }
        }
    }

    private fun getData() {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        mViewModel.getChatRecord(map)
    }

    override fun initWidget() {
        if (LoginHelper.isWoman()){
            viewBinding!!.tvTip.text="聊过的小哥哥会出现在这里哦~"
        }else{
            viewBinding!!.tvTip.text="聊过的小姐姐会出现在这里哦~"
        }

        mAdapter = MinePrivateAdapter(mutableListOf(), 1)
        mAdapter!!.addChildClickViewIds(R.id.cd_img)
        val rv = viewBinding!!.rvCollect
        val glm = GridLayoutManager(requireContext(), 3)
        rv.layoutManager = glm
        rv.adapter = mAdapter
    }

    /**
     * Relies on initWidget having created mAdapter first; if it is null, no listener is set.
     */
    override fun initListener() {
        mAdapter?.setOnItemClickListener { _, _, position ->
            if (mAdapter?.data!![position]==""){
                startActivity(Intent(activity,CollectActivity::class.java))
            }else{
                startActivity(Intent(requireContext(),CollectDetailActivity::class.java).putExtra("collectBean",resule!![position]))
                // Passing 0 for both animations makes the detail screen appear without a
                // transition.
                requireActivity().overridePendingTransition(0,0)
            }
        }
    }

    override fun showStatusBar(): Boolean {
        return false
    }
}
