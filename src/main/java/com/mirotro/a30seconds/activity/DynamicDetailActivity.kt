/*
 * Shows one post, loaded by the "id" intent extra, as the header of a comment list, and lets the
 * user comment on it, reply, like, call, send gifts, report or delete it. initWidget builds the
 * comment list and keeps sending disabled, and initData starts the detail load and registers
 * LiveData observers on the view model. The detail observer adds the header and only then requests
 * the first page of comments. The comment, like and delete results come back through observers
 * that update the header's single item, at detailAdapter position 0, in place. The reply target
 * travels in the tag of the comment input, and onDestroy posts the possibly changed item on
 * EventBus.
 */
package com.mirotro.a30seconds.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.luck.picture.lib.tools.DoubleUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.AppointmentManAdapter
import com.mirotro.a30seconds.adapter.CommentAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.DynamicData
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.bean.RefreshDynamicItem
import com.mirotro.a30seconds.comm.ViewModelFactory
import com.mirotro.a30seconds.databinding.ActivityDynamicDetailLayoutBinding
import com.mirotro.a30seconds.databinding.DialogDynamicMenuLayoutBinding
import com.mirotro.a30seconds.databinding.ItemDynamicLayoutBinding
import com.mirotro.a30seconds.databinding.LayoutDialogConfirmBinding
import com.mirotro.a30seconds.dialog.GoldRechargeDialog
import com.mirotro.a30seconds.dialog.VipBuyDialog
import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.net.OnResponseListener
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.KeyBoardUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.view.gift.GiftPanel
import com.mirotro.a30seconds.vm.AppointmentVM
import com.mirotro.a30seconds.vm.AppointmentVM2
import com.mirotro.a30seconds.vm.MatchFragmentVM
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

//用户动态界面（同约会大厅发布的一样）
class DynamicDetailActivity : BaseActivity<AppointmentVM2, ActivityDynamicDetailLayoutBinding>() {
    /**
     * Binding of the header row whose like button was tapped last. The engageResult observer
     * updates its count and icon through it, and it stays null until onStarClick runs.
     */
    var currentBinding: ItemDynamicLayoutBinding? = null
    /**
     * Assigned in getHeadView once the detail arrives. It holds exactly one item, which every
     * observer and listener reads at position 0.
     */
    private lateinit var detailAdapter: AppointmentManAdapter
    private lateinit var commentListAdapter: CommentAdapter
    /**
     * Post id from the intent. loadData and loadComment do nothing while it is null or empty.
     */
    var id: String? = ""
    var isRefresh = false
    /**
     * Set after a successful comment send, so that the next comment list result moves its last
     * entry to the top. The commentList observer then clears it.
     */
    var isComment = false

    companion object {
        /**
         * Result extra key, set to true when the detail load fails with error code 5017.
         */
        const val DYNAMIC_RELEASE = "isRefresh"
        /**
         * Result extra key, set to true after the post is deleted successfully.
         */
        const val DYNAMIC_DEL = "dynamic_del"
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        viewModel.dBinding = viewBinding
        viewBinding.ntb.setTitleText("详情")
        id = intent.getStringExtra("id")
        commentListAdapter = CommentAdapter(ArrayList())
        // Lets the header, which is the post itself, stay visible while the empty-comment view is
        // shown.
        commentListAdapter.headerWithEmptyEnable = true
        viewBinding.recList.layoutManager = LinearLayoutManager(this@DynamicDetailActivity, RecyclerView.VERTICAL, false)
        viewBinding.recList.adapter = commentListAdapter
        // Stays disabled until the detail observer enables it, so no comment can be sent before
        // detailAdapter exists.
        viewBinding.commentsSend.isEnabled = false
    }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Runs before the observers below are registered. This works because a LiveData observer
        // receives the latest value when it becomes active.
        loadData()
        viewModel.dynamicDetail.observe(this) {
            // Each emission adds one more header view and replaces detailAdapter with a new
            // adapter built around the new item.
            commentListAdapter.addHeaderView(getHeadView(it))
            viewBinding.commentsContent.isEnabled = true
            viewBinding.commentsSend.isEnabled = true
            viewBinding.recList.scrollToPosition(0)
            // Comments are requested only after the post header is in place.
            loadComment(true)
        }
        viewModel.commentList.observe(this) {
            val list = viewModel.commentList.value!!.list
            viewBinding.refreshLayout.finishRefresh()
            viewBinding.refreshLayout.finishLoadMore()
            // After the user's own send, the last entry is moved to the front, so [A, B, C]
            // becomes [C, A, B].
            if (isComment && list.size > 0) {
                list.add(0, list[list.size - 1])
                list.removeAt(list.size - 1)
            }
            commentListAdapter.setList(list)
            // The empty view is set only when the page has no comments. The header stays because
            // headerWithEmptyEnable is on.
            if (it.list.isEmpty()) {
                commentListAdapter.setEmptyView(R.layout.view_empty_comment)
            }
            // Cleared here, so only the list that arrives right after a send is reordered.
            isComment = false
        }
        viewModel.commentResult.observe(this) {
            if (it) {
                // Makes the reload triggered on the next line show the newest entry first.
                isComment = true
                loadComment(true)
                val item = detailAdapter.getItem(0)
                // The count is stored as a string and parsed for each change, so "5" becomes "6".
                // The adapter is then redrawn in full.
                item.discussNum = "${detailAdapter.getItem(0).discussNum.toInt() + 1}"
                detailAdapter.notifyDataSetChanged()
            }
        }
        // true means a like went through and false means an unlike. The matching icon is chosen
        // from isApplaud afterwards.
        viewModel.engageResult.observe(this) {
            val item = detailAdapter.getItem(0)
            if (it) {
                item.isApplaud = 1
                item.likeNum = "${item.likeNum.toInt() + 1}"
            } else {
                val i = item.likeNum.toInt() - 1
                // The count never goes below zero. When it is already "0", the observer returns
                // without changing isApplaud or the view.
                if (i < 0) {
                    return@observe
                }
                item.isApplaud = 0
                item.likeNum = "${i}"
            }
            // When no like button has been tapped, currentBinding is null. The item changes, but
            // the row is not redrawn here.
            currentBinding?.starNum?.text = item.likeNum
            currentBinding?.ivStar?.setImageResource(
                if (item.isApplaud == 1) R.drawable.ic_dynamic_liked
                else R.drawable.ic_dynamic_like
            )
        }
        viewModel.callResult.observe(this) {
            // A non-null value is the chat id. It is packed with the poster's details into the
            // extras for the waiting screen, with appointType "1" and chatType "2".
            if (it != null) {
                val item = detailAdapter.getItem(0)
                val data = HashMap<String, String?>()
                data["username"] = item!!.nickName
                data["headImg"] = item.headimg
                data["userId"] = item.userId
                data["vip"] = item.epithet
                data["appointId"] = item.id
                data["appointType"] = "1"
                data["chatType"] = "2"
                data["chatId"] = it
                startActivity(
                    Intent(mContext, InvitationWaitActivity::class.java)
                        .putExtra("data", data as java.io.Serializable)
                )
            }
        }

        viewModel.prepaidList.observe(this) {
            // A new recharge dialog is built and shown each time a prepaid list is emitted.
            val dialog = GoldRechargeDialog(mContext, layoutInflater)
            dialog.setData(mViewModel, it)
            dialog.build()
        }
        viewModel.sendGiftResult.observe(this) {
            val code = it["code"]?.toInt()
        }
        viewModel.vipPriceList.observe(this) {
            val dialog = VipBuyDialog(mContext, layoutInflater)
            // The view model is taken from HomeActivity's scope, so the purchase dialog works with
            // that screen's MatchFragmentVM and not with this activity's view model.
            val vm = ViewModelProvider(
                AppManager.appManager.getActivity(HomeActivity::class.java) as FragmentActivity,
                ViewModelFactory()
            ).get(MatchFragmentVM::class.java)
            dialog.setData(vm, it as ArrayList<PrepaidBean>)
            dialog.build()
        }
        mViewModel.deletePublish.observe(this) {
            if (it) {
                // Tells the caller the post is gone, through DYNAMIC_DEL, and then closes this
                // screen.
                setResult(Activity.RESULT_OK, Intent().putExtra(DYNAMIC_DEL, true))
                finish()
                ToastUtil.showShort("删除动态成功")
            } else {
                ToastUtil.showShort("删除动态失败")
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        viewBinding.commentsSend.setOnClickListener {
            // Only empty text is rejected. Text made only of spaces passes this check.
            if (TextUtils.isEmpty(viewBinding.commentsContent.text.toString())) {
                ToastUtil.showShort("请输入评论内容")
                return@setOnClickListener
            }
            // A comment is sent only once the post header exists. Otherwise the click does nothing
            // after the empty check.
            if (detailAdapter.data.size > 0) {
                // A null tag means a plain comment on the post. The target is then built from the
                // post id and the post author, with no replyDissId.
                if (viewBinding.commentsContent.tag == null) {
                    val item = detailAdapter.getItem(0)
                    val hashMap = HashMap<String, String?>()
                    hashMap["id"] = item.id
                    hashMap["replyUserId"] = item.userId
                    viewBinding.commentsContent.tag = hashMap
                }
                val map = viewBinding.commentsContent.tag as HashMap<String, String?>
                // replyDissId is null for top-level comments and holds the comment id for replies.
                viewModel.comments(
                    map["id"]!!,
                    viewBinding.commentsContent.text.toString(),
                    map["replyUserId"]!!,
                    map["replyDissId"]
                )
                viewBinding.commentsContent.setText("")
                KeyBoardUtil.closeKeyboard(viewBinding.commentsContent, this)
                viewBinding.commentsContent.hint = getString(R.string.app_comments_hint)
                // Clearing the tag makes the next send go to the post again unless a reply is
                // chosen.
                viewBinding.commentsContent.tag = null
            }
        }
        viewBinding.commentsContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // This only shows a warning once the length reaches 140. The text is not cut here.
                if (viewBinding.commentsContent.text.length >= 140) {
                    ToastUtil.showShort("最多只能输入140个字哦")
                }
            }
        })
        commentListAdapter.setCommentListener1(object : CommentAdapter.CommentListener {
            // Sets up a reply to the tapped comment. The post id, the comment author and the
            // comment id are stored in the input's tag for the send click.
            override fun onEditClick(position: Int) {
                val item = detailAdapter.getItem(0)
                val comment = commentListAdapter.data[position]
                val hashMap = HashMap<String, String?>()
                hashMap["id"] = item.id
                hashMap["replyUserId"] = comment.userId
                hashMap["replyDissId"] = comment.id
                viewBinding.commentsContent.tag = hashMap
                viewBinding.commentsContent.requestFocus()
                // The hint shows the reply text followed by "@" and the nickname of the comment
                // author.
                viewBinding.commentsContent.hint =
                    getString(R.string.app_dynamic_reply) + "@" + comment.nickName
                KeyBoardUtil.openKeyboard(viewBinding.commentsContent, mContext)
            }

            override fun onNicknameClick(userId: String, position: Int) {
                PersonalPageActivity.goPersonalPage(mContext, userId)
            }

            override fun onHeadClick(userId: String) {
                PersonalPageActivity.goPersonalPage(mContext, userId)
            }

        })
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadComment(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val commentListsData = viewModel.commentList.value
                // A missing list or any hasMore value other than 1 ends the load-more spinner
                // without making a request.
                if (commentListsData?.hasMore != 1) {
                    viewBinding.refreshLayout.finishLoadMore()
                    return
                }
                loadComment(false)
            }

        })
    }

    /**
     * Wraps the single post in a nested RecyclerView, with width -1 (MATCH_PARENT) and height -2
     * (WRAP_CONTENT), so the list can show it as a header above the comments.
     */
    fun getHeadView(data: DynamicData): View {
        val recyclerView = RecyclerView(this)
        val params = RecyclerView.LayoutParams(-1, -2)
        params.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_18)

        recyclerView.layoutParams = params
        detailAdapter = AppointmentManAdapter(arrayListOf(data))
        recyclerView.layoutManager = LinearLayoutManager(this@DynamicDetailActivity, RecyclerView.VERTICAL, false)
        recyclerView.adapter = detailAdapter
        recyclerView.setHasFixedSize(true)
        // The listeners go on the adapter just created. Each call to getHeadView needs this step
        // again.
        addHeadListener()
        return recyclerView
    }

    private fun addHeadListener() {
        detailAdapter.setAppointmentListener(object : AppointmentManAdapter.AppointmentListener2 {
            override fun convert(holder: AppointmentManAdapter.ViewHolderMan, item: DynamicData) {
                // The collect button is hidden on the post in this screen.
                holder.binding_2.ivCollect.visibility = View.GONE
            }

            override fun userClick(position: Int) {
                PersonalPageActivity.goPersonalPage(mContext, detailAdapter.getItem(position).userId)
            }

            override fun onCollect(binding: ItemDynamicLayoutBinding, position: Int) {
                val item = detailAdapter.data[position]
                // Non-VIP users trigger getConfig instead of changing the mark.
                if (LoginHelper.isVip()) {
                    // Sends 2 when the poster is already marked and 1 otherwise. On success, true
                    // sets isFocus to 1 and false sets it to 0, and the icon follows.
                    viewModel.addStarTag(item.userId, if (item.isFocus == 1) 2 else 1,
                        object : OnResponseListener<Boolean> {
                            override fun onSuccess(data: Boolean) {
                                item.isFocus = if (data) 1 else 0
                                binding.ivCollect.setImageResource(if (item.isFocus == 1) R.drawable.ic_like_on else R.drawable.ic_like_off)
                            }

                            override fun onError(exception: AppException) {
                            }
                        })
                } else {
                    viewModel.getConfig()
                }
            }


            override fun onStarClick(binding: ItemDynamicLayoutBinding, position: Int) {
                // Taps that come within 2000 ms of the last one are ignored, so a like and an
                // unlike cannot overlap.
                if (DoubleUtils.isFastDoubleClick(2000)) {
                    return
                }
                currentBinding = binding
                val item = detailAdapter.getItem(position)

                // Sends 2 to undo an existing like and 1 to add one. The outcome arrives through
                // the engageResult observer.
                viewModel.applaudEngage(if (item.isApplaud == 1) 2 else 1, item.id)
            }

            override fun onGreeting(position: Int) {
                val item = detailAdapter.getItem(position)
                GiftPanel.showGiftPanel(mContext as FragmentActivity, userId = item.userId, appointId = item.id)
            }

            override fun onCall(position: Int) {
                CustomBuriedPoint.event("App_Appointment_Female_Call_Click")
                val item = detailAdapter.getItem(position)
                // An invitation is sent only when no floating window is showing. Otherwise a busy
                // notice is shown. A successful send comes back through callResult.
                if (!FloatingWindowHelper.newInstance().isShowFloatingView()) {
                    viewModel.sendInvitMsg(item.userId, item.id)
                } else {
                    FloatingWindowHelper.newInstance().showBusy(mContext)
                }
            }

            override fun onMenuClick(position: Int) {
                val item = detailAdapter.getItem(position)
                val binding = DialogDynamicMenuLayoutBinding.inflate(layoutInflater)
                val dialog = DialogUtils.showBottomDialog(binding.root)
                binding.report.setOnClickListener {
                    dialog.dismiss()
                    // Opens the feedback screen with type 2 and the id of the post author as the
                    // reported user.
                    startActivity(
                        Intent(mContext, FeedbackActivity::class.java)
                            .putExtra("type", 2).putExtra("reported_user_id", item.userId)
                    )
                }
                binding.cancel.setOnClickListener {
                    dialog.dismiss()
                }
            }

            override fun onDelClick(position: Int) {
                // The post is deleted only after confirmation in showConfirmDialog.
                showConfirmDialog(detailAdapter.getItem(position).id)
            }

            override fun onVideoClick(position: Int) {
                startActivity(Intent(mContext, VideoBrowseActivity::class.java)
                    .putExtra("video_data", arrayListOf(detailAdapter.getItem(position).video) as java.io.Serializable))
                overridePendingTransition(0, 0)
            }

            // imageIndex chooses which of the post's photos the browser opens first.
            override fun onImageClick(position: Int, imageIndex: Int) {
                startActivity(
                    Intent(mContext, PhotoBrowseActivity::class.java)
                        .putExtra("photodata", detailAdapter.getItem(position).photos as java.io.Serializable)
                        .putExtra("index", imageIndex)
                )
                overridePendingTransition(0, 0)

            }
        })
    }

    private fun loadData() {
        if (!TextUtils.isEmpty(id)) {
            // A successful load arrives through the dynamicDetail LiveData, so onSuccess is empty.
            // Only error 5017 is handled: it returns DYNAMIC_RELEASE as true and closes the screen
            // without an animation.
            viewModel.dynamicDetail(id!!, object : OnResponseListener<AppException> {
                override fun onSuccess(data: AppException) {

                }

                override fun onError(exception: AppException) {
                    if (exception.errCode == 5017) {
                        setResult(Activity.RESULT_OK, Intent().putExtra(DYNAMIC_RELEASE, true))
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }

            })
        }
    }

    /**
     * true reloads from the first page and false asks for the next page. The paging state is not
     * kept in this class.
     */
    private fun loadComment(refresh: Boolean) {
        if (!TextUtils.isEmpty(id)) {
            isRefresh = refresh
            viewModel.commentsList(id!!, refresh)
        }
    }

    override fun onDestroy() {
        // A header exists only after the detail has arrived, so detailAdapter is set here. The
        // item goes out with the tabIndex of HomeActivity's AppointmentVM.
        if (commentListAdapter.hasHeaderLayout()) {
            ViewModelProvider(
                AppManager.appManager.getActivity(HomeActivity::class.java) as FragmentActivity,
                ViewModelFactory()
            ).get(AppointmentVM::class.java).apply {
                    EventBus.getDefault()
                        .post(RefreshDynamicItem(tabIndex, detailAdapter.getItem(0)))
                }
        }
        // The event is posted before the base class tears the activity down.
        super.onDestroy()
    }

    override fun showStatusBar(): Boolean {
        return false
    }

    /**
     * The dialog only starts the delete request. Success or failure is handled by the
     * deletePublish observer.
     */
    private fun showConfirmDialog(id: String) {
        val binding = LayoutDialogConfirmBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showNormalDialog(binding.root, true)
        binding.message.text = getString(R.string.app_confirm_delete_publish)
        binding.cancel.setOnClickListener { dialog.dismiss() }
        binding.ok.setOnClickListener {
            mViewModel.deletePublish(id)
            dialog.dismiss()
        }
    }
}
