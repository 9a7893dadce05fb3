/*
 * Counts down seconds on a TextView through a Handler bound to the creating thread's Looper, which
 * must exist. startTime disables the view and posts message 1. Each tick decrements time, then
 * either shows "Ns" and reposts itself a second later or calls endTime. endTime restores the view,
 * resets time to defaultTime and notifies the listener. pauseTime and destroy cancel pending
 * ticks.
 */
package com.mirotro.a30seconds.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R

class TimerUnit (private val textView: TextView,private val hasBack:Boolean = true):Handler(Looper.myLooper()!!) {

    private var defaultTime = 60
    private var time = 60

    fun interface OnTimeEndListener{
        fun timeEnd()
    }

    private var isShowEndText = true

    private var timeEndListener:OnTimeEndListener? = null

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // The first tick runs at once, so after setTime(60) the view shows "59s" immediately and
        // endTime fires about 59 seconds later.
        if (msg.what == 1) {
            time--
            if (time == 0) {
                endTime()
            } else {
                textView.text =  String.format("%ds", time)
                sendEmptyMessageDelayed(1, 1000)
            }
        }

    }

    fun setTimeEndListener(timeEndListener: OnTimeEndListener){
        this.timeEndListener = timeEndListener
    }

    fun setShowEndText(showEndText: Boolean){
        isShowEndText = showEndText
    }

    /**
     * Sets both the running count and the value that pauseTime and endTime reset it to.
     */
    fun setTime(time:Int){
        this.defaultTime = time
        this.time = time
    }

    fun startTime(){
        sendEmptyMessage(1)
        textView.isEnabled = false
        // hasBack decides whether the background drawable is also set; without it, only the text
        // colour changes.
        if (hasBack){
            textView.setBackgroundResource(R.drawable.round_gradient_btn)
            textView.setTextColor(App.app!!.resources.getColor(R.color.purple_c2a9d5))
        }else{
            textView.setTextColor(App.app!!.resources.getColor(R.color.color_999999))
        }
    }

    /**
     * Stops ticking and resets the count, but leaves the view disabled and its text unchanged.
     */
    fun pauseTime(){
        removeCallbacksAndMessages(null)
        time = defaultTime
    }

    fun endTime(){
        if (isShowEndText){
            textView.text = textView.context.getString(R.string.app_code_retry)
        }
        if (hasBack){
            textView.setBackgroundResource(R.drawable.round_gradient_btn)
            textView.setTextColor(App.app!!.resources.getColor(R.color.white))
        }else{
            textView.setTextColor(App.app!!.resources.getColor(R.color.purple_AA66F5))
        }
        textView.isEnabled = true
        removeCallbacksAndMessages(null)
        time = defaultTime
        timeEndListener?.timeEnd()
    }

    fun destroy(){
        removeCallbacksAndMessages(null)
    }

}
