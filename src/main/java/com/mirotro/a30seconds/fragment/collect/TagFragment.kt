/*
 * Lists another user's tags as "title: value" lines in a collection screen. While unLock is false
 * it shows a lock icon and a priced unlock button instead. The tags come from the arguments, and
 * the lock state, price and other user's id are set from outside. An unlock click sends a type "3"
 * request through the view model; a true value on unLockInfo sets unLock, rebuilds the list and
 * reports the spend.
 */
package com.mirotro.a30seconds.fragment.collect

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.CallTagAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.Tag
import com.mirotro.a30seconds.databinding.FragmentCollectTagBinding
import com.mirotro.a30seconds.vm.CollectVM

class TagFragment : BaseFragment<CollectVM, FragmentCollectTagBinding>() {

    companion object {
        const val TAG = "tag"
    }

    private var tagList = arrayListOf<Tag>()
    /**
     * Assigned only by initTag, so it stays uninitialized while locked.
     */
    private lateinit var adapter: CallTagAdapter
    var unLock = true
    @JvmName("unLockSet") fun setUnLock(value: Boolean) { unLock = value }
    var unLockPrice = ""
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
            setTips()
        } else {
            mBinding!!.ivLock.visibility = View.GONE
            mBinding!!.tvUnlock.visibility = View.GONE
            // Each unlock result reruns this branch, replacing the adapter with a freshly filled
            // one.
            initTag()
        }
    }

    override fun initListener() {
        mBinding!!.tvUnlock.setOnClickListener {
            val map: HashMap<String, String> = HashMap()
            map["type"] = "3"
            map["oppoUserId"]=oppoUserId
            mViewModel.unlockInfo(map)
        }
    }

    override fun initData() {
        mViewModel.unLockInfo.observe(this) {
            if (it) {
                unLock = true
                initWidget()
                CustomBuriedPoint.event(
                    "CoinCost_UnlockLabel",
                    mapOf(Pair("cost_coin", unLockPrice))
                )
            }
        }
    }

    private fun initTag() {
        adapter = CallTagAdapter(ArrayList())
        viewBinding.rvTag.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvTag.adapter = adapter
        tagList.forEach {
            // Unlike the call screen, empty values stay empty here, e.g. title "Job" with value ""
            // gives "Job: ".
            adapter.list.add("${it.title}: ${it.value}")
        }
        // The size is set to Int.MAX_VALUE while the list holds only the tag lines; no scroll is
        // started here.
        adapter.size = Int.MAX_VALUE
        adapter.notifyDataSetChanged()
    }

    private fun setTips() {
        mBinding!!.tvUnlock.text = getString(R.string.app_user_gold_cost, unLockPrice)
    }
}
