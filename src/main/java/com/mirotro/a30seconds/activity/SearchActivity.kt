/*
 * Shows a user search screen. A search is started from the keyboard's search action or the search
 * button, and each one first resets the view model's lastId to "0". The searchResult observer
 * removes the logged-in user from the results. It uses lastId to choose whether to replace or
 * append the horizontal result list, then stores the cursor returned with the results. Tapping a
 * result opens that user's personal page.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.SearchResultAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.PersonalDetailInfo
import com.mirotro.a30seconds.databinding.ActivitySearchBinding
import com.mirotro.a30seconds.fragment.planet.MatchRecommendFragment
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.UserListVM

/**
 * 搜索页面
 */
class SearchActivity : BaseActivity<UserListVM, ActivitySearchBinding>() {
    /**
     * Created with an empty list in initWidget; initData and initListener use it, so both rely on
     * initWidget having run first.
     */
    private lateinit var mAdapter: SearchResultAdapter

    override fun showStatusBar(): Boolean {
        return false
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener { finish() }
        // The recommend fragment is added only on a fresh start; after recreation the restored one
        // is kept. commitAllowingStateLoss avoids an
        // exception if the state has already been saved, at the cost of possibly losing this
        // commit on restore.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.fl_recommend,
                MatchRecommendFragment(1)
            ).commitAllowingStateLoss()
        }

        mAdapter = SearchResultAdapter(ArrayList())
        viewBinding.rvResult.run {
            adapter = mAdapter
            // The horizontal orientation makes results scroll sideways in a single row.
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.searchResult.observe(this) {
            // 移除掉自己
            val list = it.list.filter { info -> info.idCode != LoginHelper.getLoginInfo()!!.idCode }
            mBinding.viewSpace.visibility = View.VISIBLE
            mBinding.rvResult.visibility = View.VISIBLE
            // A lastId of "0" marks the first page of a new search, because both search triggers
            // set it just before calling searchUser.
            if (mViewModel.lastId == "0") {
                if (list.isNotEmpty()) {
                    mBinding.tvResult.visibility = View.GONE
                    mAdapter.setList(list)
                } else {
                    // Empty first page: clears the previous search's results and shows the "no
                    // result" text instead of leaving stale entries.
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    mBinding.tvResult.visibility = View.VISIBLE
                }
            } else {
                // Any other lastId means this is a later page, so the results are appended to the
                // existing list.
                mAdapter.addData(list)
            }
            // Keeps the cursor from this response for the next request; the next new search
            // overwrites it with "0".
            mViewModel.lastId = it.lastId
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // 输入框变化监听
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 有内容时显示删除按钮
                mBinding.ivDelete.visibility = if (s!!.isNotEmpty()) View.VISIBLE else View.GONE
            }

        })

        mBinding.etContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mBinding.etContent.length() != 0) {
                    mViewModel.lastId = "0"
                    mViewModel.searchUser(mBinding.etContent.text.toString().trim())
                }
            }
            // Returning false means the action isn't consumed, so the default IME handling still
            // runs.
            false
        }

        mBinding.ivDelete.setOnClickListener { mBinding.etContent.setText("") }

        mBinding.tvSearch.setOnClickListener {
            if (mBinding.etContent.length() != 0) {
                mViewModel.lastId = "0"
                mViewModel.searchUser(mBinding.etContent.text.toString().trim())
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    mContext,
                    PersonalPageActivity::class.java
                ).putExtra(
                    "userId",
                    (mAdapter.data[position] as PersonalDetailInfo).id
                )
            )
        }
    }
}
