/*
 * Shows a user's gifts in a three-column grid, with the user id taken from the "userId" extra or
 * left as "" when absent. The lateinit adapter is created in initWidget and must exist before the
 * giftWallData observer and the click listener use it. Each result replaces the grid and sets an
 * empty view when the list is empty. Tapping a gift opens GiftInfoActivity with its giftId.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.GiftPanelAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityGiftPanelBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.GiftWallVM

/**
 * 礼物墙
 */
class GiftPanelActivity : BaseActivity<GiftWallVM, ActivityGiftPanelBinding>() {
    private var userId = ""
    lateinit var adapter: GiftPanelAdapter

    override fun initValue(savedInstanceState: Bundle?) {
        if (intent.getStringExtra("userId") != null) {
            userId = intent.getStringExtra("userId")!!
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        viewBinding.apply {
            ntb.setTitleText(getString(R.string.app_gift_panel))
            adapter = GiftPanelAdapter(mutableListOf())
            rec.layoutManager = GridLayoutManager(this@GiftPanelActivity, 3)
            rec.adapter = adapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.giftWall(userId)
        viewModel.giftWallData.observe(this) {
            // The empty view is set before setList, so an empty result shows the placeholder.
            if (it.isEmpty()) {
                adapter.setEmptyView(R.layout.view_empty_empty)
            }
            adapter.setList(it)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        adapter.setOnItemClickListener { _, _, position ->
            if (userId == LoginHelper.getLoginInfo()!!.id) {
                //跳转详情
                val info = adapter.data[position]
                startActivity(Intent(this, GiftInfoActivity::class.java).putExtra("giftId", info.giftId))
            }
        }
    }


}
