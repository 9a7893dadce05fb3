/*
 * Shows a paged, filterable list of appointments from AppointmentVM, and lets the user call,
 * invite, close or publish appointments. The "publish" argument chooses between the user's own
 * published list and everyone else's. The adapter is lateinit, so initWidget must build it before
 * initListener or the dataMan observer use it. loadData sets the page and asks the view model for
 * data, and the dataMan observer ends the refresh or load-more and replaces the adapter's list.
 * Publishing opens AddVoiceSingActivity and fetches the price config; a RESULT_OK return then runs
 * publish(), which shows a time picker and then a price picker and sends the chosen values to the
 * view model.
 */
package com.mirotro.a30seconds.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirotro.a30seconds.activity.AddVoiceSingActivity
import com.mirotro.a30seconds.activity.InvitationWaitActivity
import com.mirotro.a30seconds.adapter.AppointmentListenerAdapter
import com.mirotro.a30seconds.adapter.AppointmentManAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.ReFreshAppointMessageEvent
import com.mirotro.a30seconds.bean.ReFreshPublishMessageEvent
import com.mirotro.a30seconds.databinding.CardAppointmentManBinding
import com.mirotro.a30seconds.databinding.DialogAppointTipBinding
import com.mirotro.a30seconds.databinding.DialogViewPriceBinding
import com.mirotro.a30seconds.databinding.DialogViewTimeBinding
import com.mirotro.a30seconds.databinding.FragmentAppointmentManBinding
import com.mirotro.a30seconds.dialog.GoldRechargeDialog
import com.mirotro.a30seconds.utils.DateUtil
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.InvitationWindowHelper
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.vm.AppointmentVM

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppointmentManFragment : BaseFragment<AppointmentVM, FragmentAppointmentManBinding>() {

    /**
     * True when showing the user's own published list; it picks the view-model call in loadData,
     * picks which EventBus event reloads, and stops toasts, recharge dialogs and the call screen.
     */
    var publish = false

    /**
     * Filter from the four filter buttons (1 to 4); null means no filter.
     */
    var speechType: Int? = null

    /**
     * Page index starting at 1; the dataMan observer reads it to decide between finishRefresh and
     * finishLoadMore.
     */
    var page = 1
    private lateinit var adapter: AppointmentManAdapter

    /**
     * Matched in onActivityResult to start publish() after AddVoiceSingActivity returns.
     */
    val REQUESTCODE = 11

    /**
     * Holds the last dialog from onAppointment so that success results can dismiss it.
     */
    var dialog: Dialog? = null

    override fun initData() {
        super.initData()
        viewModel.mBinding = viewBinding
        loadData(true)

        // The adapter shows exactly the posted list, so page 2 replaces page 1 on screen rather
        // than adding to it; data!! assumes the posted value is non-null.
        viewModel.dataMan.observe(this) {
            if (page == 1) {
                viewBinding.refreshLayout.finishRefresh()
            } else {
                viewBinding.refreshLayout.finishLoadMore()
            }
            val data = viewModel.dataMan.value
            val list = data!!.list
            // The empty view shows for both a null list and a zero-length list.
            showEmpty(list == null || list.size == 0)
            adapter.list = list
            adapter.notifyDataSetChanged()
        }
        // Unlike payerPubResult, a successful profit publish does not reload the list.
        viewModel.profitPubResult.observe(this) {
            if (it) {
                dialog?.dismiss()
                if (!publish)
                    ToastUtil.showShort("发布成功")
                CustomBuriedPoint.event("App_Female_Release_Success")
            } else {
                if (!publish)
                    ToastUtil.showShort("发布失败")
            }

        }
        viewModel.payerPubResult.observe(this) {
            if (it) {
                dialog?.dismiss()
                loadData(true)
                if (!publish)
                    ToastUtil.showShort("发布成功")
            } else {
                if (!publish)
                    ToastUtil.showShort("发布失败")
            }
        }
        viewModel.appointResult.observe(this) {
            if (it) {
                dialog?.dismiss()
                loadData(true)
            }
        }
        viewModel.shutDownResult.observe(this) {
            if (it) loadData(true)
        }
        // Opens the recharge dialog with the posted options, but only in the non-publish list.
        viewModel.prepaidList.observe(this) {
            if (!publish) {
                GoldRechargeDialog(requireContext(), layoutInflater).apply {
                    setData(mViewModel, it)
                    build()
                }
            }
        }
        // Reads currentCallIndex, which onCall set before sending the invite, to find the called
        // item and pass its fields to InvitationWaitActivity.
        viewModel.callResult.observe(this) {
            if (it) {
                if (!publish) {
                    val data = adapter.list[currentCallIndex]
                    val map = HashMap<String, Any?>()
                    map["username"] = data.nickName
                    map["headImg"] = data.headimg
                    map["userId"] = data.userId
                    map["vip"] = data.epithet
                    map["appointId"] = data.id.toString()
                    map["appointType"] = "1"
                    map["chatType"] = "2"
                    startActivity(
                        Intent(
                            requireContext(),
                            InvitationWaitActivity::class.java
                        ).putExtra("data", map)
                    )
                }
            }
        }
    }

    /**
     * For example, page 3 with refresh=false becomes 4, and refresh=true always resets it to 1.
     */
    private fun loadData(refresh: Boolean) {
        if (refresh) page = 1 else page++
        if (publish) {
            viewModel.getMyPayerList(page, speechType)
        } else {
            viewModel.getPayerList(page, speechType)
        }
    }

    /**
     * Each event reloads only the list mode it concerns: this one the non-publish list, the next
     * one the publish list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reFreshAppointData(messageEvent: ReFreshAppointMessageEvent) {
        if (!publish)
            loadData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reFreshPublishData(messageEvent: ReFreshPublishMessageEvent) {
        if (publish)
            loadData(true)
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    private fun showEmpty(show: Boolean) {
        viewBinding.emptyView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        super.initListener()
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }
        })
        adapter.appointmentListener1 = object : AppointmentListenerAdapter() {
            override fun onCall(position: Int) {
                super.onCall(position)
                CustomBuriedPoint.event("App_Appointment_Female_Call_Click")
                // Stored so the callResult observer can find this item after the view model
                // answers.
                currentCallIndex = position
                val data = adapter.list[position]
                // No invite is sent while a floating call window is showing.
                if (!InvitationWindowHelper.newInstance().isShowFloatingView) {
                    viewModel.sendInvitMsg(data.userId, data.id, 1)
                } else {
                    ToastUtil.showShort("正在通话中，请稍后再试")
                }
            }

            override fun onAppointment(position: Int) {
                val itemData = adapter.list[position]
                val binding = DialogAppointTipBinding.inflate(layoutInflater)
                // Kept in the field so the appointResult observer can dismiss it after a
                // successful invite.
                dialog = DialogUtils.showNormalDialog(binding.root, true)
                binding.invite.setOnClickListener {
                    viewModel.invitAppoint(1, itemData.id)
                    CustomBuriedPoint.event("App_Female_Invite_Click")
                }
            }

            override fun onClose(position: Int) {
                val data = adapter.list[position]
                viewModel.shutDownPub(data.id)
            }

            override fun onCreateItem(binding: ViewBinding) {
                // Ties each card's audio view to the fragment lifecycle as the card is created.
                lifecycle.addObserver((binding as CardAppointmentManBinding).audio)
            }

        }
        // Each filter button clears the others, toggles itself, then reloads from page 1.
        viewBinding.ivGame.setOnClickListener {
            setFilterButtonStyle(it)
            filterList(it, 1)
        }
        viewBinding.ivMusic.setOnClickListener {
            setFilterButtonStyle(it)
            filterList(it, 2)
        }
        viewBinding.ivXin.setOnClickListener {
            setFilterButtonStyle(it)
            filterList(it, 3)
        }
        viewBinding.ivVideo.setOnClickListener {
            setFilterButtonStyle(it)
            filterList(it, 4)
        }
        viewBinding.ivAddAppointment.setOnClickListener {
            // The price config is requested at launch time so that priceConfigResult is likely
            // filled by the time onActivityResult runs publish().
            startActivityForResult(
                Intent(context, AddVoiceSingActivity::class.java),
                REQUESTCODE
            )
            viewModel.getPriceConfig()
            CustomBuriedPoint.event("App_Female_Into_ReleaseView")
        }
    }

    /**
     * Uses one bottom dialog for two steps: the time picker first, then its content is swapped for
     * the price picker.
     */
    private fun publish() {
        val bindingTime = DialogViewTimeBinding.inflate(layoutInflater)
        val bottomDialog = DialogUtils.showBottomDialog(bindingTime.root)
        bindingTime.tvNext.setOnClickListener {
            val time = bindingTime.timeView.selectedTimeText
            // date!! assumes the picker text parses with DateUtil.secondFormat.
            val date = DateUtil.secondFormat.parse(time)
            // Times before now are rejected and the dialog stays on the time step.
            if (date!!.time < System.currentTimeMillis()) {
                ToastUtil.showShort("请选择当前之后的预约时间")
                return@setOnClickListener
            }
            val resultList = viewModel.priceConfigResult.value
            // A null or empty price config stops the flow with a toast.
            if (resultList != null && resultList.size > 0) {
                val priceBinding = DialogViewPriceBinding.inflate(layoutInflater)
                // The unit label comes from the first config entry's msg only.
                priceBinding.expendUnit.text = resultList[0].msg
                val showList = ArrayList<String>()
                resultList.forEach {
                    showList.add(
                        if (LoginHelper.isWoman() && !TextUtils.isEmpty(it.credit)) {
                            it.price.toString() + "(信誉值" + it.credit + "+)"
                        } else {
                            it.price.toString()
                        }
                    )
                }
                priceBinding.whellPicker.setData(showList)
                bottomDialog?.setContentView(priceBinding.root)
                priceBinding.confirm.setOnClickListener {
                    bottomDialog.dismiss()
                    // The picker position indexes resultList directly, because showList was built
                    // in the same order.
                    val data = resultList[priceBinding.whellPicker.currentItemPosition]
                    // The role checks are independent; the woman check leads to pubAppointProfit
                    // and the man check to pubAppointPayer.
                    if (LoginHelper.isWoman()) {
                        viewModel.pubAppointProfit(data.price, LoginHelper.getLoginInfo()!!.ext!!.mediaVoiceId, time)
                    }
                    if (LoginHelper.isMan()) {
                        viewModel.pubAppointPayer(data.price, LoginHelper.getLoginInfo()!!.ext!!.mediaVoiceId, time)
                    }
                }
            } else {
                ToastUtil.showShort("未获取到价格配置")
            }
        }
    }

    private fun setFilterButtonStyle(v: View) {
        if (v != viewBinding.ivGame) viewBinding.ivGame.isSelected = false
        if (v != viewBinding.ivMusic) viewBinding.ivMusic.isSelected = false
        if (v != viewBinding.ivXin) viewBinding.ivXin.isSelected = false
        if (v != viewBinding.ivVideo) viewBinding.ivVideo.isSelected = false
        // Toggling instead of setting means a second click on the same button deselects it.
        v.isSelected = !v.isSelected
    }

    private fun filterList(it: View, type: Int) {
        // For example, selecting ivMusic gives 2, and clicking it again gives null, which clears
        // the filter.
        speechType = if (it.isSelected) type else null
        loadData(true)
    }

    override fun initWidget() {
        super.initWidget()
        // Read before the adapter is built, because the adapter takes publish as a constructor
        // argument.
        arguments?.run {
            publish = getBoolean("publish", false)
        }
        viewBinding.rv.layoutManager = LinearLayoutManager(context)
        adapter = requireContext().let {
            AppointmentManAdapter(
                it,
                arrayListOf(),
                publish
            )
        }
        viewBinding.rv.adapter = adapter

    }

    /**
     * Position of the item in the last onCall; it defaults to 0.
     */
    var currentCallIndex = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancel, leaves the publish dialogs unopened.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUESTCODE) {
            publish()
        }
    }
}
