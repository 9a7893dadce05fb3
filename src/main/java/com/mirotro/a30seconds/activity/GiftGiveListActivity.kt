/*
 * Shows the gift wall in a three-column grid and opens GiftInfoActivity for a tapped gift.
 * initData asks the view model for the gift wall and observes giftWallData; each emitted list
 * builds a fresh adapter, grid manager and click listener.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.GiftPanelAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.GiftWallData
import com.mirotro.a30seconds.databinding.ActivityGiftGivelistLayoutBinding
import com.mirotro.a30seconds.vm.GiftWallVM

class GiftGiveListActivity : BaseActivity<GiftWallVM, ActivityGiftGivelistLayoutBinding>() {
    override fun initValue(savedInstanceState: Bundle?) {
        super.initValue(savedInstanceState)
        viewBinding.ntb.setTitleText(getString(R.string.app_gift_info))
    }

    lateinit var adapter: GiftPanelAdapter
    override fun initListener(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.giftWall()
        // Every emission replaces the adapter, so the adapter field only holds the latest list.
        viewModel.giftWallData.observe(this) { list ->
            adapter = GiftPanelAdapter(list)
            val manager = GridLayoutManager(this, 3)
            viewBinding.rec.layoutManager = manager
            viewBinding.rec.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as GiftWallData
                startActivity(
                    Intent(this, GiftInfoActivity::class.java).putExtra(
                        "giftId",
                        data.giftId
                    )
                )
            }
        }

    }

}
