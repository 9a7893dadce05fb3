/*
 * Hosts four message pages in a ViewPager2 whose tabs take their titles by index, so titles,
 * fragments and badges all share one index. A page refreshes when it is selected, or when a sticky
 * EventBus event asks for it. A NotifiMessageEvent for tab 1 or 2 sets a flag and a badge. The
 * unread count is fetched on start and again on each system notice.
 */
package com.mirotro.a30seconds.fragment.nitoficatin

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mirotro.a30seconds.base.BaseFragment
import com.mirotro.a30seconds.bean.DisplayNotStartMessageEvent
import com.mirotro.a30seconds.bean.NotifiMessageEvent
import com.mirotro.a30seconds.bean.ReFreshGreetingMessageEvent
import com.mirotro.a30seconds.bean.ReFreshStarMessageEvent
import com.mirotro.a30seconds.databinding.FragmentMessageLayoutBinding
import com.mirotro.a30seconds.utils.ViewPagerAdapter
import com.mirotro.a30seconds.vm.NotifiVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.QBadgeView

/**
 * Home's message tab: appointment notices, greetings, star-tag hints and call records. A new
 * greeting or star-tag hint (NotifiMessageEvent num -1) marks its tab until that page is shown.
 */
class MessageFragment : BaseFragment<NotifiVM, FragmentMessageLayoutBinding>() {
    private val titles = arrayOf("约会", "打招呼", "星标", "通话")
    private val fragments = arrayListOf<BaseFragment<*, *>>(
        AppointMsgFragment(), GreetingMsgFragment(), StarTagMsgFragment(), CallRecordFragment()
    )
    private val badges = arrayOfNulls<QBadgeView>(titles.size)
    var hasGreetingMSg = false
    var hasStarTag = false

    override fun initWidget() {
        val binding = mBinding!!
        binding.viewPager.adapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragments)
        // With the limit equal to the page count, a page that has been created is kept and not
        // rebuilt when the user swipes away.
        binding.viewPager.offscreenPageLimit = fragments.size
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int -> tab.text = titles[position] }.attach()
        // A page chosen loads anew, as re-tapping the message tab does; one not yet created loads in its initData.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (fragments[position].view != null) fragments[position].refreshData()
            }
        })
    }

    override fun initData() {
        mViewModel.messageUnread()
    }

    override fun refreshData() {
        // Only the visible page reloads; before the binding exists, nothing happens.
        fragments[mBinding?.viewPager?.currentItem ?: return].refreshData()
    }

    override fun registerEventBus() = true

    /** Runs before HomeActivity's subscriber, which reads hasGreetingMSg and hasStarTag. */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onNotifi(event: NotifiMessageEvent) {
        // Example: a greeting event (index 1, num -1) while page 0 is shown sets hasGreetingMSg
        // and shows the badge. The same event while page 1 is shown, or with any num other than
        // -1, clears both.
        val shown = event.subTabIndex == mBinding?.viewPager?.currentItem
        val mark = event.num == -1 && !shown
        // Indexes other than 1 and 2 leave the flags and badges untouched.
        when (event.subTabIndex) {
            1 -> hasGreetingMSg = mark
            2 -> hasStarTag = mark
            else -> return
        }
        showBadge(event.subTabIndex, mark)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSystemNotice(event: DisplayNotStartMessageEvent) {
        mViewModel.messageUnread()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGreeting(event: ReFreshGreetingMessageEvent) {
        // Removing the sticky event stops it from being delivered again when this fragment
        // registers anew.
        EventBus.getDefault().removeStickyEvent(event)
        showPage(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onStarTag(event: ReFreshStarMessageEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        showPage(2)
    }

    private fun showPage(index: Int) {
        val pager = mBinding?.viewPager ?: return
        // Changing currentItem fires onPageSelected, which does the refresh; the direct call
        // covers the page that is already shown.
        if (pager.currentItem == index) fragments[index].refreshData() else pager.currentItem = index
    }

    private fun showBadge(index: Int, show: Boolean) {
        val tabView = mBinding?.tabLayout?.getTabAt(index)?.view ?: return
        // One badge per tab is made on first use and then cached; if the tab view does not exist
        // yet, nothing is shown.
        val badge = badges[index] ?: QBadgeView(requireContext()).bindTarget(tabView).also { badges[index] = it }
        if (show) badge.setBadgeNumber(-1) else badge.hide(false)
    }
}
