/*
 * Hold-to-record voice widget with a 30-second cap. Pressing ivRecord starts AudioRecoderUtils and
 * a CountDownTimer that drives the progress ring and the seconds text. Releasing the button or the
 * timer running out stops recording. The recorder's onStop callback then either keeps the clip and
 * switches to the playback layout, or deletes it and goes back to the record layout. In the
 * playback layout one MediaPlayer plays or stops the clip, Cancel discards it, and Save hands its
 * path and length to an OnAudioSaveClickListener. voiceMillis, downY/upY and mFilePath carry data
 * between the touch handler, the timer and the callback.
 */
package com.mirotro.a30seconds.view

import android.Manifest
import android.content.Context
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.muzhi.camerasdk.utils.AppUtils
import com.permissionx.guolindev.PermissionX
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.AudioRecoderUtils
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ToastUtil
import java.io.File

class RecordView : RelativeLayout {

    private lateinit var pbRecord: CircleProgressBar
    private lateinit var ivRecord: ImageView
    private lateinit var ivPlay: ImageView
    private lateinit var ivCancel: ImageView
    private lateinit var ivSave: ImageView
    private lateinit var tvTime: TextView
    private lateinit var tvTip: TextView

    private var countDownTimer: CountDownTimer? = null

    /**
     * Touch y at the press and at the latest move or release, in ivRecord coordinates; downY - upY
     * is how far the finger slid up.
     */
    private var downY = 0f
    private var upY = 0f
    /**
     * Wall-clock time of the press, used to catch presses shorter than one second.
     */
    private var downTime: Long = 0
    /**
     * Non-null only while a clip is playing; ivPlay uses this to toggle between play and stop.
     */
    private var mPlayer: MediaPlayer? = null
    /**
     * Path of the latest recording as reported by onStop, reused by play, cancel and save.
     */
    private var mFilePath: String? = null

    private var mAudioSaveClickListener: OnAudioSaveClickListener? = null
    private var mAudioRecodeUtils: AudioRecoderUtils? = null
    /**
     * Elapsed recording time taken from the last timer tick, so it moves in 100 ms steps; onStop
     * and the save listener both read it.
     */
    private var voiceMillis: Long = 0

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context) : super(context) {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_record, this)
        pbRecord = findViewById(R.id.pb_record)
        ivRecord = findViewById(R.id.iv_record)
        ivPlay = findViewById(R.id.iv_play)
        ivCancel = findViewById(R.id.iv_cancel)
        ivSave = findViewById(R.id.iv_save)
        tvTime = findViewById(R.id.tv_time)
        tvTip = findViewById(R.id.tv_tip)

        init()
        initRecord()
    }

    private fun initRecord() {
        val absolutePath = context.cacheDir.absolutePath
        // Recordings are written under the app cache directory.
        mAudioRecodeUtils = AudioRecoderUtils(absolutePath);
        mAudioRecodeUtils?.setOnAudioStatusUpdateListener(object : AudioRecoderUtils.OnAudioStatusUpdateListener {
            override fun onUpdate(db: Double, time: Long) {
            }

            override fun onStop(filePath: String?) {
                // 录音不足5秒或手指上滑超过100像素时取消录音
                mFilePath = filePath
                // Example: a 6200 ms hold where the finger ends 40 px above the press point keeps
                // the clip; ending 150 px above discards it even though it is long enough.
                if (voiceMillis>=5000 && (downY - upY) <= 100) {
                    initPlay()
                } else {
                    val file = File(filePath!!)
                    // Deletion and the short-clip toast happen only when both permissions are
                    // granted; the view is reset either way.
                    if (file.exists() && checkPermission()) {
                        file.delete()
                        if (voiceMillis < 5000) {
                            ToastUtil.showShort(context.getString(R.string.app_user_voice_min))
                        }
                    }
                    init()
                }
            }

        })

        pbRecord.setBorderWidth(DisplayUtil.dp2px(context, 5))
        tvTip.text = context.getString(R.string.app_user_voice_longpress)
        // Returning true below consumes the whole gesture so MOVE and UP events keep arriving
        // here.
        ivRecord.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.y
                    // Starting upY at downY means a press with no MOVE counts as zero drag.
                    upY = downY
                    downTime = System.currentTimeMillis()
                    // Starts recording only if permissions are granted; otherwise it asks for them
                    // and no timer is created.
                    initTimer(30000)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Cancelling the timer first means onFinish will not fire later for this
                    // press.
                    clearTimer()
                    upY = event.y
                    mAudioRecodeUtils!!.stopRecord()
                    // A press shorter than one second shows the minimum-length toast and resets
                    // the view right away, apart from the 5-second check in onStop.
                    if ((System.currentTimeMillis() - downTime) < 1000 && checkPermission()) {
                        ToastUtil.showShort(context.getString(R.string.app_user_voice_min))
                        init()
                    }
                }
                MotionEvent.ACTION_MOVE -> upY = event.y
                else -> {}
            }
            true
        }
        ivCancel.setOnClickListener {
            // Resets to the record layout, stops any playback, then deletes the clip file.
            init()
            if (mPlayer != null) {
                releasePlayer()
            }
            if (mFilePath != null) {
                val file = File(mFilePath!!)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
        ivPlay.setOnClickListener {
            // The first press starts playback and shows the playing icon; pressing again while
            // mPlayer exists stops it and restores the play icon.
            if (mPlayer == null) {
                tvTip.text = ""
                ivPlay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_voice_playing))
                mPlayer = mAudioRecodeUtils!!.playRecord(mFilePath)
                // When playback ends on its own the player is released, so the next press starts a
                // new one.
                mPlayer!!.setOnCompletionListener {
                    releasePlayer()
                    initPlay()
                }
            } else {
                releasePlayer()
                initPlay()
            }
        }
        ivSave.setOnClickListener {
            // Playback is stopped before the clip is handed over.
            if (mPlayer != null) {
                releasePlayer()
                initPlay()
            }
            if (mAudioSaveClickListener != null) {
                mAudioSaveClickListener!!.onSave(mFilePath, voiceMillis)
            }
        }
    }

    /**
     * Both RECORD_AUDIO and WRITE_EXTERNAL_STORAGE must be held; recording, deletion and the
     * short-press toast all check this.
     */
    fun checkPermission(): Boolean {
        return AppUtils.checkPermission(context, Manifest.permission.RECORD_AUDIO)
            && AppUtils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Record layout: ring and record button shown, playback controls hidden, progress reset.
     */
    private fun init() {
        pbRecord.setProgress(0F)
        tvTip.text = context.getString(R.string.app_user_voice_longpress)
        tvTime.text = "点击按键开始朗读或自由发挥"
        pbRecord.visibility = View.VISIBLE
        ivRecord.visibility = View.VISIBLE
        ivPlay.visibility = View.GONE
        ivCancel.visibility = View.GONE
        ivSave.visibility = View.GONE
    }

    /**
     * Playback layout, shown after a kept clip; the record controls are hidden.
     */
    private fun initPlay() {
        tvTip.text = context.getString(R.string.app_user_voice_play)
        tvTime.text = ""
        ivPlay.visibility = View.VISIBLE
        ivPlay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_voice_play))
        pbRecord.setProgress(0F)
        pbRecord.visibility = View.GONE
        ivRecord.visibility = View.GONE
        ivCancel.visibility = View.VISIBLE
        ivSave.visibility = View.VISIBLE
    }

    private fun initTimer(time: Long) {
        if (checkPermission()) {
            tvTip.text = context.getString(R.string.app_user_voice_cancel)
            mAudioRecodeUtils!!.startRecord()
            countDownTimer = object : CountDownTimer(time, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    // Example with time 30000: millisUntilFinished 12000 gives voiceMillis 18000,
                    // text "18s" and progress 18000*1000/30000 = 600 on a 0 to 1000 scale.
                    voiceMillis = time - millisUntilFinished
                    tvTime.text = "${(voiceMillis / 1000).toInt()}s"
                    var progress = ((time - millisUntilFinished) * 1000 / time).toFloat()
                    // The last tick rarely lands on zero, so within 300 ms of the end the ring is
                    // filled and the full duration shown.
                    if (millisUntilFinished < 300) {
                        progress = 1000F
                        tvTime.text = "${(time / 1000).toInt()}s"
                    }
                    pbRecord.setProgress(progress)
                }

                override fun onFinish() {
                    // Recording stops at the timer's end as well as on ACTION_UP.
                    countDownTimer = null
                    mAudioRecodeUtils!!.stopRecord()
                }
            }.start()
        } else {
            // The current activity must be a FragmentActivity or the cast throws. The result
            // callback does nothing, so the user has to press again after granting.
            val activity: FragmentActivity = AppManager.getAppManager().currentActivity() as FragmentActivity
            PermissionX.init(activity)
                .permissions(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request { allGranted, grantedList, deniedList -> }
        }
    }

    /**
     * Cancelling stops further ticks and keeps onFinish from running.
     */
    private fun clearTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * stop() is called only while playing; the player is then released and dropped so ivPlay
     * creates a new one next time.
     */
    private fun releasePlayer() {
        if (mPlayer != null) {
            if (mPlayer!!.isPlaying)
                mPlayer?.stop()
            mPlayer?.release()
            mPlayer = null
        }
    }

    /**
     * For the owner to call when the view goes away, so the timer, recorder and player are not left
     * running.
     */
    fun clear() {
        clearTimer()
        mAudioRecodeUtils?.stopRecord()
        releasePlayer()
    }

    public fun setOnAudioSaveClickListener(audioSaveClickListener: OnAudioSaveClickListener) {
        mAudioSaveClickListener = audioSaveClickListener
    }

    /**
     * Receives the clip path and its length in milliseconds when Save is pressed.
     */
    interface OnAudioSaveClickListener {
        fun onSave(filePath: String?, milliSecond: Long)
    }
}
