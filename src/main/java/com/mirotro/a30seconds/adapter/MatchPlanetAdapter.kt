package com.mirotro.a30seconds.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mirotro.a30seconds.bean.PersonalDetailInfo
import com.mirotro.a30seconds.databinding.ItemMatchPlanetBinding
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.view.planet.adapter.PlanetAdapter

/**
 * Feeds PlanetAdapter one view per PersonalDetailInfo, in list order.
 */
class MatchPlanetAdapter(val data: MutableList<PersonalDetailInfo>) : PlanetAdapter() {
    override fun getCount(): Int {
        return data.size
    }

    override fun getView(context: Context, position: Int, parent: ViewGroup): View {
        // A new binding is inflated on every call; no view is reused.
        val binding = ItemMatchPlanetBinding.inflate(LayoutInflater.from(context))
        ImageLoaderUtil.loadCircle(context, data[position].headimg, binding.ivHeader)
        binding.tvOnline.visibility =
            if (data[position].onlyOnline == 1) View.VISIBLE else View.GONE
        return binding.root
    }

    override fun getItem(position: Int): Any? {
        return data[position]
    }

    /**
     * Popularity cycles 0..9 by position alone, e.g. position 23 gives 3; the item data is not
     * used.
     */
    override fun getPopularity(position: Int): Int {
        //Your implementation of getting the popularity of a PlanetAdapter item by a given position.
        //热的行星数量占比
        return position % 10
    }

    /**
     * Left empty, so theme color changes do not alter the item view.
     */
    override fun onThemeColorChanged(view: View, themeColor: Int, alpha: Float) {
        //Set to use the current theme color of a PlanetAdapter item.
        //这里可以设置行星的主题色
    }
}
