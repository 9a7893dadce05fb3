/*
 * Shows a horizontal strip of notices that scrolls itself one item at a time, then hides after the
 * last one. The adapter starts with two empty CallPopBean placeholders, and playNotice inserts
 * each notice before the last one. Message 1 scrolls to position 1 and starts message 2. Message 2
 * advances one position every 4 s and queues a check (message 3) 2 s later, which resets the list
 * once the end is reached.
 */
package com.mirotro.a30seconds.view.gift

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.GlobalNoticeAdapter
import com.mirotro.a30seconds.adapter.itemdecoration.HorizontalItemDecoration
import com.mirotro.a30seconds.bean.CallPopBean
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.view.ScrollerLayoutManager

class GiftNoticeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var mAdapter: GlobalNoticeAdapter? = null


    /**
     * Index of the item scrolled to; 0 means the loop is idle, which playNotice uses to decide
     * whether to start it.
     */
    private var currentPosition = 0

    //滚动另一个布局
    private val mHandler = object :Handler(Looper.myLooper()!!){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 ->{
                    currentPosition = 1
                    rvNotice!!.smoothScrollToPosition(currentPosition)
                    sendEmptyMessageDelayed(2,4000)
                }
                //假数据2用完，回到假数据一
                3 ->{
                    // Example: with one notice the list holds 3 items, so after message 1
                    // (position 1) and one message 2 (position 2) the check finds 2 >= 2 and
                    // resets.
                    if (currentPosition >= mAdapter!!.data.size - 1) {
                        removeMessages(2)
                        giftNotice!!.visibility = View.GONE
                        currentPosition = 0
                        rvNotice!!.scrollToPosition(currentPosition)
                        mAdapter!!.setList(arrayListOf(CallPopBean(),CallPopBean()))
                    }
                }
                //假数据一滚动到假数据二 并且有数据时的消息
                2 ->{
                    removeMessages(3)
                    currentPosition++
                    rvNotice!!.smoothScrollToPosition(currentPosition)
                    sendEmptyMessageDelayed(3,2000)
                    sendEmptyMessageDelayed(2,4000)
                }
            }
        }
    }

    private var giftNotice: LinearLayout? = null
    private var rvNotice: RecyclerView? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.view_gift_notice, this)
        giftNotice = findViewById(R.id.ll_gift_notice)
        rvNotice = findViewById(R.id.rv_notice)
        initContainer()
    }

    private fun initContainer() {
        mAdapter = GlobalNoticeAdapter(arrayListOf(CallPopBean(),CallPopBean()))
        rvNotice!!.layoutManager = ScrollerLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvNotice!!.adapter = mAdapter
        rvNotice!!.addItemDecoration(HorizontalItemDecoration(DisplayUtil.dp2px(context, 200)))
        // Consumes every touch so the user cannot scroll the strip away from currentPosition.
        rvNotice!!.setOnTouchListener { _, _ -> true }
    }

    fun playNotice(notice: CallPopBean){
        giftNotice!!.visibility = View.VISIBLE
        // Inserting at size - 1 keeps the trailing empty placeholder last.
        mAdapter!!.addData(mAdapter!!.data.size - 1 , notice)
        // hasMessages(1) blocks a second start while the first is queued; once running,
        // currentPosition is nonzero, so later notices only lengthen the list.
        if (currentPosition == 0 && !mHandler.hasMessages(1)){
            mHandler.sendEmptyMessageDelayed(1,0)
        }
    }

    fun clear(){
        giftNotice!!.visibility = View.GONE
        // Drops any pending scroll or check before the same reset that message 3 does.
        mHandler.removeCallbacksAndMessages(null)
        currentPosition = 0
        rvNotice!!.scrollToPosition(currentPosition)
        mAdapter!!.setList(arrayListOf(CallPopBean(),CallPopBean()))
    }
}
