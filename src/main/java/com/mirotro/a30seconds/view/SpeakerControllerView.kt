/*
 * A compound view that shows three speaker icons and uses drawable levels to mark which of three
 * speaker modes is active. Tapping either side icon picks a new mode from a fixed transition table
 * and redraws all three icons through setSpeakerType. It then reports the new mode to the
 * registered listener. The mode is held in type, and setSpeakerType is its only writer.
 */
package com.mirotro.a30seconds.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.utils.LogUtil

class SpeakerControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var llController: LinearLayout
    private lateinit var ivSpeaker: ImageView
    private lateinit var ivSpeaker2: ImageView
    private lateinit var ivSpeaker3: ImageView
    /**
     * Current mode, expected to be 1, 2 or 3. It starts at 1, which matches the side-icon levels
     * set in init.
     */
    private var type = 1
    private var mListener: OnControllerClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_mic_controller, this)

        llController = findViewById(R.id.ll_controller)
        ivSpeaker = findViewById(R.id.iv_speaker)
        ivSpeaker2 = findViewById(R.id.iv_speaker2)
        ivSpeaker3 = findViewById(R.id.iv_speaker3)

        // These are the side-icon levels of mode 1. They are set here so the view shows the
        // starting mode before any click.
        ivSpeaker2.drawable.level = 2
        ivSpeaker3.drawable.level = 3

        initController()
    }

    private fun initController() {
        // For example, from mode 1 a tap gives 2, from mode 2 it gives 3, and from mode 3 it gives
        // 2.
        ivSpeaker2.setOnClickListener {
            when (type) {
                1 -> setSpeakerType(2)
                2 -> setSpeakerType(3)
                3 -> setSpeakerType(2)
            }
            // This runs after setSpeakerType, so the listener receives the new mode rather than
            // the old one.
            mListener?.onClick(type)
            LogUtil.e("onControllerClick" + type)
        }
        ivSpeaker3.setOnClickListener {
            when (type) {
                1 -> setSpeakerType(3)
                2 -> setSpeakerType(1)
                3 -> setSpeakerType(1)
            }
            mListener?.onClick(type)
            LogUtil.e("onControllerClick" + type)
        }
    }

    fun setSpeakerType(type: Int) {
        // Any other value leaves the levels unchanged but is still stored. Later clicks then match
        // no case and report that value unchanged.
        when (type) {
            1 -> {
                ivSpeaker3.drawable.level = 3
                ivSpeaker2.drawable.level = 2
                ivSpeaker.drawable.level = 1
            }
            2 -> {
                ivSpeaker3.drawable.level = 1
                ivSpeaker2.drawable.level = 3
                ivSpeaker.drawable.level = 2
            }
            3 -> {
                ivSpeaker3.drawable.level = 1
                ivSpeaker2.drawable.level = 2
                ivSpeaker.drawable.level = 3
            }
        }
        this.type = type

    }

    interface OnControllerClickListener {
        fun onClick(type: Int)
    }

    /**
     * The lambda is wrapped in the interface, and each call replaces the previous listener.
     */
    fun setControllerClickListener(action: (Int) -> Unit) {
        mListener = object : OnControllerClickListener {
            override fun onClick(type: Int) {
                action(type)
            }
        }
    }

}
