/*
 * Shows the signed-in user's own profile screen, filled by UserInfoVM LiveData observers and laid
 * out by the sex field: "1" gets a coin balance and a paged grid of call records, and any other
 * value gets a diamond balance and a tag list. onResume requests user info, and its observer runs
 * initWidget and then setValue; setValue either resets paging and calls getData or loads labels.
 * Video, photos and voice are reloaded by getVideoPhoto on start, on pull-to-refresh and when a
 * child screen opened with request code 199 returns RESULT_OK. An avatar change goes from the
 * picker result to upload, then setUserInfo, then the data observer, with headImgPath carried
 * between them. A Handler reports time on screen every three minutes from onResume until onStop.
 */
package com.mirotro.a30seconds.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.stx.xhb.androidx.XBanner
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.AddTagActivity
import com.mirotro.a30seconds.activity.AddVideoActivity
import com.mirotro.a30seconds.activity.AddVoiceSingActivity
import com.mirotro.a30seconds.activity.CreditActivity
import com.mirotro.a30seconds.activity.DiamondTaskActivity
import com.mirotro.a30seconds.activity.EditAlbumActivity
import com.mirotro.a30seconds.activity.GoldcoinRechargeActivity
import com.mirotro.a30seconds.activity.InvitationWaitActivity
import com.mirotro.a30seconds.activity.SettingActivity
import com.mirotro.a30seconds.activity.WebViewActivity
import com.mirotro.a30seconds.adapter.MineCollectAdapter
import com.mirotro.a30seconds.adapter.MineLabelAdapter
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.BannerData
import com.mirotro.a30seconds.bean.ChatRecordBean
import com.mirotro.a30seconds.bean.LoginBean
import com.mirotro.a30seconds.bean.PhotoBean
import com.mirotro.a30seconds.databinding.FragmentMineBinding
import com.mirotro.a30seconds.databinding.LayoutDialogConfirmBinding
import com.mirotro.a30seconds.utils.AudioUtil
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.InvitationWindowHelper
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.oss.OssUtils
import com.mirotro.a30seconds.vm.UserInfoVM

class MineFragment : BaseFragment<UserInfoVM, FragmentMineBinding>() {

    /**
     * Link of the first voice item, or null when there is none; rlVoice clicks do nothing while it
     * is null.
     */
    private var mVoiceUrl: String? = null
    /**
     * Link of the first video; while it is non-null ivAddVideo does not open AddVideoActivity. The
     * delVideo observer resets it to null.
     */
    private var mVideoUrl: String? = null
    private var mLabelAdapter: MineLabelAdapter? = null
    /**
     * Replaced on each userVideoPhoto emission and sent as the "photos" extra to
     * EditAlbumActivity.
     */
    private var mPhotos:ArrayList<PhotoBean> = arrayListOf()
    /**
     * First holds the local compressed path from the picker, which upload sends. Upload's success
     * callback then overwrites it with the remote URL.
     */
    private var headImgPath: String? = null
    /**
     * Created only in initWidget for sex "1". The chatRecord observer and getData's callers
     * dereference it with !!, so they depend on that branch having run first.
     */
    private var mAdapter: MineCollectAdapter? = null
    private var animDrawable: AnimationDrawable?=null
    /**
     * Page 1 means a refresh that replaces the list; any higher page appends to it.
     */
    private var page: Int = 1
    private var pageSize: Int = 10
    /**
     * Shared by every request; getData overwrites page and pageSize before each call.
     */
    private val param = HashMap<String, Any>()
    /**
     * Record whose call button was tapped last; the sendInviteMsg observer builds the invitation
     * extras from it.
     */
    private var userData:ChatRecordBean?=null
    private var resumeTime: Long = 0L//进入页面时间
    /**
     * Each message reports whole seconds since resumeTime and posts the next one 180000 ms later.
     * After six minutes on screen this gives two events, 180 and 360. The loop stops only when
     * onStop or onDestroyView removes pending messages.
     */
    private val mHandler: Handler = object :Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val nowTime = System.currentTimeMillis()
            val second = (nowTime - resumeTime) / 1000
            CustomBuriedPoint.event("App_UserInfoView_Time",mapOf(Pair("seconds", second)))
            sendEmptyMessageDelayed(1,3 * 60000L)//每隔3分钟统计一次时间
        }
    }

    override fun initValue() {
        mViewModel.getVideoPhoto()
        // initWidget runs before setValue because setValue's follow-up requests lead to observers
        // that use mAdapter or mLabelAdapter with !!, and those adapters are created in
        // initWidget.
        mViewModel.userInfo.observe(this){
            mBinding!!.refreshLayout.finishRefresh()
            initWidget(it)
            setValue(it)
        }
        mViewModel.userVideoPhoto.observe(this){
            // Only the first video is shown, and the play and delete buttons appear only with it.
            if (it.video.isNotEmpty()){
                mVideoUrl = it.video[0].link_url
                ImageLoaderUtil.loadRound(context, it.video[0].link_url, mBinding!!.ivAddVideo, DisplayUtil.dp2px(requireActivity(),7),
                    R.drawable.bg_round_7_placeholder)
                viewBinding.ivVideoPlay.visibility = View.VISIBLE
                viewBinding.ivVideoDelete.visibility = View.VISIBLE
            }
            if (it.photo.isNotEmpty()){
                // tvNum shows the album size, and the thumbnail is the first photo; an empty album
                // hides the whole block.
                mPhotos = it.photo as ArrayList<PhotoBean>
                viewBinding.rlPic.visibility = View.VISIBLE
                viewBinding.tvNum.text = mPhotos.size.toString()
                ImageLoaderUtil.loadRound(context, mPhotos[0].link_url, viewBinding.ivPic, DisplayUtil.dp2px(requireContext(),7),
                    R.drawable.bg_round_7_placeholder)
            }else{
                mPhotos = arrayListOf()
                viewBinding.rlPic.visibility = View.GONE
            }
            if (it.voice.isNotEmpty()){
                mBinding!!.itemSoundAnim.visibility = View.VISIBLE
                mBinding!!.tvAdd.visibility = View.GONE
                mVoiceUrl = it.voice[0].link_url
            }else{
                mBinding!!.itemSoundAnim.visibility = View.GONE
                mBinding!!.tvAdd.visibility = View.VISIBLE
            }
        }
        mViewModel.labelList.observe(this){
            // Labels with an empty value are dropped; rvTag is hidden when nothing is left.
            val labels = it.filter { s -> s.value != "" }
            viewBinding.rvTag.visibility = if (labels.isNullOrEmpty()) View.GONE else View.VISIBLE
            mLabelAdapter!!.setList(labels)
        }
        mViewModel.delVideo.observe(this){
            mVideoUrl = null
            // Loading an empty URL clears the old thumbnail.
            ImageLoaderUtil.loadRound(context, "", mBinding!!.ivAddVideo, DisplayUtil.dp2px(requireActivity(),5))
            viewBinding.ivVideoPlay.visibility = View.GONE
            viewBinding.ivVideoDelete.visibility = View.GONE
        }
        mViewModel.chatRecord.observe(this){
            // On page 1 the list is replaced, and the empty view is set when the page has no
            // items.
            if (page == 1){//刷新
                mAdapter!!.setList(it.list)
                if (it == null || it.list.isEmpty()) {
                    mAdapter!!.setEmptyView(R.layout.view_empty2)
                }
                mBinding!!.refreshLayout.finishRefresh()
            }else{//加载更多
                // containsAll checks the whole incoming page. A repeated page is skipped, but a
                // page with only some items already present is appended in full.
                if (!mAdapter!!.data.containsAll(it.list)) {//判断列表数据否重复
                    mAdapter!!.addData(it.list)//添加数据
                }
                mBinding!!.refreshLayout.finishLoadMore()
            }
            //刷新加载一体
            val count = it.count
            // Load-more stays on while the server count exceeds the loaded size. With count 25 and
            // 20 loaded it stays enabled; at 25 loaded it turns off.
            val myCall = mAdapter!!.data.size
            mBinding!!.refreshLayout.setEnableLoadMore(count > myCall)
        }
        mViewModel.data.observe(this){
            CustomBuriedPoint.event("App_Remake_Avatar")
            // The cached login info takes the uploaded URL, which upload's success callback
            // stores in headImgPath before calling setUserInfo.
            LoginHelper.getLoginInfo()?.headimg = headImgPath
            ImageLoaderUtil.loadCircle(activity, headImgPath, mBinding!!.ivAvatar)
        }
        mViewModel.sendInviteMsg.observe(this){
            // Only a true value opens InvitationWaitActivity, with userData's fields, empty
            // appoint values and chatType "3" as the "data" extra.
            if (it){
                val params = HashMap<String, Any>()
                params["username"] = userData!!.nickName
                params["headImg"] = userData!!.headimg
                params["userId"] = userData!!.oppoUserId
                params["vip"] = userData!!.epithet
                params["appointId"] = ""
                params["appointType"] = ""
                params["chatType"] = "3"
                startActivity(Intent(activity, InvitationWaitActivity::class.java)
                    .putExtra("data",params))
            }
        }
    }
    /**
     * An empty list hides the banner block. Otherwise XBanner is bound, each selected page logs a
     * show event chosen by gender, and a click opens WebViewActivity with the item's title and
     * target URL.
     */
    private fun initBanner(data: List<BannerData>) {
        if (data.isEmpty()) {
            viewBinding.bannerLayout.visibility = View.GONE
            return
        }
        viewBinding.bannerLayout.visibility = View.VISIBLE
        viewBinding.xbanner.setBannerData(R.layout.item_banner, data)
        viewBinding.xbanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                Log.i("onPageSelected",position.toString())
                if (LoginHelper.isWoman()){
                    CustomBuriedPoint.event("App_Female_Banner_Show",mapOf(Pair("id",data[position].id)))
                }else{
                    CustomBuriedPoint.event("App_Male_Banner_Show",mapOf(Pair("id",data[position].id)))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        viewBinding.xbanner.onPageSelected(0)
        // Each page's image comes from the BannerData model's imageUrl, with banner_ph as the
        // placeholder.
        viewBinding.xbanner.loadImage { banner: XBanner?, model: Any?, view: View?, position: Int ->
            ImageLoaderUtil.load(requireContext(), (model as BannerData).imageUrl, view as ImageView?,
                R.drawable.banner_ph)
        }
        viewBinding.xbanner.setOnItemClickListener { banner, model, view, position ->
            if (LoginHelper.isWoman()){
                CustomBuriedPoint.event("App_Female_Banner_Click", mapOf(Pair("id",data[position].id)))
            }else{
                CustomBuriedPoint.event("App_Male_Banner_Click",mapOf(Pair("id",data[position].id)))
            }
            val bannerData = (model as BannerData)
            startActivity(
                Intent(requireContext(), WebViewActivity::class.java)
                    .putExtra("title",bannerData.title)
                    .putExtra("url",bannerData.targetUrl)
            )
        }

        // The close button only hides the block; the next bannerData emission calls initBanner,
        // which shows it again.
        viewBinding.bannerClose.setOnClickListener {
            viewBinding.bannerLayout.visibility = View.GONE
        }
    }

    override fun showStatusBar(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        CustomBuriedPoint.event("App_Into_UserInfoView")
        // The timer restarts here. Pending ticks are removed before the new one is posted, so
        // repeated resumes never run two loops.
        resumeTime = System.currentTimeMillis()
        mHandler.removeCallbacksAndMessages(null)
        mHandler.sendEmptyMessageDelayed(1,3 * 60000L)
        // User info is requested on every resume, so the whole screen is rebuilt through the
        // userInfo observer.
        mViewModel.getUserInfo_2()
    }

    override fun onStop() {
        super.onStop()
        // Zeroing resumeTime together with removing messages ends the time-on-screen loop for this
        // visit.
        resumeTime = 0L
        mHandler.removeCallbacksAndMessages(null)
        CustomBuriedPoint.event("App_Leave_UserInfoView")
    }

    override fun onDestroyView() {
        // Pending ticks are dropped before the view is torn down, so no report runs after it.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun setValue(it: LoginBean) {
        viewBinding.tvName.text = it.nickName
        if (it.region.isNullOrEmpty()){
            // The age is followed by a suffix; the region is added after a comma only when it is
            // present.
            viewBinding.tvInfo.text = "${it.age}岁"
        }else{
            viewBinding.tvInfo.text = "${it.age}岁，${it.region}"
        }
        viewBinding.tvCredit.text = it.credit.toString()
        // VIP status comes from LoginHelper, not from the LoginBean. The epithet then picks the
        // badge and avatar ring, and any epithet outside the three cases keeps the previous
        // images.
        if (LoginHelper.isVip()){
            viewBinding.ivVip.visibility = View.VISIBLE
            when(it.epithet){
                "月度" -> {
                    viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_vip_m))
                    viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip)
                }
                "季度" -> {
                    viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_vip_m2))
                    viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip2)
                }
                "年度" -> {
                    viewBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_vip_m3))
                    viewBinding.ivAvatar.setBackgroundResource(R.drawable.bg_circle_avatar_vip3)
                }
            }
        }else{
            viewBinding.ivVip.visibility = View.GONE
        }
        // For sex "1" paging restarts: page goes to 1, the old records are cleared, and the first
        // page is fetched. Any other sex turns off load-more and requests labels.
        if (it.sex == "1"){//男
            viewBinding.refreshLayout.setEnableLoadMore(true)
            viewBinding.ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_gold_coin))
            viewBinding.ivGender.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_man))
            viewBinding.tvBalance.text = it.goldCoin.toString()
            page = 1
            mAdapter?.data?.clear()
            getData()
        }else{//女
            viewBinding.refreshLayout.setEnableLoadMore(false)
            viewBinding.ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_diamond))
            viewBinding.ivGender.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_women))
            viewBinding.tvBalance.text = it.diamond
            mViewModel.getLabelList_2()
        }
        ImageLoaderUtil.loadCircle(requireContext(),it.headimg,viewBinding.ivAvatar)
    }

    private fun getData() {
        // Any running load-more is finished before the request, so the footer never stays stuck.
        mBinding!!.refreshLayout.finishLoadMore()
        param["page"] = page
        param["pageSize"] = pageSize
        mViewModel.getChatRecord(param)
    }

    override fun initData() {
        // OSS is initialised here, ahead of any avatar upload; 2 is the banner type requested.
        OssUtils.getInstance().init(0)
        viewModel.getBannerData(2)
        viewModel.bannerData.observe(this){
            initBanner(it)
        }
    }
    /**
     * Runs on every userInfo emission. mAdapter is built only once, guarded by the null check, but
     * mLabelAdapter and its layout manager are rebuilt each time, and the refresh and load-more
     * listeners are set again.
     */
    private fun initWidget(userInfo: LoginBean) {
        // The cast throws ClassCastException if itemSoundAnim's background is not an
        // AnimationDrawable.
        animDrawable = viewBinding.itemSoundAnim.background as AnimationDrawable
        if (userInfo.sex == "1"){
            viewBinding.llMan.visibility = View.VISIBLE
            viewBinding.llWoman.visibility = View.GONE
            viewBinding.ivGender.setBackgroundResource(R.drawable.ic_man)
            if (null == mAdapter) {
                mAdapter = MineCollectAdapter(arrayListOf())
                mAdapter!!.addChildClickViewIds(R.id.tv_call)
                val rvCollect: RecyclerView = viewBinding.rvCollect
                // Three columns, scrolling vertically.
                val staggeredGridLayoutManager = StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL)
                rvCollect.layoutManager = staggeredGridLayoutManager
                rvCollect.adapter = mAdapter
                mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                    //判断是否处于通话中的状态
                    if (!InvitationWindowHelper.newInstance().isShowFloatingView()) {//没有在打电话中的状态
                        userData = mAdapter!!.data[position]//邀请
                        mViewModel.sendInvitMsg(userData!!.oppoUserId)
                    } else {
                        ToastUtil.showShort("正在通话中，请稍后再试")
                    }
                }
            }
            // Load-more increments page before getData, so the chatRecord observer takes the
            // append branch.
            mBinding!!.refreshLayout.setOnLoadMoreListener{
                page += 1
                getData()
            }
        }else{
            viewBinding.llWoman.visibility = View.VISIBLE
            viewBinding.llMan.visibility = View.GONE
            viewBinding.ivGender.setBackgroundResource(R.drawable.ic_women)
            mLabelAdapter = MineLabelAdapter(arrayListOf())
            val flexboxLayoutManager = FlexboxLayoutManager(activity)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW//排列方向
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP//换行方式
            flexboxLayoutManager.alignItems = AlignItems.CENTER//居中对齐
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START//左对齐
            viewBinding.rvTag.layoutManager = flexboxLayoutManager
            viewBinding.rvTag.adapter = mLabelAdapter
        }

        // Refresh resets page to 1 and refetches media and user info. The userInfo observer then
        // calls setValue, which refetches records or labels.
        mBinding!!.refreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getVideoPhoto()
            mViewModel.getUserInfo_2()
        }
        mBinding!!.llBalance.setOnClickListener {
            // Uses the userInfo captured when this listener was set: coin recharge for "1",
            // otherwise the diamond task screen.
            if (userInfo.sex == "1"){
                startActivity(Intent(activity, GoldcoinRechargeActivity::class.java))
            }else{
                // 199 is the shared request code; onActivityResult reloads media and, for women,
                // labels when it returns.
                startActivityForResult(Intent(activity, DiamondTaskActivity::class.java),199)
            }
        }
    }

    override fun initListener() {
        viewBinding.ivSetting.setOnClickListener {
            startActivity(Intent(activity, SettingActivity::class.java))
        }
        viewBinding.tvCredit.setOnClickListener {
            startActivity(Intent(activity, CreditActivity::class.java))
        }
        viewBinding.ivAvatar.setOnClickListener {
            mViewModel.showDialog(requireActivity(),layoutInflater,1)
        }
        viewBinding.ivAdd.setOnClickListener {
            startActivityForResult(Intent(activity, AddVoiceSingActivity::class.java),199)
        }
        viewBinding.rlVoice.setOnClickListener {
            // With no voice link the click is ignored.
            if (mVoiceUrl == null) return@setOnClickListener
            // Tapping while audio plays stops it and resets the animation to frame 0. Otherwise
            // the animation starts, and the playback callback stops it and resets it the same way.
            if (AudioUtil.isPlaying()) {
                AudioUtil.stop()
                animDrawable?.stop()
                animDrawable?.selectDrawable(0)
            } else {
                animDrawable?.start()
                AudioUtil.playSound(mVoiceUrl) {
                    if (animDrawable?.isRunning!!) animDrawable?.stop()
                    animDrawable?.selectDrawable(0)
                }
            }
        }
        viewBinding.ivAddPic.setOnClickListener {
            startActivityForResult(Intent(activity, EditAlbumActivity::class.java)
                .putExtra("photos", mPhotos),199)
        }
        viewBinding.btAddLabel.setOnClickListener {
            startActivityForResult(Intent(activity, AddTagActivity::class.java),199)
        }
        viewBinding.ivAddVideo.setOnClickListener {
            // Opens the add screen only when no video exists; an existing video is handled by the
            // play and delete buttons.
            if (mVideoUrl == null){
                startActivityForResult(Intent(activity, AddVideoActivity::class.java),199)
            }
        }
        viewBinding.ivVideoPlay.setOnClickListener {
            // The video plays only when a link is set.
            mVideoUrl?.let { it1 -> PictureSelector.create(this).externalPictureVideo(it1) }
        }
        viewBinding.ivVideoDelete.setOnClickListener {
            showConfirmDialog()
        }
    }

    /**
     * Uploads the picked image under "img/". On success the returned URL replaces headImgPath and
     * is sent as headimg together with the cached sex.
     */
    private fun upload() {
        showLoading("上传中...")
        OssUtils.getInstance()
            .uploadByPath("img/", headImgPath, object : OssUtils.IOssCallBack {
                override fun success(url: String) {
                    dismissLoading()
                    headImgPath = url
                    val params = HashMap<String, Any>()
                    params["sex"] = LoginHelper.getLoginInfo()!!.sex
                    params["headimg"] = url
                    viewModel.setUserInfo(params)
                }

                // On failure only the loading indicator is closed; headImgPath keeps the local
                // path and the avatar is not changed.
                override fun failure() {
                    dismissLoading()
                }

                override fun progress(progress: Int) {}
            })
    }

    /**
     * Shows a confirmation dialog. The OK button calls delVideo, whose observer clears the video
     * state, and both buttons close the dialog.
     */
    private fun showConfirmDialog() {
        val binding = LayoutDialogConfirmBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showNormalDialog(binding.root, true)
        binding.message.text = "确定删除该视频？"
        binding.cancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.ok.setOnClickListener {
            mViewModel.delVideo()
            dialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.REQUEST_CAMERA,
                PictureConfig.CHOOSE_REQUEST -> {
                    // Takes only the first selected item's compressed path, so the result must
                    // hold at least one item.
                    headImgPath = PictureSelector.obtainMultipleResult(data)[0].compressPath
                    upload()
                }
                199 -> {
                    // After any 199 screen, media is reloaded, and labels are reloaded only for
                    // women.
                    mViewModel.getVideoPhoto()
                    if(LoginHelper.isWoman()){
                        mViewModel.getLabelList_2()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback and the animation stop when the screen is paused, so audio does not keep
        // playing on another screen.
        if (AudioUtil.isPlaying()) {
            AudioUtil.stop()
            animDrawable?.stop()
            animDrawable?.selectDrawable(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared player is released only when the fragment itself is destroyed, not when its
        // view is.
        AudioUtil.releasePlayer()
    }
}
