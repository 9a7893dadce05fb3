/*
 * Shows a user's received gifts in a three-column grid and, only when that user is the logged-in
 * one, lets a cell open the gift's details. Every resume asks GiftWallVM to reload the wall for
 * userId. The observer registered in initData then either shows the empty label or replaces the
 * adapter's items. userId must be set before the fragment resumes, because both the request and
 * the own-wall checks read it.
 */
package com.mirotro.a30seconds.fragment.mine

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.mirotro.a30seconds.activity.GiftInfoActivity
import com.mirotro.a30seconds.adapter.GiftPanelAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.GiftWallData
import com.mirotro.a30seconds.databinding.FragmentGiftPanelBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.GiftWallVM

class GiftPanelFragment : BaseFragment<GiftWallVM, FragmentGiftPanelBinding>() {
    private var mAdapter: GiftPanelAdapter? = null
    /**
     * Compared with LoginHelper.loginInfo's id to tell the owner's wall from someone else's.
     */
    var userId = ""

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the wall when the fragment returns to the foreground,
        // such as after closing GiftInfoActivity.
        viewModel.giftWall(userId)
    }

    override fun initWidget() {
        mAdapter = GiftPanelAdapter(mutableListOf())
        val manager = GridLayoutManager(context, 3)
        viewBinding.rec.layoutManager = manager
        mAdapter!!.setVisibleCount1(3)
        viewBinding.rec.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            // Gift details are only opened on the user's own gift wall
            if (userId == LoginHelper.loginInfo!!.id) {
                val data = adapter.data[position] as GiftWallData
                startActivity(
                    Intent(
                        requireContext(),
                        GiftInfoActivity::class.java
                    ).putExtra("giftId", data.giftId)
                )
            }
        }
        // On another user's wall, the layout's own empty text is kept.
        if (userId == LoginHelper.loginInfo!!.id) {
            mBinding!!.tvEmpty.text = "还没有收到任何礼物"
        }
    }

    override fun initData() {
        viewModel.giftWallData.observe(this) {
            if (it.size == 0) {
                mBinding!!.tvEmpty.visibility = View.VISIBLE
            } else {
                mBinding!!.tvEmpty.visibility = View.GONE
                // Only a non-empty result reaches the adapter.
                mAdapter!!.setList(it)
            }
        }
    }

    override fun showStatusBar() = false
}
