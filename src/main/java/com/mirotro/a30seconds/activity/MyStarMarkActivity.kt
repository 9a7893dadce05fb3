/*
 * Shows the user's starred accounts in a two-column grid, with an online/total counter above it.
 * initWidget builds the adapter, and initData requests the count and the first page and binds
 * three LiveData streams. initListener wires refresh, paging, item taps and the star toggle. The
 * star button records the tapped row in curIndex, and the later addStar result rewrites that row's
 * isFocus.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.PersonalUserAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityStarMarkBinding
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.vm.StarMarkVM

// 我的star
class MyStarMarkActivity:BaseActivity<StarMarkVM, ActivityStarMarkBinding>() {
    /**
     * Created in initWidget; the !! uses elsewhere rely on that having run first.
     */
    private var mAdapter:PersonalUserAdapter? = null
    /**
     * Position of the last tapped star button, read back when the addStar result arrives.
     */
    private var curIndex = 0

    override fun initWidget(savedInstanceState: Bundle?) {
        mAdapter = PersonalUserAdapter(mutableListOf(),1)
        mBinding.rvStarMark.apply {
            layoutManager = GridLayoutManager(mContext,2)
            adapter = mAdapter
            addItemDecoration(GridSpacingItemDecoration(2, DisplayUtil.dp2px(mContext,6), true))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getStarMarkNum_2()
        mViewModel.starMarkNum.observe(this){
            // Fills the counter from the map's onlineNum and totalNum entries, so 3 and 10 give
            // "3/10" inside the string resource.
            mBinding.tvNum.text = resources.getString(R.string.app_starmark_num,"${it["onlineNum"]}/${it["totalNum"]}")
        }
        mViewModel.getStarMarkList(true)
        mViewModel.starMarkList.observe(this){
            // A pull-to-refresh replaces the list; any other result, including the first load
            // started above, is appended as a page.
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter!!.setList(it.list)
            } else {
                mBinding.refreshLayout.finishLoadMore()
                mAdapter!!.addData(it.list)
            }
            // A hasMore of 0 turns off further paging; any other value keeps it on.
            mBinding.refreshLayout.setEnableLoadMore(it.hasMore != 0)
        }
        mViewModel.addStar.observe(this) {
            // true marks the row as 1 and false as 2; passing the same value as payload lets the
            // adapter redraw only that change.
            mAdapter!!.data[curIndex].isFocus = if (it) 1 else 2
            mAdapter!!.notifyItemChanged(curIndex,if (it) 1 else 2)
        }
    }

    override fun isLightMode(): Boolean=false

    override fun showStatusBar(): Boolean =false

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getStarMarkList(true)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mViewModel.getStarMarkList()
        }
        mAdapter!!.addChildClickViewIds(R.id.iv_star)
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(mContext,
                    PersonalPageActivity::class.java).
                putExtra("userId",mAdapter!!.data[position].collectId))
        }
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            curIndex = position
            var info = mAdapter!!.data[position]
            when (view.id) {
                R.id.iv_star -> {
                    // An isFocus of 0 or 1 sends action 2 and any other value sends action 1; the
                    // reply comes back through addStar.
                    if (info.isFocus == 1 || info.isFocus == 0) {  //关注  取消关注
                        viewModel.addStarTag(info.collectId, 2)
                    } else {
                        viewModel.addStarTag(info.collectId, 1)
                    }

                }
            }
        }
    }

}
