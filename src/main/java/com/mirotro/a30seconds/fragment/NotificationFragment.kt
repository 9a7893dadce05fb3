/*
 * Hosts a notifications screen with two tab titles above a non-swipeable ViewPager and keeps a
 * numeric badge on the first tab. initWidget builds the indicator and then fills the pager from
 * the fragments list. An EventBus event sets the badge count, and onPageSelected keeps the badge
 * and tab events in step with the selected page. While the fragment is resumed, a repeating timer
 * reports elapsed time on screen.
 */
package com.mirotro.a30seconds.fragment

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.HomeActivity
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.DisplayNotStartMessageEvent
import com.mirotro.a30seconds.bean.NotifiMessageEvent
import com.mirotro.a30seconds.databinding.ActivityNotificationBinding
import com.mirotro.a30seconds.utils.FragmentPagerAdapter
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.QBadgeView

class NotificationFragment : BaseFragment<BaseViewModel, ActivityNotificationBinding>() {
    /**
     * Pages shown by the ViewPager, in tab order; the adapter is given this same list in
     * initWidget.
     */
    private val fragments = ArrayList<BaseFragment<*, *>>()
    private val mTitleList = arrayOf("未开始", "已结束")
    /**
     * Badge is created on first use and then reused for as long as it stays bound to a target
     * view.
     */
    private var mBadgeView: QBadgeView? = null

    override fun initWidget() {
        initIndicator()

        fragments.add(NotifiNotStartedFragment())
        // Swiping is turned off, so pages change only through the tab click listeners set in
        // initIndicator.
        viewBinding.viewPager.setScrollable(false)
        viewBinding.viewPager.adapter = FragmentPagerAdapter(childFragmentManager, fragments)
    }

    override fun registerEventBus() = true

    override fun onResume() {
        super.onResume()
        startTime()
    }

    /**
     * Each onResume replaces this with a fresh timer, and onPause cancels it, so the reported time
     * restarts from zero on every resume.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Runs for up to 24 hours and ticks every 3 minutes, reporting elapsed seconds on each tick;
     * for example, millisUntilFinished 86,220,000 gives (86,400,000 - 86,220,000) / 1000 = 180.
     */
    private fun startTime() {
        val millisInFuture = 1000 * 60 * 60 *24L  //总时长
        val countDownInterval = 1000 * 60 * 3L//间隔时间
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                val millisUntilFinished = (millisInFuture - millisUntilFinished) / 1000
                CustomBuriedPoint.event("App_Notification_Time", mapOf(
                    Pair("seconds", millisUntilFinished))
                )
            }
            override fun onFinish() {}
        }.start()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayTabNoread(message: NotifiMessageEvent) {
        // Assumes the host activity is a HomeActivity; any other host makes this cast throw.
        val viewPager = (activity as HomeActivity).viewBinding.viewPager
        // Clears the badge when the host pager is on page 2 and this fragment's pager is on its
        // first tab; otherwise it shows the event's count.
        if (viewPager.currentItem == 2 && viewBinding.viewPager.currentItem == 0) {
            displayTabPromptDot(0)
        } else displayTabPromptDot(message.num)
    }

    fun displayTabPromptDot(num: Int) {
        val commonNavigator = viewBinding.magicIndicator.navigator as CommonNavigator
        val tabView: ColorTransitionPagerTitleView
        // Picks a new badge aimed at the first tab title when there is no badge or it has lost its
        // target; otherwise it keeps the tab it is already bound to.
        if (mBadgeView == null || mBadgeView!!.targetView == null) {
            mBadgeView = QBadgeView(context)
            tabView = commonNavigator.getPagerTitleView(0) as ColorTransitionPagerTitleView
        } else {
            tabView = mBadgeView!!.targetView as ColorTransitionPagerTitleView
        }
        if(num == 0) {
            // A zero count hides the badge without animation and skips binding; the badge object
            // itself is kept for later reuse.
            mBadgeView!!.hide(false)
            return
        }
        // Bind after the tab view has been laid out
        tabView.post {
            mBadgeView!!.bindTarget(tabView).setBadgeNumber(num).setBadgeGravity(Gravity.END or Gravity.TOP)
        }
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = mTitleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = ContextCompat.getColor(activity!!, R.color.gray_7e)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(activity!!, R.color.white)
                simplePagerTitleView.text = mTitleList[index]
                simplePagerTitleView.textSize = 18f
                // Tapping a title is the only way to change pages, because swiping is disabled.
                simplePagerTitleView.setOnClickListener {viewBinding.viewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // MODE_EXACTLY draws the underline at this fixed 43dp width rather than stretching
                // it to the title width.
                indicator.lineWidth = UIUtil.dip2px(context, 43.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 6.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.setColors(ContextCompat.getColor(activity!!, R.color.purple_9137F8))
                return indicator
            }
        }
        viewBinding.magicIndicator.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer // must after setNavigator
        // Padding values are raw pixels, not dp.
        titleContainer.setPadding(20, 0, 20, 0)

        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                viewBinding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Page 0 clears the badge; any other page posts a DisplayNotStartMessageEvent with
            // null, and only page 1 also records the finish tab event.
            override fun onPageSelected(position: Int) {
                viewBinding.magicIndicator.onPageSelected(position)
                Log.i("onPageSelected", "初始化")
                when(position) {
                    0 -> {
                        displayTabPromptDot(0)
                        CustomBuriedPoint.event("App_Into_Notification_UnStart")
                    }
                    else -> {
                        EventBus.getDefault().post(DisplayNotStartMessageEvent(null))
                        if (position == 1) {
                            CustomBuriedPoint.event("App_Into_Notification_Finish")
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                viewBinding.magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
