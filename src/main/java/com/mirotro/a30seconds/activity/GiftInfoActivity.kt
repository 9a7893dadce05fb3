/*
 * Shows the list of records for one gift and lets the user call or open the profile of the person
 * on a row. The gift id comes from the intent, and the GiftWallVM is asked for records with true
 * on first load and pull-to-refresh and with false on load-more. The giftRecord observer builds
 * the adapter, header and click handlers on the first result and only swaps the list after that. A
 * call tap stores the row's position in currentCallIndex and sends an invite, and the callResult
 * observer later reads that index to fill the extras for InvitationWaitActivity.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.GiftInfoAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.Gift
import com.mirotro.a30seconds.bean.GiftRecord
import com.mirotro.a30seconds.bean.GiftRecordData
import com.mirotro.a30seconds.databinding.ActivityGiftInfoBinding
import com.mirotro.a30seconds.databinding.ItemGiftInfoHeadLayoutBinding
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.vm.GiftWallVM

/**
 * 礼物墙-礼物详情页
 */
class GiftInfoActivity : BaseActivity<GiftWallVM, ActivityGiftInfoBinding>() {
    /**
     * Read from the "giftId" extra in initData; it stays "" until then and becomes null if the
     * extra is missing.
     */
    var giftId: String? = ""
    var adapter: GiftInfoAdapter? = null
    /**
     * Position in adapter.data of the row last tapped; the callResult observer reads it, so it
     * must be set before the invite's result arrives.
     */
    var currentCallIndex = 0

    override fun initValue(savedInstanceState: Bundle?) {
        super.initValue(savedInstanceState)
        viewBinding.apply {
            ntb.setTitleColor(Color.WHITE)
            ntb.setTitleText(getString(R.string.app_gift_info))
            ntb.setLeftImagSrc(R.drawable.ic_back_w)
            viewModel.bind = viewBinding
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        giftId = intent.getStringExtra("giftId")
        // With an empty or missing id no request is made, so the list stays empty.
        if (!TextUtils.isEmpty(giftId)) {
            //请求数据
            viewModel.giftRecord(giftId!!, true)
        }
        //设置数据
        viewModel.giftRecord.observe(this) {
            // The header is added inside initAdapter, so rebuilding on every result would stack
            // duplicate headers; later results only replace the rows.
            if (adapter === null) {
                initAdapter(it)
            } else {
                adapter?.setList(it.list)
            }
        }

        viewModel.callResult.observe(this, Observer {
            // A non-null result is passed on as the chatId of the waiting screen.
            if (it != null) {
                //跳转抢单
                val info: GiftRecordData = adapter!!.data[currentCallIndex]
                startActivity(Intent(this, InvitationWaitActivity::class.java).putExtra("data", HashMap<String, Any>().apply {
                    put("username", info.nickName)
                    put("headImg", info.headimg)
                    put("userId", info.userId)
                    put("vip", info.epithet)
                    put("appointId", "")
                    put("appointType", "")
                    put("chatType", "3")
                    put("chatId", it)
                    put("chatId", it)
                }))
            }
        })
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewBinding.apply {
            //刷新
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // Both refresh callbacks dereference giftId with !!, so it must be non-null here.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.giftRecord(giftId!!, false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.giftRecord(giftId!!, true)
                }
            })
        }
    }

    /**
     * Runs once, on the first giftRecord result. It shows the gift count as "x" plus gift.num and
     * puts the gift header above the rows.
     */
    fun initAdapter(giftRecord: GiftRecord) {
        viewBinding.apply {
            rec.layoutManager = LinearLayoutManager(this@GiftInfoActivity, LinearLayoutManager.VERTICAL, false)
            adapter = GiftInfoAdapter(giftRecord.list)
            rec.adapter = adapter
            num.text = "x" + giftRecord.gift.num
            //加入头部
            adapter?.addHeaderView(getHeaderView(giftRecord.gift))
            // Only views with these ids reach the child click listener below.
            adapter?.addChildClickViewIds(R.id.call, R.id.iv_avatar)
            adapter?.setOnItemChildClickListener { _, view, position ->
                val info = adapter!!.data[position]
                when (view.id) {
                    R.id.call -> {
                        //一键呼叫
                        currentCallIndex = position
                        viewModel.sendInvitMsg(info.userId)
                    }
                    R.id.iv_avatar -> {
                        //跳转个人详情
                        currentCallIndex = position
                        PersonalPageActivity.goPersonalPage(mContext, info.userId)
                    }
                }
            }
        }
    }

    /**
     * The header is inflated without a parent and filled from the gift's image, name and reward.
     */
    private fun getHeaderView(info: Gift): View {
        val binding = ItemGiftInfoHeadLayoutBinding.inflate(layoutInflater)
        ImageLoaderUtil.load(this, info.imgUrl, binding.image)
        binding.name.text = info.name
        binding.reward.text = info.reward
        return binding.root
    }

    override fun showStatusBar(): Boolean {
        return false
    }

}
