/*
 * Three-icon selector for a speaker type of 1, 2 or 3. ivSpeaker always shows the level of the
 * selected type, and the two side icons show the other two levels. Clicking a side icon selects
 * the level that icon currently shows, and setSpeakerType swaps that level onto ivSpeaker. The new
 * type is then passed to the registered listener and logged. Calling setSpeakerType directly
 * updates the icons and type without notifying the listener.
 */
package com.mirotro.a30seconds.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.utils.LogUtil

class SpeakerControllerSmallView : LinearLayout {

    private var ivSpeaker: ImageView
    private var ivSpeaker2: ImageView
    private var ivSpeaker3: ImageView
    private var llController: LinearLayout

    private var mListener: OnControllerClickListener? = null

    /**
     * Currently selected type; it starts at 1, matching the side-icon levels set in init.
     */
    private var type = 1

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context) : super(context) {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_mic_controller_small, this)
        llController = findViewById(R.id.ll_controller)
        ivSpeaker = findViewById(R.id.iv_speaker)
        ivSpeaker2 = findViewById(R.id.iv_speaker2)
        ivSpeaker3 = findViewById(R.id.iv_speaker3)
        ivSpeaker2.drawable.setLevel(2)
        ivSpeaker3.drawable.setLevel(3)
        initController()
    }

    private fun initController() {
        // Each branch picks the level ivSpeaker2 shows in that state: 2 for type 1, 3 for type 2,
        // and 2 for type 3.
        ivSpeaker2.setOnClickListener {
            when (type) {
                1 -> {
                    setSpeakerType(2)
                }
                2 -> {
                    setSpeakerType(3)
                }
                3 -> {
                    setSpeakerType(2)
                }
            }
            mListener?.onClick(type)
            LogUtil.e("onControllerClick$type")
        }
        // ivSpeaker3 shows 3 in type 1 and 1 in types 2 and 3, so those are the types it selects.
        ivSpeaker3.setOnClickListener {
            when (type) {
                1 -> {
                    setSpeakerType(3)
                }
                2 -> {
                    setSpeakerType(1)
                }
                3 -> {
                    setSpeakerType(1)
                }
            }
            mListener?.onClick(type)
            LogUtil.e("onControllerClick$type")
        }
    }

    /**
     * Any value other than 1 to 3 leaves the icons untouched but is still stored; later clicks
     * then match no branch and report it unchanged.
     */
    fun setSpeakerType(type: Int) {
        when (type) {
            1 -> {
                ivSpeaker3.drawable.setLevel(3)
                ivSpeaker2.drawable.setLevel(2)
                ivSpeaker.drawable.setLevel(1)
            }
            2 -> {
                ivSpeaker3.drawable.setLevel(1)
                ivSpeaker2.drawable.setLevel(3)
                ivSpeaker.drawable.setLevel(2)
            }
            3 -> {
                ivSpeaker3.drawable.setLevel(1)
                ivSpeaker2.drawable.setLevel(2)
                ivSpeaker.drawable.setLevel(3)
            }
        }
        this.type = type
    }

    /**
     * Wraps the lambda in an OnControllerClickListener, replacing any earlier one.
     */
    fun setControllerClickListener(action: (Int) -> Unit) {
        mListener = object : OnControllerClickListener {
            override fun onClick(type: Int) {
                action(type)
            }
        }
    }

    interface OnControllerClickListener {
        fun onClick(type: Int)
    }
}
