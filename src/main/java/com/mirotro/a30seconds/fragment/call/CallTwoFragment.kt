/*
 * Displays another user's tags in one of two states. While locked it shows a lock, an unlock
 * button and a coin-price tip; once unlocked it shows a list that keeps smooth-scrolling toward a
 * far end position. The tags come as a serialized list in the arguments, while unLock, unLockPrice
 * and oppoUserId are plain fields set from outside. initWidget branches on unLock each time it
 * runs. An unlock click sends a request through the view model, and a true value on its unLockInfo
 * sets unLock, rebuilds the widgets and reports the spend.
 */
package com.mirotro.a30seconds.fragment.call

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.CallTagAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.Tag
import com.mirotro.a30seconds.databinding.FragmentCallTagBinding
import com.mirotro.a30seconds.view.ScrollerLayoutManager
import com.mirotro.a30seconds.vm.CallActivityVM

class CallTwoFragment : BaseFragment<CallActivityVM, FragmentCallTagBinding>() {

    companion object {
        const val TAG = "tag"
    }

    private var adapter: CallTagAdapter? = null
    private var tagList = arrayListOf<Tag>()
    private var currentPosition = 0
    var unLock = true
    /**
     * Delegates to unLock through a property reference, so reading or writing initUnLock reads or
     * writes the same flag.
     */
    var initUnLock by this::unLock
    var unLockPrice = ""

    /** Shows the tags once their stage is unlocked. */
    fun tagData() {
        unLock = true
        // Without a binding only the flag changes; the unlocked layout appears when initWidget
        // next runs.
        if (mBinding != null) initWidget()
    }
    var oppoUserId = ""

    override fun isActivityOwner(): Boolean {
        return false
    }

    override fun initValue() {
        arguments?.getSerializable(TAG)?.let {
            tagList = it as ArrayList<Tag>
        }
    }

    override fun initWidget() {
        if (!unLock) {
            mBinding!!.ivLock.visibility = View.VISIBLE
            mBinding!!.tvUnlock.visibility = View.VISIBLE
            mBinding!!.tvTip.visibility = View.VISIBLE
            setTips()
        } else {
            mBinding!!.ivLock.visibility = View.GONE
            mBinding!!.tvUnlock.visibility = View.GONE
            mBinding!!.tvTip.visibility = View.GONE
            initTag()
        }
    }

    override fun initListener() {
        mBinding!!.tvUnlock.setOnClickListener {
            val map: HashMap<String, String> = HashMap()
            map["type"] = "3"
            map["oppoUserId"] = oppoUserId
            // The request carries type "3" and the other user's id; the result comes back through
            // unLockInfo, observed in initData.
            mViewModel.unlockInfo(map)
        }
        mBinding!!.rvTag.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once the list comes to rest, keep it scrolling toward the end
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    mBinding!!.rvTag.smoothScrollToPosition(adapter!!.size - 1)
            }
        })
    }

    override fun initData() {
        mViewModel.unLockInfo.observe(this) {
            if (it) {
                unLock = true
                initWidget()
                CustomBuriedPoint.event("CoinCost_UnlockLabel", mapOf(Pair("cost_coin", unLockPrice)))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the scroll on return only when unlocked and the list was built with a non-zero
        // size.
        if (unLock && adapter != null && adapter?.size != 0)
            mBinding?.rvTag?.smoothScrollToPosition(adapter!!.size - 1)
    }

    private fun initTag() {
        adapter = CallTagAdapter(ArrayList())
        val llm = ScrollerLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        llm.setScrollTime(1500f)
        mBinding!!.rvTag.layoutManager = llm
        mBinding!!.rvTag.adapter = adapter
        tagList.forEach {
            // Each tag becomes "title：value" with a full-width colon; an empty value is replaced
            // by the app_tag_not_edit string, e.g. title "Job" with value "" gives "Job：" plus
            // that text.
            adapter!!.list.add("${it.title}：${it.value.ifEmpty { getString(R.string.app_tag_not_edit) }}")
        }
        // The size is set far past the tag count, so the scroll target below is Int.MAX_VALUE - 1
        // = 2147483646, which keeps the list in motion.
        adapter!!.size = Int.MAX_VALUE
        adapter!!.notifyDataSetChanged()
        mBinding!!.rvTag.smoothScrollToPosition(adapter!!.size - 1)
    }

    private fun setTips() {
        val tips = getString(R.string.app_call_gold_cost, unLockPrice)
        mBinding!!.tvTip.text = tips
    }
}
