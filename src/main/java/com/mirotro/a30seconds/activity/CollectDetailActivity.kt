/*
 * Shows a saved contact's profile and lets the user start a call with them. initWidget fills the
 * header from collectBean, which initValue reads from the intent, and attaches the pager adapter
 * to the shared fragments list. initData chains the requests: each config result asks for the
 * contact's chat info, and that result appends photo, tag and video pages whose unlock prices come
 * from mConfigData. indicatorSize counts page types rather than pages, and the page-change
 * callback maps each page's type to a dot. Tapping the call row sends an invitation; the returned
 * chat id opens InvitationWaitActivity and closes this screen.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.PublishSkillAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.CallConfigBean
import com.mirotro.a30seconds.bean.ChatRecordBean
import com.mirotro.a30seconds.bean.Photo
import com.mirotro.a30seconds.bean.SkillData
import com.mirotro.a30seconds.bean.Tag
import com.mirotro.a30seconds.bean.Video
import com.mirotro.a30seconds.databinding.ActivityCollectDetailBinding
import com.mirotro.a30seconds.fragment.collect.PhotoFragment
import com.mirotro.a30seconds.fragment.collect.TagFragment
import com.mirotro.a30seconds.fragment.collect.VideoFragment
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ViewPagerAdapter
import com.mirotro.a30seconds.vm.CollectVM

class CollectDetailActivity : BaseActivity<CollectVM, ActivityCollectDetailBinding>() {

    override fun initWidget(savedInstanceState: Bundle?) {
        //ViewPager
        val adapter = ViewPagerAdapter(this.supportFragmentManager, lifecycle, fragments)
        // The adapter wraps the fragments list, which is still empty here; pages appear only after
        // the chatInfo observer appends to that same list and notifies the adapter.
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        mBinding.viewPager.offscreenPageLimit = 1
        collectBean?.let {
            // discuss must parse as a float: "4.5" gives numStars 4 and rating 4.5, while an empty
            // string or "0" falls back to a single empty star.
            if (it.discuss.isNotEmpty() && it.discuss != "0") {
                mBinding.ratingBar.numStars = it.discuss.toFloat().toInt()
                mBinding.ratingBar.rating = it.discuss.toFloat()
            } else {
                mBinding.ratingBar.numStars = 1
                mBinding.ratingBar.rating = 0f
            }
            // The compound drawable on the distance text is kept only when onlyOnline is exactly
            // 1.
            if (it.onlyOnline != 1) {
                mBinding.tvDistance.setCompoundDrawables(null, null, null, null)
            }

            mBinding.llCall.isSelected = true
            mBinding.tvName.text = it.nickName
            mBinding.tvCredit.text = it.credit
            // distance is divided by 1000 and shown with two decimals, so 1234 becomes "<1.23km";
            // a distance of 0 shows the unknown-area text instead.
            mBinding.tvDistance.text = if (it.distance == 0) {
                // 未知区域
                getString(R.string.app_unknow_area)
            } else {
                "<" + String.format("%.2f", it.distance.div(1000.0)) + "km"
            }
            // Only the value "2" selects the women icon; any other value, including empty, shows
            // the man icon.
            if (it.sex == "2") {
                mBinding.ivGender.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_women))
            } else {
                mBinding.ivGender.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_man))
            }
            // The skill row is filled only when the list is non-empty; otherwise tvSkill keeps
            // whatever visibility the layout gives it.
            if (it.skillsList.isNotEmpty()) {
                mBinding.tvSkill.visibility = View.VISIBLE
                val skillList = ArrayList<SkillData>()
                val adapter = PublishSkillAdapter(skillList, 12)
                mBinding.rvSkill.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                mBinding.rvSkill.setHasFixedSize(true)
                mBinding.rvSkill.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                mBinding.rvSkill.adapter = adapter
                adapter.setList(it.skillsList)
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener {
            // Ends the activity, running the return transition if one was set.
            finishAfterTransition()
        }
        //打电话
        mBinding.llCall.setOnClickListener {
            // While the floating window is showing, no invitation is sent and the busy notice is
            // shown instead.
            if (!FloatingWindowHelper.newInstance().isShowFloatingView()) {
                // The reply arrives through sendInviteMsg, observed in initData, which opens the
                // waiting screen.
                mViewModel.sendInvitMsg(collectBean?.oppoUserId!!)
                // The analytics event name depends on whether the current user is a man or a
                // woman.
                if (LoginHelper.isMan()) {
                    CustomBuriedPoint.event("Call_ManTrigger", mapOf("type" to 2))
                } else {
                    CustomBuriedPoint.event("Call_WomanTrigger", mapOf("type" to 2))
                }

            } else {
                FloatingWindowHelper.newInstance().showBusy(mContext)
            }
        }
        //当切换页面时需要做的
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The dot follows the page's type, not its index, so all photo pages light dot 0
                // and all video pages light the last dot.
                val fragment = fragments[position]
                if (fragment is PhotoFragment) {
                    mBinding.indicatorView.setCurrentPosition(0)
                } else if (fragment is TagFragment) {
                    mBinding.indicatorView.setCurrentPosition(1)
                } else if (fragment is VideoFragment) {
                    // The video dot is the last one, e.g. indicatorSize 3 gives dot 2; without a
                    // tag page indicatorSize is 2 and video uses dot 1.
                    mBinding.indicatorView.setCurrentPosition(indicatorSize - 1)
                }
                mBinding.indicatorView.notifyDataChanged()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        //拨打电话
        mViewModel.sendInviteMsg.observe(this) {
            // it is the chat id; a null reply is ignored and the screen stays open.
            if (it != null) {
                collectBean?.let { collectBean ->
                    val map: HashMap<String, Any?> = HashMap<String, Any?>()
                    map["username"] = collectBean.nickName
                    map["headImg"] = collectBean.headimg
                    map["userId"] = collectBean.oppoUserId
                    map["vip"] = collectBean.epithet
                    map["appointId"] = ""
                    map["appointType"] = ""
                    map["chatType"] = "4"
                    map["chatId"] = it
                    // The contact's details travel as one HashMap extra under the key "data".
                    startActivity(Intent(mContext, InvitationWaitActivity::class.java).putExtra("data", map))
                    // This screen is closed, so going back from the waiting screen skips it.
                    finish()
                }
            }
        }
        //配置信息获取解锁价格
        mViewModel.getConfig()
        // Chat info is requested only once config has arrived, because the page builders below
        // read unlock prices from mConfigData with !!.
        mViewModel.configData.observe(this) { configBean ->
            mViewModel.getChatUserInfo(collectBean!!.oppoUserId)
            mConfigData = configBean
        }

        //对方详细数据
        mViewModel.chatInfo.observe(this) { userInfo ->
            //设置头像
            if (userInfo.headimg != "") {
                // The head image page is always unlocked and gets no user id or unlock price.
                val photoFragment = PhotoFragment()
                val bundle = Bundle()
                bundle.putSerializable("photo", Photo(headimg = userInfo.headimg, headimgAuth = userInfo.headimgAuth))
                photoFragment.arguments = bundle
                photoFragment.setUnLock(true)
                fragments.add(photoFragment)
            }
            //设置照片
            userInfo.secretPhoto?.let { secretPhoto ->
                if (secretPhoto.size > 0) {
                    // Each secret photo gets its own page, unlocked when that photo is already
                    // unlocked or the viewer is a woman.
                    secretPhoto.forEachIndexed { index, _ ->
                        val photoFragment = PhotoFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("photo", secretPhoto[index])
                        photoFragment.arguments = bundle
                        photoFragment.oppoUserId = collectBean!!.oppoUserId
                        photoFragment.unLockPrice = mConfigData?.unlockPictures!!
                        photoFragment.setUnLock((secretPhoto[index] as Photo).unlock || LoginHelper.isWoman())
                        fragments.add(photoFragment)
                    }
                }
            }
            //设置标签
            if (userInfo.label != null && userInfo.label!!.size > 0 && LoginHelper.isMan()) {
                indicatorSize++
                val tagFragment = TagFragment()
                val bundle = Bundle()
                bundle.putSerializable("tag", userInfo.label)
                tagFragment.arguments = bundle
                tagFragment.oppoUserId = collectBean!!.oppoUserId
                tagFragment.unLockPrice = mConfigData?.unlockLabel!!
                tagFragment.setUnLock((userInfo.label?.get(0) as Tag).unlock)
                fragments.add(tagFragment)
            }
            //设置视频
            if (userInfo.secretVideo != null && userInfo.secretVideo!!.size > 0) {
                // All videos share one dot, however many video pages are added.
                indicatorSize++
                userInfo.secretVideo?.let { secretVideo ->
                    if (secretVideo.size > 0) {
                        secretVideo.forEachIndexed { index, _ ->
                            val videoFragment = VideoFragment()
                            val bundle = Bundle()
                            bundle.putSerializable("video", secretVideo[index])
                            videoFragment.arguments = bundle

                            videoFragment.oppoUserId = collectBean!!.oppoUserId
                            videoFragment.unLockPrice = mConfigData?.unlockVideo!!
                            videoFragment.setUnLock((secretVideo[index] as Video).unlock || LoginHelper.isWoman())
                            fragments.add(videoFragment)
                        }
                    }
                }
            }

            // The adapter already holds the fragments list, so appending alone does not redraw;
            // this notify shows the new pages.
            mBinding.viewPager.adapter?.notifyDataSetChanged()
            // For example, tags and videos together give 1 + 1 + 1 = 3 dots.
            mBinding.indicatorView.setPageSize(indicatorSize)
        }

    }

    /**
     * The contact passed in by the caller; the call button and page builders require it to be
     * non-null.
     */
    private var collectBean: ChatRecordBean? = null
    private var mConfigData: CallConfigBean? = null
    /**
     * Shared by the pager adapter and the page-change callback, so an index into it is also a
     * pager position.
     */
    private val fragments: ArrayList<BaseFragment<*, *>> = arrayListOf()
    /**
     * Starts at 1 for the photo dot and grows by one for tags and one for videos.
     */
    private var indicatorSize = 1

    override fun initValue(savedInstanceState: Bundle?) {
        // A missing extra gives null; an extra of another type fails the cast.
        collectBean = intent.getSerializableExtra("collectBean") as ChatRecordBean?
    }

    override fun showStatusBar() = false

}
