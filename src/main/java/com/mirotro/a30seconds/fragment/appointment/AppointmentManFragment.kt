/*
 * Shows a paged feed of posts (DynamicData) in a RecyclerView, filtered by one of four tabs, and
 * turns each row action into a view-model call, an activity launch or a dialog. initWidget builds
 * the adapter, initData asks for page 1 and observes the view model's LiveData results, and
 * initListener wires pull-to-refresh, load-more, the tabs and the adapter callbacks. Most row
 * callbacks store the tapped row in currentPosition before calling the view model, and the like,
 * call and event observers later apply their result to that row. page, currentTag, currentPosition
 * and currentBinding are mutable state shared between the listeners and the observers.
 */
package com.mirotro.a30seconds.fragment.appointment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.luck.picture.lib.tools.DoubleUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.DynamicDetailActivity
import com.mirotro.a30seconds.activity.FeedbackActivity
import com.mirotro.a30seconds.activity.InvitationWaitActivity
import com.mirotro.a30seconds.activity.PersonalPageActivity
import com.mirotro.a30seconds.activity.PhotoBrowseActivity
import com.mirotro.a30seconds.activity.VideoBrowseActivity
import com.mirotro.a30seconds.adapter.AppointmentManAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.CallPopBean
import com.mirotro.a30seconds.bean.CallPopMessageEvent
import com.mirotro.a30seconds.bean.DynamicData
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.bean.RefreshDynamicItem
import com.mirotro.a30seconds.comm.ViewModelFactory
import com.mirotro.a30seconds.databinding.DialogDynamicMenuLayoutBinding
import com.mirotro.a30seconds.databinding.Fragment2AppointmentManBinding
import com.mirotro.a30seconds.databinding.ItemDynamicLayoutBinding
import com.mirotro.a30seconds.databinding.LayoutDialogConfirmBinding
import com.mirotro.a30seconds.dialog.GoldRechargeDialog
import com.mirotro.a30seconds.dialog.VipBuyDialog
import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.net.OnResponseListener
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.view.gift.GiftPanel
import com.mirotro.a30seconds.vm.AppointmentVM2
import com.mirotro.a30seconds.vm.MatchFragmentVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppointmentManFragment :
    BaseFragment<AppointmentVM2, Fragment2AppointmentManBinding>() {
    /**
     * Starts with an empty list in initWidget; the dynamicList observer replaces its contents on
     * each result.
     */
    lateinit var adapter: AppointmentManAdapter
    /**
     * Row binding whose like button was tapped last; set only in onStarClick, so the engageResult
     * observer can update that row's count and icon without rebinding the list.
     */
    var currentBinding: ItemDynamicLayoutBinding? = null
    /**
     * Row last acted on, written by the click, greeting, call, menu, star and collect handlers and
     * read by the engage, call and RefreshDynamicItem handlers.
     */
    var currentPosition = 0
    private var index = 0
    /**
     * Page number sent with the next request; loadData resets it to 1 on refresh, and the list
     * observer increments it after each non-empty result.
     */
    var page = 1

    //1最新  2最热 3约会日期 4心动标签
    var currentTag = 1
    /**
     * Detail screen launcher; when it returns RESULT_OK with dynamic_del true, the current tab
     * reloads from page 1 so the deleted post disappears.
     */
    private val dynamicDetailResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data!!
                val del = data.getBooleanExtra("dynamic_del", false)
                if (del) {
                    loadData(currentTag,true)
                }
            }
        }


    override fun initWidget() {
        super.initWidget()
        // Gives the view model this fragment's binding.
        getViewModel().mBinding = getViewBinding()
        val firstView = getViewBinding().tabNew
        // currentTag starts at 1, so the button cleared first is llTab child 0 and tabNew becomes
        // the selected one.
        setFilterButtonStyle(firstView)
        adapter = AppointmentManAdapter(ArrayList())
        getViewBinding().recList.layoutManager = LinearLayoutManager(requireContext())
        getViewBinding().recList.adapter = adapter
    }

    override fun isLightMode(): Boolean {
        return true
    }

    /**
     * 设置过滤按钮样式
     */
    private fun setFilterButtonStyle(curTv: TextView) {
        // Relies on llTab's children being in tag order 1..4, and must run before loadData changes
        // currentTag so the old tab gets cleared; e.g. with currentTag 2, tapping tabAppointDate
        // unselects child 1, and loadData(3) then sets currentTag to 3.
        val preTv = (getViewBinding().llTab.getChildAt(currentTag - 1) as TextView)
        preTv.isSelected = false
        preTv.paint.isFakeBoldText = false
        curTv.isSelected = true
        curTv.paint.isFakeBoldText = true
    }

    override fun initData() {
        super.initData()
        // First request: the current tab, page 1.
        loadData(currentTag,true)
        getViewModel().dynamicList.observe(this) {
            val list = getViewModel().dynamicList.value!!.list
            // A null or empty list empties the adapter and shows the empty layout, and page is not
            // advanced.
            if (list == null || list.size == 0) {
                adapter.setList(ArrayList())
                adapter.setEmptyView(R.layout.view_empty)
            } else {
                // page is 1 only after a refresh or tab switch, so only those results jump back to
                // the top.
                if (page == 1) {
                    getViewBinding().recList.scrollToPosition(0)
                }
                // setList replaces the adapter's rows with the returned list; after page 1 loads,
                // page becomes 2 for the next load-more.
                adapter.setList(list)
                page++
            }
        }
        // true means the post is now liked: isApplaud becomes 1 and likeNum goes up by one. false
        // lowers likeNum and clears isApplaud, unless that would take the count below zero.
        // likeNum is a String, so toInt throws if it is not numeric.
        getViewModel().engageResult.observe(this) {
            val data = adapter.getItem(currentPosition)
            if (it) {
                data.isApplaud = 1
                data.likeNum = (data.likeNum.toInt() + 1).toString()
            } else {
                val star = data.likeNum.toInt() - 1
                if (star < 0) return@observe
                data.isApplaud = 0
                data.likeNum = star.toString()
            }
            // Counts of 1000 or more are shown in thousands with one decimal, e.g. "1530" gives
            // 1.53 and shows "1.5k"; smaller counts are shown as stored.
            currentBinding?.starNum?.let { starView ->
                starView.text =
                    if (!TextUtils.isEmpty(data.likeNum) && data.likeNum.toInt() >= 1000) {
                        val temp = data.likeNum.toDouble() / 1000.0
                        String.format("%.1f", temp) + "k"
                    } else {
                        data.likeNum
                    }
            }
            currentBinding?.ivStar?.setImageResource(if (data.isApplaud == 1) R.drawable.ic_dynamic_liked else R.drawable.ic_dynamic_like)
        }

        // The result is a chat id. Caller details come from the row at currentPosition and go to
        // InvitationWaitActivity as a map, with appointType "1" and chatType "2".
        getViewModel().callResult.observe(this) {
            it?.let {
                var item = adapter.getItem(currentPosition)
                var map = HashMap<String, String>()
                map["username"] = item.nickName
                map["headImg"] = item.headimg
                map["userId"] = item.userId
                map["vip"] = item.epithet
                map["appointId"] = item.id
                map["appointType"] = "1"
                map["chatType"] = "2"
                map["chatId"] = it
                startActivity(
                    Intent(
                        requireContext(),
                        InvitationWaitActivity::class.java
                    ).apply {
                        putExtra("data", map)
                    }
                )
            }
        }
        // Each new gold package list opens a recharge dialog bound to this fragment's view model.
        getViewModel().prepaidList.observe(this) {
            val goldRechargeDialog = GoldRechargeDialog(requireContext(), layoutInflater)
            goldRechargeDialog.setData(getMViewModel(), it)
            goldRechargeDialog.build()
        }
        // Success is shown only when the map's "code" entry parses to 200.
        getViewModel().sendGiftResult.observe(this) {
            val code = it["code"]?.toInt()
            if (code == 200) {
                ToastUtil.showShort("打招呼成功")
            }
        }

        getViewModel().vipPriceList.observe(this) {
            val goldRechargeDialog = VipBuyDialog(requireActivity(), layoutInflater)
            // MatchFragmentVM is scoped to the activity, so the VIP dialog shares that instance
            // with other fragments of the same activity.
            val matchFragmentVM = ViewModelProvider(
                requireActivity(),
                ViewModelFactory()
            ).get(MatchFragmentVM::class.java)
            goldRechargeDialog.setData(matchFragmentVM, it as ArrayList<PrepaidBean>)
            goldRechargeDialog.build()
        }
        // A successful delete reloads the current tab from page 1.
        getViewModel().deletePublish.observe(this){
            if (it){
                loadData(currentTag,true)
                ToastUtil.showShort("删除动态成功")
            }else{
                ToastUtil.showShort("删除动态失败")
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Refresh reloads page 1 of the current tab. Load-more reads hasMore from the last result,
        // so at least one result must have arrived. hasMore equal to 1 requests the next page;
        // otherwise the load-more spinner is stopped.
        getViewBinding().refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(currentTag,true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (getViewModel().dynamicList.value!!.hasMore == 1) {
                    loadData(currentTag,false)
                } else {
                    getViewBinding().refreshLayout.finishLoadMore()
                    ToastUtil.showShort("没有更多数据了哦")
                }
            }
        })
        // Stores the position and opens the detail screen through dynamicDetailResult, so a
        // deletion there reloads the list.
        adapter.setOnItemClickListener { _, view, position ->
            currentPosition = position
            dynamicDetailResult.launch(
                Intent(requireContext(), DynamicDetailActivity::class.java)
                    .putExtra("id", (adapter.data[position] as DynamicData).id)
            )
        }
        // Each tab passes its tag to loadData (1 new, 2 hot, 3 date, 4 heart tag) and starts again
        // from page 1.
        getViewBinding().tabNew.setOnClickListener { v ->
            setFilterButtonStyle(v as TextView)
            loadData(1,true)
        }
        getViewBinding().tabHot.setOnClickListener { v ->
            setFilterButtonStyle(v as TextView)
            loadData(2,true)
        }
        getViewBinding().tabAppointDate.setOnClickListener { v ->
            setFilterButtonStyle(v as TextView)
            loadData(3,true)
        }
        getViewBinding().tabHeartTag.setOnClickListener { v ->
            setFilterButtonStyle(v as TextView)
            loadData(4,true)
        }

        adapter.setAppointmentListener(object : AppointmentManAdapter.AppointmentListener2 {
            override fun convert(holder: AppointmentManAdapter.ViewHolderMan, item: DynamicData) {
                // Hides the collect icon on every bound row.
                holder.binding_2.ivCollect.visibility = View.GONE
            }
            // Opens the gift panel with the row's user id and post id.
            override fun onGreeting(position: Int) {
                currentPosition = position
                val item = adapter.getItem(position)
                GiftPanel.showGiftPanel(
                    requireActivity(),
                    null,
                    item.userId,
                    item.id,
                    null
                )
            }
            // If the floating call window is showing, the busy notice appears instead of a new
            // invitation. Otherwise sendInvitMsg runs, and its chat id comes back through
            // callResult.
            override fun onCall(position: Int) {
                CustomBuriedPoint.event("App_Appointment_Female_Call_Click")
                currentPosition = position
                val item = adapter.getItem(position)
                if (!FloatingWindowHelper.newInstance().isShowFloatingView) {
                    getViewModel().sendInvitMsg(item.userId, item.id)
                }else{
                    FloatingWindowHelper.newInstance().showBusy(requireContext())
                }
            }

            // Bottom menu: report opens FeedbackActivity with type 2 and the post author's id;
            // cancel just closes it.
            override fun onMenuClick(position: Int) {
                currentPosition = position
                val item = adapter.getItem(position)
                val binding = DialogDynamicMenuLayoutBinding.inflate(layoutInflater)
                val dialog = DialogUtils.showBottomDialog(binding.root)
                binding.report.setOnClickListener {
                    dialog.dismiss()
                    startActivity(Intent(requireContext(), FeedbackActivity::class.java).apply {
                        putExtra("type", 2)
                        putExtra("reported_user_id", item.userId)
                    })
                }
                binding.cancel.setOnClickListener {
                    dialog.dismiss()
                }
            }

            // Deletion waits for confirmation in showConfirmDialog.
            override fun onDelClick(position: Int) {
                val item = adapter.getItem(position)
                showConfirmDialog(item.id)
            }

            override fun onVideoClick(position: Int) {
                startActivity(
                    Intent(
                        requireContext(),
                        VideoBrowseActivity::class.java
                    ).apply {
                        val data = arrayListOf(adapter.getItem(position).video)
                        putExtra("video_data", data)
                    }
                )
                // Passing zero animations makes the browser open without a transition.
                activity!!.overridePendingTransition(0,0)
            }

            // Opens the photo browser with all of the post's photos, starting at the tapped image.
            override fun onImageClick(position: Int, imageIndex: Int) {
                startActivity(
                    Intent(
                        requireContext(),
                        PhotoBrowseActivity::class.java
                    ).apply {
                        val data = adapter.getItem(position).photos
                        putExtra("photodata", data as java.util.ArrayList<String>?)
                        putExtra("index", imageIndex)
                    }
                )
                activity!!.overridePendingTransition(0,0)
            }
            override fun userClick(position: Int) {
                val item = adapter.getItem(position)
                PersonalPageActivity.goPersonalPage(requireContext(), item.userId)
            }

            override fun onStarClick(binding: ItemDynamicLayoutBinding, position: Int) {
                // Taps within 2000 ms of the previous one are ignored, which keeps two like
                // requests from firing for one row.
                if (DoubleUtils.isFastDoubleClick(2000)) return
                currentBinding = binding
                currentPosition = position
                val item = adapter.getItem(position)
                // Action 2 is sent when the post is already liked and 1 when it is not; the reply
                // arrives through engageResult.
                getViewModel().applaudEngage(if (item.isApplaud == 1) 2 else 1, item.id)
            }
            override fun onCollect(binding: ItemDynamicLayoutBinding, position: Int) {
                currentPosition = position
                val item = adapter.getItem(position)
                // Only VIP users can follow; others trigger getConfig. The action is 2 when the
                // row's user is already followed and 1 when not.
                if (LoginHelper.isVip()) {
                    getViewModel().addStarTag(
                        item.userId,
                        if (item.isFocus == 1) 2 else 1,
                        object : OnResponseListener<Boolean> {
                            override fun onSuccess(focus: Boolean) {
                                // Sets isFocus on every row by the same user and counts them. With
                                // one matching row only its icon is redrawn; with more, the whole
                                // list is rebound.
                                var size = 0
                                adapter.data.forEach {
                                    if (adapter.data[currentPosition].userId == it.userId) {
                                        it.isFocus = if (focus) 1 else 0
                                        size++
                                    }
                                }
                                if (size == 1) {
                                    binding.ivCollect.setImageResource(
                                        if (item.isFocus == 1) R.drawable.ic_like_on else R.drawable.ic_like_off
                                    )
                                } else {
                                    adapter.notifyDataSetChanged()
                                }
                            }

                            override fun onError(exception: AppException?) {

                            }
                        }
                    )
                }else{
                    getViewModel().getConfig()
                }
            }

        })
    }


    /**
     * A refresh restarts at page 1; a load-more keeps the page the last result advanced to.
     */
    private fun loadData(tag: Int, refresh: Boolean) {
        if (refresh){
            page = 1
        }
        currentTag = tag
        getViewModel().dynamicList(currentTag,page)
    }

    /**
     * Scrolls to the top, stops any load-more spinner and triggers autoRefresh, which runs
     * onRefresh and reloads page 1.
     */
    override fun refreshData() {
        super.refreshData()
        getViewBinding().recList.scrollToPosition(0)
        getViewBinding().refreshLayout.finishLoadMore()
        getViewBinding().refreshLayout.autoRefresh()
    }

    override fun isActivityOwner(): Boolean = false
    override fun registerEventBus(): Boolean = true
    override fun showStatusBar(): Boolean = false

    /**
     * An event with index 0 replaces the row at currentPosition with the event's data and rebinds
     * the list; other indexes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reFreshItem(messageEvent: RefreshDynamicItem) {
        if (messageEvent.index == 0) {
            adapter.data[currentPosition] = messageEvent.data
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Confirming calls deletePublish; the outcome comes back through the deletePublish observer.
     */
    private fun showConfirmDialog(id: String) {
        val binding = LayoutDialogConfirmBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showNormalDialog(binding.root, true)
        binding.message.text = getString(R.string.app_confirm_delete_publish)
        binding.cancel.setOnClickListener { dialog.dismiss() }
        binding.ok.setOnClickListener {
            getMViewModel().deletePublish(id)
            dialog.dismiss()
        }
    }

    /**
     * For subtypes 2 and 4 the message's ext object is turned into JSON and parsed as a
     * CallPopBean for the gift notice; other subtypes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayPopMessage(messageEvent: CallPopMessageEvent) {
        requireActivity().runOnUiThread {
            when (messageEvent.msg.data.subType) {
                2, 4 -> {
                    val json = GsonUtils.getGson().toJson(messageEvent.msg.data.obj.ext)
                    val data = GsonUtils.fromJson(json, CallPopBean::class.java)
                    getMBinding()?.giftNoticeView?.playNotice(data)
                }
            }
        }
    }
}
