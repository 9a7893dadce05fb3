/*
 * Feeds a fixed list of prebuilt fragments to a ViewPager2, one page per entry in list order. Each
 * page's id is its fragment's hash code, and these codes are collected up front so containsItem
 * recognises exactly the listed fragments.
 */
package com.mirotro.a30seconds.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mirotro.a30seconds.base.BaseFragment

class ViewPagerAdapter(var fragmentManager: FragmentManager, var lifecycle: Lifecycle, var fragments: List<BaseFragment<*,*>>):
    FragmentStateAdapter(fragmentManager, lifecycle) {

    // Item ids are the fragments' hash codes, recorded here so containsItem can recognise them
    private val mFragmentHashCodes = HashSet<Long>()

    init {
        fragments.forEach { e ->
            mFragmentHashCodes.add(e.hashCode().toLong())
        }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * FragmentStateAdapter pairs this id with containsItem to decide whether saved page state
     * still belongs to a listed fragment.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return mFragmentHashCodes.contains(itemId)
    }

}
