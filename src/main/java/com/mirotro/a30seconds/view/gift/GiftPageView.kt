/*
 * Shows a gift list as a swipeable grid: the list is split into pages of pageSize items, and each
 * page is a four-column RecyclerView inside a ViewPager with a page indicator along the bottom.
 * setData copies the list, rebuilds every page and resets the selection. A tap moves a single
 * selection across pages by flipping the selected flag in both the copied list and the page
 * adapters' data, then refreshing the two affected cells. selectedPosition indexes the whole list,
 * so its page is the quotient by pageSize and its cell is the remainder. Page swipes and item taps
 * both notify the touch listener.
 */
package com.mirotro.a30seconds.view.gift

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.BaseViewPagerAdapter
import com.mirotro.a30seconds.adapter.GiftAdapter
import com.mirotro.a30seconds.utils.DisplayUtil
import com.zhpan.indicator.IndicatorView

class GiftPageView : FrameLayout {

    private var viewPager: ViewPager? = null
    private var indicatorView: IndicatorView? = null
    /**
     * One grid per page, in page order; the click handler indexes it with selectedPosition /
     * pageSize to reach the adapter that holds the previously selected cell.
     */
    private val pages: MutableList<RecyclerView> = mutableListOf()
    /**
     * Index into the whole gift list, -1 while nothing is selected; setData resets it to -1.
     */
    private var selectedPosition: Int = -1
    private var mData: MutableList<GiftModel>? = null
    /**
     * setData reads this when splitting the list, and the click handler reads it when mapping
     * between page and whole-list indexes, so it has to match the pages currently built.
     */
    private var pageSize: Int = 8
    @JvmField
    var selectedGift: GiftModel? = null
    private var mTouchListener: TouchListener? = null

    constructor(context: Context) : super(context) {
        addViewPager()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addViewPager()
    }

    private fun addViewPager() {
        addView(ViewPager(context).also { viewPager = it })
        indicatorView = IndicatorView(context).also {
            val layoutParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParam.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            layoutParam.bottomMargin = DisplayUtil.dp2px(context, 4)
            it.layoutParams = layoutParam
            it.setSlideMode(4)
            it.setIndicatorStyle(4)
            it.setSliderWidth(DisplayUtil.dp2px(it.context, 3).toFloat(), DisplayUtil.dp2px(it.context, 8).toFloat())
            it.setSliderHeight(DisplayUtil.dp2px(it.context, 3).toFloat())
            it.setSliderGap(DisplayUtil.dp2px(it.context, 3).toFloat())
            it.setSliderColor(ContextCompat.getColor(it.context, R.color.white_20), ContextCompat.getColor(it.context, R.color.white))
        }
        addView(indicatorView)
        // Every scroll movement, including a user swipe between pages, is reported as a touch.
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mTouchListener?.onUserTouch()
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    fun getViewPager(): ViewPager? {
        return viewPager
    }

    fun setViewPager(viewPager: ViewPager?) {
        this.viewPager = viewPager
    }

    fun getIndicatorView(): IndicatorView? {
        return indicatorView
    }

    fun setIndicatorView(indicatorView: IndicatorView?) {
        this.indicatorView = indicatorView
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun getMData(): MutableList<GiftModel>? {
        return mData
    }

    fun setMData(mData: MutableList<GiftModel>?) {
        this.mData = mData
    }

    fun getPageSize(): Int {
        return pageSize
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun getSelectedGift(): GiftModel? {
        return selectedGift
    }

    fun setSelectedGift(selectedGift: GiftModel?) {
        this.selectedGift = selectedGift
    }

    fun getMTouchListener(): TouchListener? {
        return mTouchListener
    }

    fun setMTouchListener(mTouchListener: TouchListener?) {
        this.mTouchListener = mTouchListener
    }

    private fun giftPage(page: Int, dataList: ArrayList<GiftModel>): RecyclerView {
        return RecyclerView(context).apply {
            setPadding(DisplayUtil.dp2px(context, 9), DisplayUtil.dp2px(context, 0), DisplayUtil.dp2px(context, 9), DisplayUtil.dp2px(context, 0))
            layoutManager = GridLayoutManager(context, 4)
            val giftAdapter = GiftAdapter(dataList)
            adapter = giftAdapter
            giftAdapter.setOnItemClickListener { _, _, position ->
                val clickPosition = position + page * pageSize
                if (clickPosition == selectedPosition) {
                    return@setOnItemClickListener
                }
                selectedGift = dataList[position]
                // Clear the old selection first, both in the list copy and in the page that holds
                // it: an old index of 3 maps to page 0, cell 3. notifyItemChanged with a payload
                // refreshes only that cell.
                if (selectedPosition != -1) {
                    mData!![selectedPosition].selected = false
                    val lastAdapter = pages[selectedPosition / pageSize].adapter as GiftAdapter
                    lastAdapter.data[selectedPosition % pageSize].selected = false
                    lastAdapter.notifyItemChanged(selectedPosition % pageSize, false)
                }
                selectedPosition = page * pageSize + position
                mData!![selectedPosition].selected = true
                giftAdapter.data[position].selected = true
                giftAdapter.notifyItemChanged(position, true)
                mTouchListener?.onUserTouch()
            }

        }
    }

    fun getData(): MutableList<GiftModel>? {
        return mData
    }

    fun setData(dataList: List<GiftModel>?) {
        this.mData = dataList?.toMutableList()
        // Drop the old pages and selection before rebuilding; a null or empty list leaves the
        // pager with no adapter.
        viewPager?.adapter = null
        pages.clear()
        selectedPosition = -1
        selectedGift = null
        if (dataList != null && dataList.isNotEmpty()) {
            // The page count is one more than the number of full pages. With 10 gifts and pageSize
            // 8 this gives 2: items 0-7, then 8-9, where the inner loop stops at j 2 because 8 + 2
            // reaches the size. With 16 gifts it gives 3, but the third pass hits the boundary at
            // j 0, so its list stays empty, is not added, and the loop stops with 2 pages.
            val pageNumber = dataList.size / pageSize + 1
            var i = 0
            if (pageNumber > 0) {
                do {
                    val list = arrayListOf<GiftModel>()
                    var exceed = false
                    if (pageSize > 0) {
                        var j = 0
                        do {
                            if (pageSize * i + j == dataList.size) {  // 超过边界
                                exceed = true
                                break
                            }
                            list.add(dataList[j + i * pageSize])
                            ++j
                        } while (j < pageSize)
                    }
                    if (list.size > 0) {
                        pages.add(giftPage(i, list))
                    }
                    if (exceed) {
                        break
                    }
                    i++
                } while (i < pageNumber)
            }
            viewPager?.adapter = BaseViewPagerAdapter(pages)
            // Binds the indicator's dots to the newly built page count.
            indicatorView?.setupWithViewPager(viewPager!!)
        }
    }

    fun setTouchListener(action: () -> Unit) {
        mTouchListener = object : TouchListener {
            override fun onUserTouch() {
                action()
            }
        }
    }

    interface TouchListener {
        fun onUserTouch()
    }

}
