/*
 * Builds the signed-in user's profile page: a header with name, age and region, credit, VIP badge,
 * avatar-auth icon and balance, plus a voice intro player, a tag list for women, a banner
 * carousel, activity icons, a list of published posts and a pager of child tabs whose set depends
 * on gender. initData registers observers on the view model and starts the banner and voice
 * requests. onResume and pull-to-refresh request voice and user info again, and each user-info
 * result drives initWidget(bean) and then setValue. Between onResume and onStop a Handler reports
 * time on the page every three minutes. Activities launched from here return through
 * onActivityResult, which either reloads voice and labels or uploads a picked avatar with OssUtils
 * and saves it through setUserInfo.
 */
package com.mirotro.a30seconds.fragment.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.luck.picture.lib.PictureSelector
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.AddTagActivity
import com.mirotro.a30seconds.activity.AddVoiceSingActivity
import com.mirotro.a30seconds.activity.DiamondTaskActivity
import com.mirotro.a30seconds.activity.GoldTaskActivity
import com.mirotro.a30seconds.activity.PhotoAuthActivity
import com.mirotro.a30seconds.activity.SettingActivity
import com.mirotro.a30seconds.activity.WebViewActivity
import com.mirotro.a30seconds.adapter.MineLabelAdapter
import com.mirotro.a30seconds.adapter.MinePublishAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.BannerData
import com.mirotro.a30seconds.bean.DynamicData
import com.mirotro.a30seconds.bean.DynamicList
import com.mirotro.a30seconds.bean.LabelBean
import com.mirotro.a30seconds.bean.LoginBean
import com.mirotro.a30seconds.bean.UserVideoPhotoBean
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.FragmentMineDBinding
import com.mirotro.a30seconds.databinding.ItemActiveImgBinding
import com.mirotro.a30seconds.databinding.LayoutDialogConfirmBinding
import com.mirotro.a30seconds.utils.AudioUtil
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.FragmentPagerAdapter
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.oss.OssUtils
import com.luck.picture.lib.camera.view.ScaleTransitionPagerTitleView
import com.mirotro.a30seconds.vm.UserInfoVM
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MineFragmentD : BaseFragment<UserInfoVM, FragmentMineDBinding>() {
    /**
     * Created only in initWidget(LoginBean), and only for users who are not men. The labelList
     * observer dereferences it with !!, so label results are handled after that method has run.
     */
    private var mLabelAdapter: MineLabelAdapter? = null
    private var mPublishAdapter: MinePublishAdapter? = null

    /**
     * Link of the first recorded voice. Null means no voice exists, and the status button then
     * opens the recording screen instead of playing.
     */
    private var mVoiceUrl: String? = null
    private var flexboxLayoutManager: FlexboxLayoutManager? = null

    /**
     * Row indexes that tell the deletePublish and engageResult observers which row a result
     * applies to. mDeletePosition is also read by showConfirmDialog.
     */
    private var mDeletePosition: Int = 0
    private var mLikePosition: Int = 0

    /**
     * Local path of the picked avatar. onActivityResult sets it, upload() sends it, and the data
     * observer then writes it to LoginHelper and to the avatar view.
     */
    private var headImgPath: String? = null
    /**
     * Paging cursor. "0" marks the first page: the publishList observer replaces the list when it
     * is "0" and appends otherwise, then stores the server's lastId. onResume and refresh reset it
     * to "0".
     */
    private var mLastId = "0"
    private var pageSize = 10

    private val param = HashMap<String, Any>()

    /**
     * Tab titles, four for women and two for men. Title i labels fragments[i], so this order must
     * match the order of the fragment lists built in initWidget() and setValue.
     */
    private val mTableList = arrayOf("私密相册", "私密视频", "收集", "礼物墙")
    private val mTableListMan = arrayOf("收集", "相册")
    /**
     * Child pages for the pager. initWidget() clears and refills the list, and setValue refills it
     * only when it is empty, so repeated user-info results do not add duplicates.
     */
    private val fragments = ArrayList<BaseFragment<*, *>>()

    override fun initData() {
        // Prepares the OSS uploader before upload() can use it.
        OssUtils.getInstance().init(0)
        // The result arrives through the bannerData observer below, which calls initBanner.
        viewModel.getBannerData(2)
        viewModel.bannerData.observe(this) { initBanner(it) }

        viewModel.activeData.observe(this) { activeData ->
            viewBinding.activeLayout.removeAllViews()
            for (datum in activeData) {
                val binding = ItemActiveImgBinding.inflate(
                    layoutInflater
                )
                viewBinding.activeLayout.addView(binding.root)
                ImageLoaderUtil.load(context, datum.icon, binding.icon, R.drawable.ic_placeholder_avatar)
                // Each icon opens WebViewActivity with that item's title and jumpUrl.
                binding.root.setOnClickListener { v: View? ->
                    startActivity(
                        Intent(requireContext(), WebViewActivity::class.java)
                        .putExtra("title", datum.title)
                        .putExtra("url", datum.jumpUrl)
                    )
                }
            }
        }

        // The result is handled by the userVoice observer.
        mViewModel.getVoice()
        // initWidget runs before setValue, so for women the label adapter exists before setValue
        // calls getLabelList_2 and the labelList observer fills it.
        mViewModel.userInfo.observe(this) { bean: LoginBean ->
            initWidget(bean)
            setValue(bean)
        }

        mViewModel.userVoice.observe(this) { bean: UserVideoPhotoBean ->
            if (!bean.voice.isEmpty()) {
                mBinding!!.itemSoundAnim.visibility = View.VISIBLE
                mBinding!!.tvAdd.visibility = View.GONE
                mVoiceUrl = bean.voice.get(0).link_url
                mBinding!!.ivStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_voice_play_small
                    )
                )
            } else {
                mVoiceUrl = null
                mBinding!!.itemSoundAnim.visibility = View.GONE
                mBinding!!.tvAdd.visibility = View.VISIBLE
                mBinding!!.ivStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_add
                    )
                )
            }
        }

        mViewModel.labelList.observe(this) { labelList ->
            mBinding!!.refreshLayout.finishRefresh()
            val list = ArrayList<LabelBean>()
            // Labels whose value is an empty string are dropped, and then one blank LabelBean is
            // appended. For example, 3 labels with one blank value give 2 kept entries plus the
            // appended one, 3 items in all.
            for (bean in labelList) {
                if (bean.value != "") {
                    list.add(bean)
                }
            }
            // Trailing empty label acts as the "add tag" entry
            list.add(LabelBean())
            // In Flexbox, 2 is CENTER and 0 is FLEX_START. A lone appended entry is centered,
            // while real tags are laid out from the start.
            if (list.size == 1) {
                flexboxLayoutManager?.setJustifyContent(2)
            } else {
                flexboxLayoutManager?.setJustifyContent(0)
            }
            mLabelAdapter!!.setList(list)
        }

        // Emits after setUserInfo is called from upload(). The new local path is stored in the
        // cached login info and shown. headimgAuth is reset to "0" with the unauthed icon, so the
        // ivAuth listener opens PhotoAuthActivity again.
        mViewModel.data.observe(this) {
            CustomBuriedPoint.event("App_Remake_Avatar")
            LoginHelper.loginInfo?.headimg = headImgPath
            ImageLoaderUtil.loadCircle(activity, headImgPath, mBinding!!.ivAvatar)

            LoginHelper.loginInfo?.headimgAuth = "0"
            viewBinding.ivAuth.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_unauthed
                )
            )
        }

        // Moves the pager to its first tab; see getData.
        getData()

        // First page (mLastId "0"): the list is replaced and the empty card is shown only when the
        // page is empty. Later pages are appended. For example, if the first emission carries
        // lastId "57", the next emission is appended. hasMore 0 turns load-more off.
        mViewModel.publishList.observe(this) { userDynamicBean: DynamicList ->
            if (mLastId == "0") {
                mBinding!!.refreshLayout.finishRefresh()
                if (userDynamicBean.list.isEmpty()) {
                    mBinding!!.cardEmpty.layout.visibility = View.VISIBLE
                    mPublishAdapter?.setList(userDynamicBean.list)
                } else {
                    mBinding!!.cardEmpty.layout.visibility = View.GONE
                    mPublishAdapter?.setList(userDynamicBean.list)
                }
            } else {
                mBinding!!.refreshLayout.finishLoadMore()
                mPublishAdapter?.addData(userDynamicBean.list)
            }
            mLastId = userDynamicBean.lastId
            mBinding!!.refreshLayout.setEnableLoadMore(userDynamicBean.hasMore != 0)
        }

        // On success, the row at mDeletePosition is removed, and the empty card is shown once no
        // rows are left.
        mViewModel.deletePublish.observe(this) {
            if (it) {
                mPublishAdapter?.removeAt(mDeletePosition)
                if (mPublishAdapter?.data?.isEmpty()!!) {
                    mBinding!!.cardEmpty.layout.visibility = View.VISIBLE
                }
            }
        }

        // true sets applaud to 1 and raises the likeNum string by one ("12" becomes "13"). false
        // sets applaud to 0 and lowers it by one. The payload, 1 or 2, lets the adapter tell the
        // two cases apart in a partial rebind.
        mViewModel.engageResult.observe(this) {
            val item: DynamicData? = mPublishAdapter?.getItem(mLikePosition)
            if (it) {
                item?.applaud = 1
                item?.likeNum = (Integer.parseInt(item?.likeNum) + 1).toString()
                mPublishAdapter?.notifyItemChanged(mLikePosition, 1)
            } else {
                item?.applaud = 0
                item?.likeNum = (Integer.parseInt(item?.likeNum) - 1).toString()
                mPublishAdapter?.notifyItemChanged(mLikePosition, 2)
            }
        }
    }

    /**
     * Only moves the pager to its first tab without animation. Callers reset mLastId just before
     * calling it.
     */
    private fun getData() {
        viewBinding.viewPager.setCurrentItem(0, false)
    }

    /**
     * Shows the banner area, binds the data to item_banner cells and wires the exposure, image and
     * click handlers. data is captured by the listeners, so positions index into this list.
     */
    private fun initBanner(data: List<BannerData>) {
        viewBinding.bannerLayout.visibility = View.VISIBLE
        viewBinding.xbanner.setBannerData(R.layout.item_banner, data)
        viewBinding.xbanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Each selected page is logged as an exposure event, with a female or male event name
            // from LoginHelper.isWoman and the banner's id.
            override fun onPageSelected(position: Int) {
                Log.i("onPageSelected", position.toString())
                if (LoginHelper.isWoman) {
                    CustomBuriedPoint.event("App_Female_Banner_Show", mapOf(Pair("id", data[position].id)))
                } else {
                    CustomBuriedPoint.event("App_Male_Banner_Show", mapOf(Pair("id", data[position].id)))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        viewBinding.xbanner.onPageSelected(0)
        // The model is cast to BannerData, and banner_ph is shown while the image loads.
        viewBinding.xbanner.loadImage { banner, model, view, position ->
            ImageLoaderUtil.load(
                requireContext(),
                (model as BannerData).imageUrl,
                view as ImageView,
                R.drawable.banner_ph
            )
        }
        // Men whose target is "GoldTaskList" open GoldTaskActivity. Every other case opens the
        // target in WebViewActivity, including women with that same target.
        viewBinding.xbanner.setOnItemClickListener { banner, model, view, position ->
            if (LoginHelper.isWoman) {
                CustomBuriedPoint.event("App_Female_Banner_Click", mapOf(Pair("id", data[position].id)))
            } else {
                CustomBuriedPoint.event("App_Male_Banner_Click", mapOf(Pair("id", data[position].id)))
            }
            val bannerData = model as BannerData
            if ("GoldTaskList" == bannerData.targetUrl && LoginHelper.isMan) {
                startActivity(Intent(requireContext(), GoldTaskActivity::class.java))
            } else {
                startActivity(
                    Intent(requireContext(), WebViewActivity::class.java)
                    .putExtra("title", bannerData.title)
                    .putExtra("url", bannerData.targetUrl)
                )
            }
        }
        // Closing hides the whole banner area and asks the view model for the floating icon list.
        viewBinding.bannerClose.setOnClickListener { v: View? ->
            viewBinding.bannerLayout.visibility = View.GONE
            getViewModel().queryFloatingIconList()
        }
    }

    /**
     * Start time of the current visible session. It is 0 after onStop.
     */
    private var resumeTime: Long = 0
    /**
     * Logs entry and restarts the three-minute timer; removing message 1 first keeps two reports
     * from being queued after back-to-back resumes. It then reloads voice and user info and
     * returns the post list to its first page.
     */
    override fun onResume() {
        super.onResume()
        CustomBuriedPoint.event("App_Into_UserInfoView")
        resumeTime = System.currentTimeMillis()
        mHandler.removeMessages(1)
        mHandler.sendEmptyMessageDelayed(1, 3 * 60 * 1000L)

        mViewModel.getVoice()
        mViewModel.getUserInfo_2()
        mLastId = "0"
        getData()
    }

    /**
     * Clearing every pending message stops time reports while the page is not visible.
     */
    override fun onStop() {
        super.onStop()
        resumeTime = 0
        mHandler.removeCallbacksAndMessages(null)
        CustomBuriedPoint.event("App_Leave_UserInfoView")
    }

    override fun onDestroyView() {
        // Pending reports are dropped before the view is torn down.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    // Reports the time spent on this page every three minutes
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Counts seconds since the last onResume, not since the last report, so successive
            // reports read about 180, 360, 540, and so on. Each report schedules the next one
            // until onStop or onDestroyView clears the queue.
            val time = (System.currentTimeMillis() - resumeTime) / 1000
            CustomBuriedPoint.event("App_UserInfoView_Time", mapOf(Pair("seconds", time)))
            sendEmptyMessageDelayed(1, 3 * 60 * 1000L)
        }
    }

    /**
     * Sets up refresh and load-more, the posts list, the tab indicator and the gender-specific
     * child pages.
     */
    override fun initWidget() {
        // Load-more only resets the pager and finishes the load-more animation at once.
        mBinding!!.refreshLayout.setOnLoadMoreListener {
            getData()
            mBinding!!.refreshLayout.finishLoadMore()
        }
        // Refresh repeats the onResume reload. It is finished in the labelList observer (women) or
        // in setValue (men).
        mBinding!!.refreshLayout.setOnRefreshListener {
            mViewModel.getVoice()
            mViewModel.getUserInfo_2()
            mLastId = "0"
            getData()
        }

        // Starts empty; the publishList observer fills it.
        mPublishAdapter = MinePublishAdapter(ArrayList())

        mBinding!!.rvPublish.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        mBinding!!.rvPublish.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding!!.rvPublish.adapter = mPublishAdapter

        initIndicator()
        fragments.clear()
        // This order must match mTableList or mTableListMan, which initIndicator uses for titles.
        if (LoginHelper.isWoman) {
            fragments.add(PersonalAlbumFragment())
            fragments.add(PrivateVideoFragment())
            fragments.add(MineCollectFragment())
            fragments.add(GiftPanelFragment())
        } else {
            fragments.add(MineCollectFragment())
            fragments.add(PersonalAlbumFragment())
        }
        // A limit equal to the page count keeps every tab's fragment alive while switching.
        viewBinding.viewPager.setOffscreenPageLimit(fragments.size)
        viewBinding.viewPager.setAdapter(FragmentPagerAdapter(getChildFragmentManager(), fragments))
    }

    /**
     * Fills the header from the user info. It also reloads labels for women and rebinds the pager.
     */
    private fun setValue(userInfo: LoginBean) {
        viewBinding.tvName.setText(userInfo.nickName)
        // With age 25 and no region, the text is "25" plus the age suffix. With a region, the
        // region is appended after a comma.
        if (userInfo.region.isNullOrEmpty()) {
            viewBinding.tvInfo.setText(userInfo.age.toString() + "岁")
        } else {
            viewBinding.tvInfo.setText(userInfo.age.toString() + "岁，" + userInfo.region)
        }

        viewBinding.tvCredit.setText(userInfo.credit.toString())

        // The badge shows only when LoginHelper.isVip. Each of the four epithet values picks its
        // own badge and avatar ring. Any other value leaves the badge visible with whatever
        // drawable it already had.
        if (LoginHelper.isVip) {
            viewBinding.ivVip.visibility = View.VISIBLE
            when (userInfo.epithet) {
                "月度" -> {
                    viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip_m))
                    viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip)
                }

                "季度" -> {
                    viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip_m2))
                    viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip2)
                }

                "年度" -> {
                    viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip_m3))
                    viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip3)
                }

                "三天" -> {
                    viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip_m4))
                    viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip4)
                }
            }
        } else {
            viewBinding.ivVip.visibility = View.GONE
        }

        // Only headimgAuth "1" shows the authed icon.
        viewBinding.ivAuth.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (userInfo.headimgAuth == "1") R.drawable.icon_authed else R.drawable.ic_unauthed
            )
        )

        // Women see a diamond balance and trigger a label reload. Men see gold coins and end the
        // refresh here.
        if (LoginHelper.isWoman) {
            viewBinding.ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_diamond))
            viewBinding.ivGender.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_women))
            viewBinding.tvBalance.setText(userInfo.diamond)

            mViewModel.getLabelList_2()

            if (fragments.size == 0) {
                fragments.add(PersonalAlbumFragment())
                fragments.add(PrivateVideoFragment())
                fragments.add(MineCollectFragment())
                fragments.add(GiftPanelFragment())
            }
        } else {
            viewBinding.ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_gold_coin))
            viewBinding.ivGender.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_man))
            viewBinding.tvBalance.setText(userInfo.goldCoin.toString())
            mBinding!!.refreshLayout.finishRefresh()

            if (fragments.size == 0) {
                fragments.add(MineCollectFragment())
                fragments.add(PersonalAlbumFragment())
            }
        }
        // A new adapter is built on every user-info result, over the same fragments list.
        viewBinding.viewPager.setAdapter(FragmentPagerAdapter(getChildFragmentManager(), fragments))

        ImageLoaderUtil.loadCircle(requireContext(), userInfo.headimg, viewBinding.ivAvatar)
    }

    /**
     * Sets the tag area and gender background, and wires the balance click. The label adapter and
     * its flex layout are built only once, so later user-info results reuse them.
     */
    private fun initWidget(userInfo: LoginBean) {
        if (LoginHelper.isMan) {
            viewBinding.rvTag.visibility = View.GONE
            viewBinding.ivGender.setBackgroundResource(R.drawable.ic_man)
        } else {
            viewBinding.rvTag.visibility = View.VISIBLE
            viewBinding.ivGender.setBackgroundResource(R.drawable.ic_women)

            if (mLabelAdapter == null) {
                mLabelAdapter = MineLabelAdapter(ArrayList())
                flexboxLayoutManager = FlexboxLayoutManager(getActivity())
                // Tags flow in rows that wrap, centered on the cross axis, starting from the left.
                flexboxLayoutManager?.flexDirection = FlexDirection.ROW
                flexboxLayoutManager?.flexWrap = FlexWrap.WRAP
                flexboxLayoutManager?.alignItems = AlignItems.CENTER
                flexboxLayoutManager?.justifyContent = 0

                viewBinding.rvTag.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                viewBinding.rvTag.layoutManager = flexboxLayoutManager
                viewBinding.rvTag.adapter = mLabelAdapter

                mLabelAdapter?.setOnItemClickListener(OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                    if (mLabelAdapter?.data!!.get(position).title!!.length == 0) {
                        startActivityForResult(Intent(getActivity(), AddTagActivity::class.java), 199)
                    }
                })
            }
        }

        mBinding!!.llBalance.setOnClickListener { v: View? ->
            if (LoginHelper.isMan) {
                val url = Constant.agreements.get("manRechargeUrl")
                val intent = Intent(getActivity(), WebViewActivity::class.java)
                    .putExtra("title", "金币充值")
                    .putExtra("url", url + "?token=" + Constant.TOKEN)
                startActivity(intent)
                CustomBuriedPoint.event("App_Into_PayView")
            } else {
                startActivityForResult(Intent(getActivity(), DiamondTaskActivity::class.java), 199)
            }
        }
    }

    /**
     * Builds the tab header bound to the pager. The count and titles are chosen by
     * LoginHelper.isWoman each time they are asked for.
     */
    private fun initIndicator() {
        val headerNavigator = CommonNavigator(context)
        headerNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (LoginHelper.isWoman) {
                    mTableList.size
                } else {
                    mTableListMan.size
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity()!!, R.color.gray_7e))
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity()!!, R.color.white))
                simplePagerTitleView.setText(
                    if (LoginHelper.isWoman) mTableList[index] else mTableListMan[index]
                )
                simplePagerTitleView.setTextSize(22f)
                // Tapping a title scrolls the pager to that index with animation.
                simplePagerTitleView.setOnClickListener {
                    viewBinding.viewPager.setCurrentItem(
                        index,
                        true
                    )
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                // Zero width and height mean no underline is drawn; only the title colors and
                // scaling mark the selected tab.
                linePagerIndicator.lineWidth = 0f
                linePagerIndicator.lineHeight = 0f
                return linePagerIndicator
            }
        })
        viewBinding.magicIndicator.setNavigator(headerNavigator)
        val layout = headerNavigator.titleContainer!! // must after setNavigator
        // Removes the title container's default padding.
        layout.setPadding(0, 0, 0, 0)
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }

    override fun initListener() {
        viewBinding.ivSetting.setOnClickListener { v: View? -> startActivity(Intent(getActivity(), SettingActivity::class.java)) }

        // Opens the view model's dialog with type 1.
        viewBinding.ivAvatar.setOnClickListener { v: View? -> mViewModel.showDialog(requireActivity(), layoutInflater, 1) }

        viewBinding.ivAuth.setOnClickListener { v: View? ->
            if (LoginHelper.loginInfo?.headimgAuth != "1") {
                startActivity(
                    Intent(requireContext(), PhotoAuthActivity::class.java).putExtra(
                        "authType",
                        1
                    )
                )
            }
        }

        viewBinding.ivStatus.setOnClickListener { v: View? ->
            if (mVoiceUrl == null) {
                startActivityForResult(Intent(getActivity(), AddVoiceSingActivity::class.java), 199)
                return@setOnClickListener
            }
            // While playing, a tap stops playback and pauses the animation. Otherwise the stop
            // icon and animation start, and the completion callback restores the play icon and
            // cancels the animation.
            if (AudioUtil.isPlaying()) {
                AudioUtil.stop()
                mBinding!!.ivStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_voice_play_small
                    )
                )
                mBinding!!.itemSoundAnim.pauseAnimation()
            } else {
                mBinding!!.ivStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_voice_stop_small
                    )
                )
                mBinding!!.itemSoundAnim.playAnimation()
                AudioUtil.playSound(mVoiceUrl) {
                    mBinding!!.ivStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_voice_play_small
                        )
                    )
                    mBinding!!.itemSoundAnim.cancelAnimation()
                }
            }
        }

        viewBinding.rlVoice.setOnClickListener { v: View? -> startActivityForResult(Intent(getActivity(), AddVoiceSingActivity::class.java), 199) }
    }

    /**
     * Shows a loader and uploads headImgPath under "img/". On success the remote url and the
     * current sex are sent with setUserInfo, which leads to the data observer. On failure the
     * loader is simply closed, and progress is ignored.
     */
    private fun upload() {
        showLoading(getString(R.string.app_uploading))
        OssUtils.getInstance().uploadByPath(
            "img/",
            headImgPath,
            object : OssUtils.IOssCallBack {
                override fun success(url: String) {
                    dismissLoading()
                    val map = HashMap<String, Any?>()
                    map.put("sex", LoginHelper.loginInfo!!.sex)
                    map.put("headimg", url)
                    getViewModel().setUserInfo(map)
                }

                override fun failure() {
                    dismissLoading()
                }

                override fun progress(progress: Int) {
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Only the first selected image is used: androidQToPath on Android Q and later,
                // compressPath before that. It is then uploaded as the new avatar.
                909, 188 -> {
                    val images = PictureSelector.obtainMultipleResult(data)
                    headImgPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        images[0].androidQToPath
                    } else {
                        images[0].compressPath
                    }
                    upload()
                }

                // Code 199 comes from the tag, diamond-task and voice screens. Voice is reloaded
                // for everyone and labels for women.
                199 -> {
                    mViewModel.getVoice()
                    if (LoginHelper.isWoman) {
                        mViewModel.getLabelList_2()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback when leaving and resets the button and animation, so the page shows the
        // idle state when it comes back.
        if (AudioUtil.isPlaying()) {
            AudioUtil.stop()
            mBinding!!.ivStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_voice_play_small
                )
            )
            mBinding!!.itemSoundAnim.pauseAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared player is released only when the fragment itself is destroyed; onPause only
        // stops it.
        AudioUtil.releasePlayer()
    }

    /**
     * Confirming deletes the post at mDeletePosition by its id. The deletePublish observer then
     * removes that same row, so mDeletePosition must not change in between.
     */
    private fun showConfirmDialog() {
        val binding = LayoutDialogConfirmBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showNormalDialog(binding.root, true)
        binding.message.text = "确定删除该约会信息么？"
        binding.cancel.setOnClickListener { v: View? -> dialog.dismiss() }
        binding.ok.setOnClickListener { v: View? ->
            mViewModel.deletePublish(mPublishAdapter?.data!!.get(mDeletePosition).id)
            dialog.dismiss()
        }
    }

    override fun showStatusBar(): Boolean {
        return false
    }
}
