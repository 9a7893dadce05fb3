/*
 * Binds appointment notifications into rows showing avatar, name, formatted appointment time, a
 * price hint, credit, optional online and VIP icons, and a horizontal nested list of skills.
 * onItemViewHolderCreated runs once per holder: it builds the nested SkillAdapter and attaches a
 * touch listener, and convert later only refills that adapter with the item's skills. The touch
 * listener keeps the gesture start point in the adapter's startX and startY fields, so all rows
 * share it. It decides whether a horizontal drag scrolls the nested list or opens the row's swipe
 * menu. Two helpers test whether a RecyclerView has reached the end of its content.
 */
package com.mirotro.a30seconds.adapter

import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.NotifiData
import com.mirotro.a30seconds.utils.DateUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper

class NotifiNotStartedAdapter(data: MutableList<NotifiData>)
    : BaseQuickAdapter<NotifiData, BaseViewHolder>(R.layout.item_notifinotstarted, data) {

    /**
     * Written on ACTION_DOWN and read on ACTION_MOVE; shared by every row's listener, which holds
     * up because one gesture is tracked at a time.
     */
    var startX = 0f
    var startY = 0f
    var handler = Handler()
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val skillRec = viewHolder.getView<androidx.recyclerview.widget.RecyclerView>(R.id.skill_rec)
        val swipeMenu = viewHolder.getView<SwipeMenuLayout>(R.id.swipe_menu)
        // Returns false in every case so the nested list still scrolls on its own; the listener
        // only switches the swipe menu and the parent's interception.
        skillRec.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, ev: MotionEvent): Boolean {
                when (ev.action) {
                    // Releasing or cancelling re-enables the swipe menu and lets the parent
                    // intercept again, so the next gesture starts unlocked.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        swipeMenu.setSwipeEnable(true)
                        skillRec.parent.requestDisallowInterceptTouchEvent(false)
                        Log.i("events", "抬起")
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val endX = ev.x // 横
                        val endY = ev.y // 竖
                        val disX = endX - startX
                        val disY = endY - startY
                        // Only moves that are mostly horizontal are decided; a mostly vertical
                        // move leaves the swipe menu disabled from ACTION_DOWN until the finger
                        // lifts.
                        if (Math.abs(disX) > Math.abs(disY)) { // 左右滑动
                            // Example: down at x=200 and move to x=150 gives disX=-50, a leftward
                            // drag that scrolls the list towards its end. While
                            // canScrollHorizontally(1) holds, the list keeps the gesture; once it
                            // reaches the end, the swipe menu takes over.
                            if (disX < 0) { // 向左滑
                                if (skillRec.canScrollHorizontally(1)) {
                                    swipeMenu.setSwipeEnable(false)
                                    skillRec.getParent().requestDisallowInterceptTouchEvent(true)
                                } else {
                                    swipeMenu.setSwipeEnable(true)
                                    skillRec.getParent().requestDisallowInterceptTouchEvent(false)
                                }
                            } else { // 向右滑
                                // A rightward drag is the mirror case: the list keeps the gesture
                                // while it can still scroll back towards its start.
                                if (skillRec.canScrollHorizontally(-1)) {
                                    swipeMenu.setSwipeEnable(false)
                                    skillRec.getParent().requestDisallowInterceptTouchEvent(true)
                                } else {
                                    swipeMenu.setSwipeEnable(true)
                                    skillRec.getParent().requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                    // Swipe is off at touch-down so the nested list gets first claim; the choice
                    // is made on the first horizontal move.
                    MotionEvent.ACTION_DOWN -> {
                        swipeMenu.setSwipeEnable(false)
                        startX = ev.x
                        startY = ev.y
                    }
                }
                return false
            }
        })
        // Horizontal orientation is what the canScrollHorizontally checks above depend on.
        skillRec.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        // The nested adapter is created once per holder and starts empty; convert casts
        // skillRec.adapter back to SkillAdapter, so this setup must exist before any bind.
        val bottomSkillAdapter = SkillAdapter(R.layout.item_dynamic_skill_layout, ArrayList())
        bottomSkillAdapter.setRadius(context.resources.getDimensionPixelSize(R.dimen.dp_2).toFloat())
        bottomSkillAdapter.showColor(true)
        skillRec.adapter = bottomSkillAdapter
        super.onItemViewHolderCreated(viewHolder, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: NotifiData) {
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        ImageLoaderUtil.loadCircle(context, item.headimg, ivAvatar)
        holder.setText(R.id.tv_name, item.nickName)
        holder.setText(R.id.tv_time, DateUtil.defaultFormat(item.appointTime.toLong()))
        // The two LoginHelper.isMan() checks select the verb and the unit placed on either side of
        // item.price.
        holder.setText(R.id.hint, "接通" + (if (LoginHelper.isMan()) "消耗" else "可得") + item.price  + (if (LoginHelper.isMan()) "金币" else "宝石") + "/秒")
        holder.setText(R.id.tv_score, item.credit)
        // An invitation value of "1" clears the label; any other value, null included, shows the
        // fixed text.
        holder.setText(R.id.tv_text, if (item.invitation == "1") "" else "约你")
        val skillRec = holder.getView<androidx.recyclerview.widget.RecyclerView>(R.id.skill_rec)
        val skillAdapter = skillRec.adapter as SkillAdapter
        // setList replaces the nested list's contents, so a recycled row never keeps the previous
        // item's skills.
        skillAdapter.setList(item.skillsList)
        val online = holder.getView<ImageFilterView>(R.id.online)
        // Both branches set the visibility because holders are recycled and would otherwise keep a
        // stale state.
        if (item.onlyOnline == 1)
            online.visibility = View.VISIBLE
        else
            online.visibility = View.GONE
        val icVip = holder.getView<ImageView>(R.id.ic_vip)
        // An empty or null epithet hides the icon; each of the four known values picks its own
        // drawable, and any other value hides the icon as well.
        if (TextUtils.isEmpty(item.epithet)) {
            icVip.visibility = View.GONE
        } else {
            icVip.visibility = View.VISIBLE
            when (item.epithet) {
                "三天" -> {
                    icVip.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m4))
                }
                "月度" -> {
                    icVip.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m))
                }
                "季度" -> {
                    icVip.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m2))
                }
                "年度" -> {
                    icVip.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.ic_vip_m3))
                }
                else -> {
                    icVip.visibility = View.GONE
                }
            }
        }

    }

    /**
     * 判断是否滑动到底部
     *
     * @param recyclerView
     * @return true:到了 false：没有
     */
    fun isSlideToBottom(recyclerView: RecyclerView): Boolean {
        // True when extent plus offset is not below range. Example: extent 300, offset 700, range
        // 1000 gives 1000, not below 1000, so true. Despite the name, all three measures are
        // horizontal.
        return !(recyclerView.computeHorizontalScrollExtent() + recyclerView.computeHorizontalScrollOffset() < recyclerView.computeHorizontalScrollRange())
    }

    //判断当前的页面是否滑动过底部
    fun isVisBottom(recyclerView: RecyclerView): Boolean {
        // The cast requires a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        //屏幕中最后一个可见子项的position
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        //当前屏幕所看到的子项个数
        val visibleItemCount = layoutManager.childCount
        //子项总数
        val totalItemCount = layoutManager.itemCount
        //RecyclerView的滑动状态
        val state = recyclerView.scrollState
        // All three conditions must hold. Example: itemCount 10, last visible position 9, idle
        // scroll state gives true; an empty list has childCount 0 and gives false.
        return if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == RecyclerView.SCROLL_STATE_IDLE) {
            true
        } else false
    }
}
