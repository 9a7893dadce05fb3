/*
 * Builds the logged-in user's own profile screen: a header with avatar, gender, heart value, VIP
 * and anchor badges, counters, a voice intro, one shown skill, a barrage of personal labels, and a
 * paged list of the user's own posts, plus entry points to many other activities. Loading runs one
 * way: onResume and pull-to-refresh call UserInfoVM loaders, and the LiveData observers registered
 * in initData push each result into the views. Clicks on a post store its adapter position in
 * mDeletePosition or mLikePosition, and the observer for the matching view-model result reads that
 * position back. initListener attaches to mPublishAdapter with safe calls, so it relies on
 * initWidget having created the adapter first.
 */
package com.mirotro.a30seconds.fragment.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.luck.picture.lib.tools.DoubleUtils
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.AddTagActivity
import com.mirotro.a30seconds.activity.AddVoiceSingActivity
import com.mirotro.a30seconds.activity.CollectActivity
import com.mirotro.a30seconds.activity.CommentMineListActivity
import com.mirotro.a30seconds.activity.ConversationProfitActivity
import com.mirotro.a30seconds.activity.CustomerServiceActivity
import com.mirotro.a30seconds.activity.DiamondDataActivity
import com.mirotro.a30seconds.activity.DiamondTaskActivity
import com.mirotro.a30seconds.activity.DynamicDetailActivity
import com.mirotro.a30seconds.activity.EditUserInfoActivity
import com.mirotro.a30seconds.activity.GiftPanelActivity
import com.mirotro.a30seconds.activity.GoldTaskActivity
import com.mirotro.a30seconds.activity.HeartBeatValueActivity
import com.mirotro.a30seconds.activity.LikedMineListActivity
import com.mirotro.a30seconds.activity.MyStarMarkActivity
import com.mirotro.a30seconds.activity.PersonalPageActivity
import com.mirotro.a30seconds.activity.PrivateAlbumActivity
import com.mirotro.a30seconds.activity.SettingActivity
import com.mirotro.a30seconds.activity.WebViewActivity
import com.mirotro.a30seconds.adapter.MinePublishAdapter
import com.mirotro.a30seconds.adapter.SkillAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.LoginBean
import com.mirotro.a30seconds.bean.SkillData
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.DialogViewSkillBinding
import com.mirotro.a30seconds.databinding.FragmentMineBinding
import com.mirotro.a30seconds.databinding.LayoutDialogConfirmBinding
import com.mirotro.a30seconds.utils.AudioUtil
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.toast.ToastUtils
import com.mirotro.a30seconds.vm.UserInfoVM

class MineFragment : BaseFragment<UserInfoVM, FragmentMineBinding>() {
    /**
     * Skills chosen in the last confirmed skill dialog; the setSpeciality observer copies them
     * into mySkillList once the save call reports back.
     */
    private var selectedSkill: MutableList<SkillData>? = null
    private var mPublishAdapter: MinePublishAdapter? = null
    /**
     * Link of the first recorded voice; while null or empty the voice row ignores taps.
     */
    private var mVoiceUrl: String? = null
    /**
     * Adapter position of the post awaiting deletion, set before the confirm dialog opens and read
     * when the dialog is confirmed and again when deletePublish reports back.
     */
    private var mDeletePosition = 0
    /**
     * Adapter position of the post whose applaud was last toggled; engageResult updates the item
     * at this position.
     */
    private var mLikePosition = 0

    /**
     * Sets up the vertical list of the user's posts and a horizontal skill strip, each starting
     * with an empty list that the observers fill later.
     */
    override fun initWidget() {
        // 初始化发布列表
        mPublishAdapter = MinePublishAdapter(ArrayList())
        mBinding!!.rvPublish.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        mBinding!!.rvPublish.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding!!.rvPublish.adapter = mPublishAdapter
        val manager2 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.mskillRec.layoutManager = manager2
        val adapter = SkillAdapter(R.layout.item_my_skill, ArrayList())
        // The skill strip on this screen is built with showColor(false).
        adapter.showColor(false)
        viewBinding.mskillRec.adapter = adapter

    }

    /**
     * Runs every time the screen becomes visible, so profile, voice, counters, labels, reward and
     * unread comment count are fetched again after returning from any screen opened here.
     */
    override fun onResume() {
        super.onResume()
        CustomBuriedPoint.event("App_Into_UserInfoView")
        mViewModel.getVoice()
        mViewModel.getUserInfo_2()
        mViewModel.getPersonalInfo("")
        mViewModel.getLabelList_2()
        mViewModel.getPersonReward_2()
        mViewModel.getCommentMsgCount_2()
    }

    /**
     * Registers the observers with the fragment as lifecycle owner and starts the skill and
     * first-page post requests.
     */
    override fun initData() {
        mViewModel.getSpeciality()
        mViewModel.mySkillList.observe(this) {
            if (!it.isNullOrEmpty()) {
                val adapter = viewBinding.mskillRec.adapter as SkillAdapter
                // Only the first skill is shown here, even when the user has several; an empty or
                // null list leaves the strip unchanged.
                adapter.setList(it.subList(0, 1))
            }
        }
        // Fires after the skill entry is tapped and querySkillList answers, opening the selection
        // dialog with the full list.
        mViewModel.skillList.observe(this) {
            selectSkill(it)
        }
        mViewModel.setSpeciality.observe(this) {
            // Copies the confirmed selection into mySkillList, which re-runs the observer above
            // and refreshes the strip; nothing changes if the selection was empty.
            if (!selectedSkill.isNullOrEmpty()) {
                mViewModel.mySkillList.value = selectedSkill
            }
        }
        mViewModel.userInfo.observe(this) {
            setValue(it)
        }
        mViewModel.personInfo.observe(this) {
            // Each counter is the raw number text followed by a localized suffix string.
            viewBinding.tvCall.text = it.basicInformation.throughNum + resources.getString(R.string.app_call_take)
            viewBinding.tvLike.text = it.basicInformation.likeNum + resources.getString(R.string.app_dynamic_like)
            viewBinding.tvDiscuss.text = it.basicInformation.commentNum + resources.getString(R.string.app_dynamic_discuss)
        }
        mViewModel.userVoice.observe(this) {
            // A non-empty voice list shows the play controls and keeps only the first entry's
            // link; an empty list shows the add button instead.
            if (it.voice.isNotEmpty()) {
                mBinding!!.itemSoundAnim.visibility = View.VISIBLE
                mBinding!!.ivPlay.visibility = View.VISIBLE
                mBinding!!.tvAdd.visibility = View.GONE
                mVoiceUrl = it.voice[0].link_url
            } else {
                mBinding!!.itemSoundAnim.visibility = View.GONE
                mBinding!!.ivPlay.visibility = View.GONE
                mBinding!!.tvAdd.visibility = View.VISIBLE
            }
        }
        // The request is started before the observer below is registered; LiveData still hands the
        // latest value to an observer when it is added.
        mViewModel.myPublish(true)
        mViewModel.publishList.observe(this) {
            // A refresh page replaces the list and decides whether the empty card shows; a
            // load-more page is appended and only ends the footer animation.
            if (it.isRefresh) {
                mBinding!!.refreshLayout.finishRefresh()
                if (it.list.isEmpty()) {
                    mBinding!!.cardEmpty.layout.visibility = View.VISIBLE
                } else {
                    mBinding!!.cardEmpty.layout.visibility = View.GONE
                }
                mPublishAdapter?.setList(it.list)
            } else {
                mBinding!!.refreshLayout.finishLoadMore()
                mPublishAdapter?.addData(it.list)
            }
            // Load-more stays enabled while the server's hasMore flag is non-zero, so a zero turns
            // off further paging.
            mBinding!!.refreshLayout.setEnableLoadMore(it.hasMore != 0)
        }
        mViewModel.deletePublish.observe(this) {
            if (it) {
                // Removes the row at the position saved when the delete icon was tapped, and shows
                // the empty card if that was the last post.
                mPublishAdapter?.removeAt(mDeletePosition)
                if (mPublishAdapter?.data?.isEmpty()!!) {
                    mBinding!!.cardEmpty.layout.visibility = View.VISIBLE
                }
            }
        }
        mViewModel.labelList.observe(this) { list ->
            val data =
                list.filter { it.value != "" }
            val barrageData = mutableListOf<String>()
            data.forEach {
                // Each barrage entry is the title, a full-width colon, the value, then the color
                // text appended directly with no separator.
                barrageData.add(it.title + "：" + it.value+it.color)
            }
            mBinding!!.barrageView.setBarrageContents(barrageData)
        }
        mViewModel.getPersonReward_2()
        mViewModel.personReward.observe(this) {
            mBinding!!.tvSetPrice.text = it + resources.getString(R.string.app_setting_price)
        }
        mViewModel.engageResult.observe(this) {
            // The result flag decides the new state: true marks the post applauded and adds one to
            // its count, false clears it and subtracts one, e.g. "12" becomes "13" or "11". The
            // payloads 1 and 2 let the adapter do a partial rebind.
            val item = mPublishAdapter?.getItem(mLikePosition)
            if (it) {
                item?.isApplaud = 1
                item?.likeNum = (item?.likeNum?.toInt()!!.plus(1)).toString()
                mPublishAdapter?.notifyItemChanged(mLikePosition, 1)
            } else {
                item?.isApplaud = 0
                item?.likeNum = (item?.likeNum?.toInt()!!.minus(1)).toString()
                mPublishAdapter?.notifyItemChanged(mLikePosition, 2)
            }
        }
        mViewModel.commentMsgCount.observe(this) {
            // The badge shows only when the unread count string is not "0"; it is never hidden
            // here, only when tapped.
            if (it != "0") {
                mBinding!!.tvComment.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.app_user_comment_new, it)
                }
            }
        }
    }

    /**
     * Fills the header from the user record: both header images, name, gender-styled age badge,
     * heart value, ID, coins, diamonds, and the VIP and anchor sections.
     */
    private fun setValue(userInfo: LoginBean) {
        // The same head image feeds the blurred backdrop and the circular avatar.
        ImageLoaderUtil.load(requireContext(), userInfo.headimg, mBinding!!.ivHeaderBlur)
        ImageLoaderUtil.loadCircle(requireContext(), userInfo.headimg, mBinding!!.ivAvatar)
        viewBinding.tvName.text = userInfo.nickName
        // setCompoundDrawables draws nothing unless bounds are set, so each icon gets 10dp square
        // bounds before being attached.
        val size = DisplayUtil.dp2px(requireContext(), 10)
        // Woman and man accounts differ in the age badge icon and background and in the heart
        // value icon.
        if (LoginHelper.isWoman()) {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_woman)
            drawable!!.setBounds(0, 0, size, size)
            viewBinding.tvInfo.setCompoundDrawables(drawable, null, null, null)
            viewBinding.tvInfo.setBackgroundResource(R.drawable.round_info_woman)
            val drawable1 = ContextCompat.getDrawable(requireContext(), R.drawable.ic_xindong_value)
            drawable1!!.setBounds(0, 0, size, size)
            viewBinding.tvHeartBeat.setCompoundDrawables(drawable1, null, null, null)
        } else {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_man)
            drawable!!.setBounds(0, 0, size, size)
            viewBinding.tvInfo.setCompoundDrawables(drawable, null, null, null)
            viewBinding.tvInfo.setBackgroundResource(R.drawable.round_info_man)
            val drawable1 = ContextCompat.getDrawable(requireContext(), R.drawable.ic_xindong_blue)
            drawable1!!.setBounds(0, 0, size, size)
            viewBinding.tvHeartBeat.setCompoundDrawables(drawable1, null, null, null)
        }
        viewBinding.tvHeartBeat.text = requireContext().getString(
            R.string.app_heart_val,
            if (userInfo.credit >= 1000) "${String.format("%.1f", userInfo.credit / 1000.0)}k" else userInfo.credit.toString()
        )
        viewBinding.tvInfo.text = userInfo.age
        viewBinding.tvId.text = "ID " + userInfo.idCode
        viewBinding.tvGold.text = userInfo.goldCoin.toString()
        viewBinding.tvDiamond.text = userInfo.diamond
        // VIP users get the VIP group and lose the upgrade entry. The epithet is matched against
        // localized VIP names to pick badge and avatar ring; an unmatched epithet only sets the
        // label text.
        if (LoginHelper.isVip()) {
            mBinding!!.groupVip.visibility = View.VISIBLE
            mBinding!!.llVip.visibility = View.GONE
            when (userInfo.epithet) {
                getString(R.string.app_vip_month) -> {
                    viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip_m))
                    viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip)
                    mBinding!!.tvVipType.text = userInfo.epithet
                }
                getString(R.string.app_vip_quarter) -> {
                    viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip_m2))
                    viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip2)
                    mBinding!!.tvVipType.text = userInfo.epithet
                }
                getString(R.string.app_vip_year) -> {
                    viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip_m3))
                    viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip3)
                    mBinding!!.tvVipType.text = userInfo.epithet
                }
                getString(R.string.app_vip_three) -> {
                    viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip_m4))
                    viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip4)
                    mBinding!!.tvVipType.text = userInfo.epithet
                }
                else -> {
                    mBinding!!.tvVipType.text = userInfo.epithet
                }
            }
        }
        // Anchors see the authenticated group, with the authentication and album entries hidden;
        // for other users these views keep whatever visibility they already had.
        if (LoginHelper.isAnchor()) {
            mBinding!!.groupAuthed.visibility = View.VISIBLE
            mBinding!!.llAuth.visibility = View.GONE
            mBinding!!.llAlbum.visibility = View.GONE
        }
        viewBinding.ivAuth.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (LoginHelper.isAnchor()) R.drawable.icon_authed else R.drawable.ic_unauthed
            )
        )
    }

    override fun initListener() {
        viewBinding.ivAvatar.setOnClickListener {
            // Opens the personal page for the logged-in user's own id.
            PersonalPageActivity.goPersonalPage(requireContext(), LoginHelper.getLoginInfo()!!.id)
        }
        viewBinding.ivAdd.setOnClickListener {
            startActivity(Intent(activity, AddVoiceSingActivity::class.java))
        }
        viewBinding.ivEdit.setOnClickListener {
            startActivity(Intent(activity, EditUserInfoActivity::class.java))
        }
        viewBinding.tvHeartBeat.setOnClickListener {
            startActivity(Intent(activity, HeartBeatValueActivity::class.java))
        }
        mBinding!!.tvId.setOnClickListener {
            // Puts the user's ID code on the clipboard as plain text labelled "copy_id" and
            // confirms with a toast.
            val c1 = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            c1.setPrimaryClip(
                ClipData.newPlainText(
                    "copy_id", LoginHelper.getLoginInfo()!!.idCode
                )
            )
            ToastUtils.show(R.string.app_copy_succeed)
        }
        mPublishAdapter?.setOnItemClickListener { adapter, view, position ->
            dynamicDetailResult.launch(Intent(requireContext(), DynamicDetailActivity::class.java)
                .putExtra("id", mPublishAdapter!!.data[position].id))
        }
        // The adapter reports child clicks only for views registered here, which are the three ids
        // handled below.
        mPublishAdapter?.addChildClickViewIds(
            R.id.iv_delete,
            R.id.iv_star,
            R.id.tv_star_num
        )
        // Positions are stored in fields because the dialog and the view-model result arrive later
        // and look the post up again by that position.
        mPublishAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_delete) {
                mDeletePosition = position
                showConfirmDialog()
            } else if (view.id == R.id.iv_star || view.id == R.id.tv_star_num) {
                // Rapid repeated taps are ignored. An already applauded post (isApplaud 1) sends
                // action 2, any other state sends action 1.
                if (!DoubleUtils.isFastDoubleClick()) {
                    mLikePosition = position
                    val item = mPublishAdapter?.getItem(position)
                    if (item?.isApplaud == 1) {
                        viewModel.applaudEngage(2, item!!.id)
                    } else {
                        viewModel.applaudEngage(1, item!!.id)
                    }
                }
            }
        }
        viewBinding.rlVoice.setOnClickListener {
            // Tapping the voice row with no recorded voice does nothing.
            if (mVoiceUrl.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // Toggles playback: a playing clip is stopped and its animation paused; otherwise the
            // stop icon and animation start, and the completion callback restores the play icon
            // and cancels the animation.
            if (AudioUtil.isPlaying()) {//播放中
                AudioUtil.stop()
                mBinding!!.ivPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_voice_play_small
                    )
                )
                mBinding!!.itemSoundAnim.pauseAnimation()
            } else {//未播放
                mBinding!!.ivPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_voice_stop_small
                    )
                )
                mBinding!!.itemSoundAnim.playAnimation()
                AudioUtil.playSound(mVoiceUrl) {
                    mBinding!!.ivPlay.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_voice_play_small
                        )
                    )
                    mBinding!!.itemSoundAnim.cancelAnimation()
                }
            }
        }
        viewBinding.rlGold.setOnClickListener {
            startActivity(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra("isRecharge", true)
                    .putExtra("url", Constant.agreements["manRechargeUrl"] + "?token=" + Constant.TOKEN)
            )
            CustomBuriedPoint.event("App_Into_PayView")
        }
        viewBinding.tvCall.setOnClickListener {
            startActivity(Intent(activity, CollectActivity::class.java))
        }
        viewBinding.tvLike.setOnClickListener {
            startActivity(Intent(activity, LikedMineListActivity::class.java))
        }
        viewBinding.tvComment.setOnClickListener {
            // The unread comment badge hides on tap before the comments list opens.
            it.visibility = View.GONE
            startActivity(Intent(activity, CommentMineListActivity::class.java))
        }
        viewBinding.tvDiscuss.setOnClickListener {
            startActivity(Intent(activity, CommentMineListActivity::class.java))
        }
        viewBinding.llGoldTask.setOnClickListener {
            startActivity(Intent(activity, GoldTaskActivity::class.java))
        }
        viewBinding.rlDiamond.setOnClickListener {
            // Anchors whose anchorType is not 3 open the diamond task screen and anchors of type 3
            // get no response; other users are sent to the authentication web page.
            if (LoginHelper.isAnchor()) {
                if (LoginHelper.getLoginInfo()!!.ext.anchorType != 3) {
                    startActivity(Intent(activity, DiamondTaskActivity::class.java))
                }
            } else {
                startActivity(Intent(requireContext(), WebViewActivity::class.java)
                    .putExtra("url", Constant.agreements["userAuthentication"]))
            }
        }
        // 语聊收益
        viewBinding.llProfit.setOnClickListener {
            startActivity(
                Intent(activity, ConversationProfitActivity::class.java)
                    .putExtra("profit", mBinding!!.tvSetPrice.text.toString())
            )
        }
        // 私密相册
        viewBinding.llPrivateAlbum.setOnClickListener {
            startActivity(Intent(activity, PrivateAlbumActivity::class.java))
        }
        // 私密相册
        viewBinding.llAlbum.setOnClickListener {
            startActivity(Intent(activity, PrivateAlbumActivity::class.java))
        }
        // VIP专属客服
        viewBinding.llVipService.setOnClickListener {
            startActivity(
                Intent(activity, CustomerServiceActivity::class.java)
                    .putExtra("type", 3)
            )
        }
        // 钻石中心
        viewBinding.llDiamondCenter.setOnClickListener {
            startActivity(Intent(activity, DiamondTaskActivity::class.java))
        }
        // 钻石资料回传
        viewBinding.llDiamondData.setOnClickListener {
            startActivity(Intent(activity, DiamondDataActivity::class.java))
        }
        // 专属客服
        viewBinding.llUserService.setOnClickListener {
            startActivity(
                Intent(activity, CustomerServiceActivity::class.java)
                    .putExtra("type", 2)
            )
        }
        // 超级星标
        viewBinding.llVipStar.setOnClickListener {
            startActivity(Intent(activity, MyStarMarkActivity::class.java))
        }
        // 进入 VIP 中心
        viewBinding.llVipMine.setOnClickListener {
            startActivity(Intent(requireContext(), WebViewActivity::class.java)
                .putExtra("url",Constant.agreements["vipCenter"]))
        }
        // 非VIP 进入VIP中心
        viewBinding.llVip.setOnClickListener {
            startActivity(Intent(requireContext(), WebViewActivity::class.java)
                .putExtra("url",Constant.agreements["vipCenter"]))
        }
        // 实名认证
        viewBinding.llAuth.setOnClickListener {
            // Anchors get no action from this entry; the view is hidden for them in setValue
            // anyway.
            if (LoginHelper.isAnchor()) {
                return@setOnClickListener
            } else {
                startActivity(Intent(requireContext(), WebViewActivity::class.java)
                    .putExtra("url", Constant.agreements["userAuthentication"]))
            }
        }
        //礼物墙
        viewBinding.llGift.setOnClickListener {
            startActivity(Intent(activity, GiftPanelActivity::class.java)
                .putExtra("userId", LoginHelper.getLoginInfo()!!.id))
        }
        //个性标签
        viewBinding.llLabel.setOnClickListener {
            startActivity(Intent(activity, AddTagActivity::class.java))
        }
        //专长
        viewBinding.llSpecial.setOnClickListener {
            // Only starts the request; the skillList observer opens the dialog when the list
            // arrives.
            viewModel.querySkillList()
        }
        // 设置
        viewBinding.llSetting.setOnClickListener {
            startActivity(Intent(activity, SettingActivity::class.java))
        }
        viewBinding.refreshLayout.setOnMultiListener(object : OnMultiListener {
            // Parallax while the header is pulled: backdrop and overlay move a third of the drag
            // and grow by an eighth of the pull fraction, e.g. offset 300 moves them 100 px and
            // percent 1.0 scales them to 1.125.
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                mBinding?.ivHeaderBlur?.translationY = offset / 3F
                mBinding?.viewLayer?.translationY = offset / 3F
                mBinding?.ivHeaderBlur?.scaleX = 1 + percent / 8
                mBinding?.ivHeaderBlur?.scaleY = 1 + percent / 8
                mBinding?.viewLayer?.scaleX = 1 + percent / 8
                mBinding?.viewLayer?.scaleY = 1 + percent / 8
            }

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
            }

            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
            }

            override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {
            }

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
            }

            override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
            }

            // Pull-to-refresh reloads voice, profile, counters, labels and the first page of
            // posts; reward and unread comment count are only reloaded in onResume.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.getVoice()
                mViewModel.getUserInfo_2()
                mViewModel.getPersonalInfo("")
                mViewModel.getLabelList_2()
                mViewModel.myPublish(true)
            }

            // Calls myPublish with no argument to request the next page; the publishList observer
            // appends it.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.myPublish()
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

            }
        })
        // Moves the backdrop and overlay up by the scroll distance so they scroll with the
        // content, e.g. scrollY 120 gives translationY -120.
        viewBinding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            mBinding?.ivHeaderBlur?.translationY = scrollY * -1F
            mBinding?.viewLayer?.translationY = scrollY * -1F
        }
    }

    override fun isLightMode(): Boolean? {
        return false
    }

    /**
     * Opens a bottom dialog listing every skill, pre-selecting those whose id matches a skill in
     * mySkillList. Confirm collects the selected ids into params and saves them; Clear only resets
     * the dialog's selection.
     */
    private fun selectSkill(skillData: MutableList<SkillData>) {
        val skillBinding = DialogViewSkillBinding.inflate(layoutInflater)
        skillBinding.title.text = getString(R.string.app_special)
        skillBinding.skillpage.setData(skillData)
        // Marks matches in place on the objects passed in, so their selected flags stay set on
        // that list.
        if (skillData.size > 0 && mViewModel.mySkillList.value != null && mViewModel.mySkillList.value!!.size > 0) {
            for (item in mViewModel.mySkillList.value!!) {
                for (value in skillData) {
                    if (item.id == value.id) {
                        value.selected = true
                    }
                }
            }
        }
        val show = DialogUtils.showBottomDialog(skillBinding.root)
        skillBinding.tvClear.setOnClickListener {
            skillBinding.skillpage.clearSelected()
        }
        skillBinding.tvConfirm.setOnClickListener {
            show.dismiss()
            val params = hashMapOf<String, Any>()
            val allSkills = arrayListOf<Int?>()
            // The list is put into params before it is filled; it is the same object, so the ids
            // added below are sent.
            params["skills"] = allSkills
            for (data in skillBinding.skillpage.getSelectedData()) {
                // Ids are sent as integers; an id that does not parse becomes null in the list.
                allSkills.add(data.id.toIntOrNull())
            }
            viewModel.setSpeciality(params)
            // Kept so the setSpeciality observer can show the new selection once the save call
            // reports back.
            selectedSkill = skillBinding.skillpage.getSelectedData()
        }
    }

    /**
     * Asks for confirmation before deleting the post at mDeletePosition; cancel only closes the
     * dialog.
     */
    private fun showConfirmDialog() {
        val dialog =
            LayoutDialogConfirmBinding.inflate(layoutInflater)
        val show = DialogUtils.showNormalDialog(dialog.root, true)
        dialog.message.text = getString(R.string.app_confirm_delete_publish)
        dialog.cancel.setOnClickListener { show.dismiss() }
        dialog.ok.setOnClickListener {
            // The post id is read from the adapter at the stored position when OK is tapped, not
            // when the delete icon was clicked.
            mViewModel.deletePublish(mPublishAdapter!!.data[mDeletePosition].id)
            show.dismiss()
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts; an
     * OK result from the detail screen reloads the first page of posts.
     */
    private val dynamicDetailResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == AppCompatActivity.RESULT_OK) {
                mViewModel.myPublish(true)
            }
        }

    override fun onPause() {
        // Stops playback when the screen leaves the foreground and resets the icon and animation,
        // since the completion callback would not run after stop.
        if (AudioUtil.isPlaying()) {//播放中
            mBinding!!.ivPlay.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_voice_play_small
                )
            )
             mBinding?.itemSoundAnim?.cancelAnimation()
            AudioUtil.stop()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Clears the barrage before the base class finishes destruction; the safe call skips it
        // when the binding is already gone.
        mBinding?.barrageView?.clear()
        super.onDestroy()
    }
}
