/*
 * Feeds a fixed list of BaseFragment pages to a ViewPager, where only the visible page is resumed.
 */
package com.mirotro.a30seconds.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mirotro.a30seconds.base.BaseFragment

class FragmentPagerAdapter (
    fm: FragmentManager,
    var fragments: List<BaseFragment<*, *>>
) :
    androidx.fragment.app.FragmentPagerAdapter(fm, androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // position must lie in 0 until fragments.size.
        return fragments[position]
    }
}
