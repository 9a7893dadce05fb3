/*
 * Shows one user's media album in a three-column grid and picks one of two adapters by comparing
 * userId with the logged-in user's id. For the owner, getMyPhoto is requested at once. For anyone
 * else, getConfig runs first, and its configData result hands unlock settings to the adapter
 * before getMyPhoto(userId) is requested. Each list result clears the active adapter and refills
 * it with at most three items. Click handlers store mClickPosition, and the later LiveData
 * callbacks and the activity-result callback index the adapter data with it, so they act on the
 * row last clicked.
 */
package com.mirotro.a30seconds.fragment.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.PhotoAuthActivity
import com.mirotro.a30seconds.activity.PhotoBrowseActivity
import com.mirotro.a30seconds.activity.VideoBrowseActivity
import com.mirotro.a30seconds.adapter.PersonalAlbumAdapter
import com.mirotro.a30seconds.adapter.PrivateAlbumAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.UserMediaBean
import com.mirotro.a30seconds.databinding.FragmentPrivateAlbumBinding
import com.mirotro.a30seconds.databinding.LayoutDialogConfirmBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.MySQLiteUtil
import com.mirotro.a30seconds.vm.AlbumVM

class PersonalAlbumFragment : BaseFragment<AlbumVM, FragmentPrivateAlbumBinding>() {
    /**
     * Adapter for another user's album. initAdapter creates only one of the two adapters, so this
     * one stays null in owner mode.
     */
    private var mAdapter: PersonalAlbumAdapter? = null
    private var mineAdapter: PrivateAlbumAdapter? = null
    private var result: MutableList<UserMediaBean>? = null
    /**
     * Row index of the last click. It is -1 until a row is clicked, and every callback that reads
     * it indexes adapter data directly.
     */
    private var mClickPosition = -1
    /**
     * Compared with the logged-in id in initAdapter, initData and the observers, so it must be set
     * before those run.
     */
    var userId = ""

    override fun showStatusBar(): Boolean {
        return false
    }

    /**
     * Redraws whichever adapter exists and already holds rows, so changed item state shows again
     * when the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        if (mAdapter != null) {
            if (mAdapter?.data!!.size > 0) {
                mAdapter?.notifyDataSetChanged()
            }
        }
        if (mineAdapter != null) {
            if (mineAdapter?.data!!.size > 0) {
                mineAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        // The observers below dereference the chosen adapter with !!, so initAdapter must already
        // have created it.
        if (userId == LoginHelper.getLoginInfo()!!.id) {
            mViewModel.getMyPhoto()
        } else {
            mViewModel.getConfig()
        }
        mViewModel.myMedias.observe(this) {
            val adapter: BaseQuickAdapter<UserMediaBean, *> =
                if (userId == LoginHelper.getLoginInfo()!!.id) {
                    mineAdapter!!
                } else {
                    mAdapter!!
                }
            // Clearing and notifying before adding again keeps rows from piling up when the
            // observer fires more than once.
            result = it.list.toMutableList()
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            if (result!!.isNotEmpty()) {
                mBinding!!.tvEmpty.visibility = View.GONE
                viewBinding.rvPhoto.visibility = View.VISIBLE
                // Only the first three items are shown
                val dataSize = if (result!!.size >= 3) 3 else result!!.size
                // With 5 results, dataSize is 3 and items 0 to 2 are added. With 2 results, both
                // are added.
                for (i in 0 until dataSize) {
                    adapter.addData(result!![i])
                }
            } else {
                mBinding!!.tvEmpty.visibility = View.VISIBLE
            }
        }

        // After an unlock succeeds, the media id is stored in the local SQLite table under the
        // current user id, and only the clicked row is marked unlocked and redrawn.
        mViewModel.unLockInfo.observe(this) { o ->
            if (o) {
                MySQLiteUtil.insert(
                    LoginHelper.getLoginInfo()!!
                        .id, mAdapter!!.data[mClickPosition].id!!
                )
                mAdapter!!.data[mClickPosition].unlock = true
                mAdapter!!.notifyItemChanged(mClickPosition)
            }
        }

        // Non-owner loading is chained here, so the media request waits until the unlock config
        // has been applied.
        mViewModel.configData.observe(this) { o ->
            mAdapter!!.setUnLockConfig(o)
            mViewModel.getMyPhoto(userId = userId)
        }

        // Picks the action for the owner's clicked item. Value 1 opens a one-item photo or video
        // browser at index 0, value 2 starts authentication for the item, and value 3 asks before
        // deleting.
        mViewModel.type.observe(this) { integer ->
            val list = mineAdapter!!.data as ArrayList<UserMediaBean>
            when (integer) {
                1 -> {
                    if (list[mClickPosition].type == 1) {
                        startActivity(
                            Intent(requireContext(), PhotoBrowseActivity::class.java).putExtra(
                                "photodata", arrayListOf(
                                    list[mClickPosition].linkUrl
                                )
                            ).putExtra("index", 0)
                        )
                    } else {
                        startActivity(
                            Intent(
                                requireContext(),
                                VideoBrowseActivity::class.java
                            ).putExtra(
                                "video_data", arrayListOf(
                                    list[mClickPosition].linkUrl
                                )
                            ).putExtra("index", 0)
                        )
                    }
                    // Passing 0 for both animations turns off the transition when the browser
                    // opens.
                    requireActivity().overridePendingTransition(0, 0)
                }
                // Result comes back in registerForActivityResult, which marks the same row as
                // authenticated.
                2 -> registerForActivityResult.launch(
                    Intent(
                        requireContext(),
                        PhotoAuthActivity::class.java
                    ).putExtra("data", list[mClickPosition]).putExtra("authType", 2)
                )
                3 -> {
                    showConfirmDialog(list[mClickPosition])
                }
            }
        }

        // Drops the row locally once the view model reports the deletion.
        mViewModel.delPhoto.observe(this) {
            mineAdapter?.removeAt(mClickPosition)
        }
    }

    override fun initWidget() {
        initAdapter()
    }

    private fun initAdapter() {
        // Three columns, which matches the three-item cap in the list observer.
        viewBinding.rvPhoto.layoutManager =
            GridLayoutManager(requireContext(), 3)
        if (userId == LoginHelper.getLoginInfo()!!.id) {
            mineAdapter = PrivateAlbumAdapter(ArrayList())
            viewBinding.rvPhoto.adapter = mineAdapter
            // Empty-state text is set only in owner mode.
            mBinding!!.tvEmpty.text = "还没有发布任何照片"
        } else {
            mAdapter = PersonalAlbumAdapter(ArrayList())
            viewBinding.rvPhoto.adapter = mAdapter
        }
    }

    override fun initListener() {
        // Only unlocked items open a browser. A locked row does nothing here, and unlocking goes
        // through the tv_unlock child view instead.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mClickPosition = position
            if (mAdapter!!.data[position].unlock) {
                if (mAdapter!!.data[mClickPosition].type == 1) {
                    startActivity(
                        Intent(
                            requireContext(),
                            PhotoBrowseActivity::class.java
                        ).putExtra("photodata", arrayListOf(mAdapter!!.data[mClickPosition].linkUrl))
                            .putExtra("index", 0)
                    )
                } else {
                    startActivity(
                        Intent(requireContext(), VideoBrowseActivity::class.java).putExtra(
                            "video_data",
                            arrayListOf(mAdapter!!.data[mClickPosition].linkUrl)
                        ).putExtra("index", 0)
                    )
                }
                requireActivity().overridePendingTransition(0, 0)
            }
        }
        mAdapter?.addChildClickViewIds(R.id.tv_unlock)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            mClickPosition = position
            val item = mAdapter!!.data[position] as UserMediaBean
            val param: HashMap<String, Any> = HashMap()
            // Media type 2 is sent as "1", and every other type is sent as "2".
            if (item.type == 2) {
                param["type"] = "1"
            } else {
                param["type"] = "2"
            }
            param["mediaId"] = item.id!!
            param["oppoUserId"] = userId
            mViewModel.unlockInfo(param)
        }

        mineAdapter?.setOnItemClickListener { adapter, view, position ->
            mClickPosition = position
            // isAudit "1" enables the dialog's second flag as well. The first flag is true only
            // for an audited photo (type 1) whose isAuth is not "1".
            val isShow = mineAdapter!!.data[position].isAudit == "1"
            mViewModel.showDialog(
                layoutInflater,
                mineAdapter!!.data[position].isAuth != "1" && isShow && mineAdapter!!.data[position].type == 1,
                isShow
            )
        }
    }


    private fun showConfirmDialog(photo: UserMediaBean?) {
        val binding = LayoutDialogConfirmBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showNormalDialog(binding.root, true)
        binding.message.text = getString(R.string.app_pic_delete_confirm)
        binding.cancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.ok.setOnClickListener {
            // An item without an id is removed only from the list, and no delete request is sent.
            if (photo?.id != null) {
                mViewModel.delPhoto(photo.id!!)
            } else {
                mineAdapter?.removeAt(mClickPosition)
            }
            dialog.dismiss()
        }
    }

    /**
     * Declared as a property initializer so it is registered while the fragment is constructed, as
     * the Activity Result API requires before the fragment is created. RESULT_OK sets isAuth to
     * "1" on the clicked row and redraws it.
     */
    private val registerForActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                mineAdapter?.data!![mClickPosition].isAuth = "1"
                mineAdapter?.notifyItemChanged(mClickPosition)
            }
        }
}
