package com.mirotro.a30seconds.utils

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.File
import kotlin.math.log10

/**
 * Records AAC voice files into dir, reports the level every 100 ms, and plays a take back.
 */
class AudioRecoderUtils(private val dir: String) {
    private var recorder: MediaRecorder? = null
    private var filePath: String? = null
    private var startTime = 0L
    private var listener: OnAudioStatusUpdateListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private val updateLevel = object : Runnable {
        override fun run() {
            val r = recorder ?: return
            val amplitude = r.maxAmplitude
            listener?.onUpdate(if (amplitude > 1) 20 * log10(amplitude.toDouble()) else 0.0, SystemClock.elapsedRealtime() - startTime)
            handler.postDelayed(this, 100)
        }
    }

    fun setOnAudioStatusUpdateListener(listener: OnAudioStatusUpdateListener) {
        this.listener = listener
    }

    fun startRecord() {
        File(dir).mkdirs()
        val path = dir + File.separator + System.currentTimeMillis() + ".m4a"
        try {
            recorder = MediaRecorder().apply {
                recorder = this
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(path)
                prepare()
                start()
            }
            filePath = path
            startTime = SystemClock.elapsedRealtime()
            handler.post(updateLevel)
        } catch (e: Exception) {
            e.printStackTrace()
            recorder?.release()
            recorder = null
        }
    }

    /** Ends the take, hands its file to onStop and returns its length in ms (0 if nothing was recording). */
    fun stopRecord(): Long {
        val r = recorder ?: return 0
        handler.removeCallbacks(updateLevel)
        recorder = null
        try {
            r.stop()
        } catch (e: RuntimeException) {
            // A take stopped right after starting has no data; its file stays for onStop to drop.
        }
        r.release()
        listener?.onStop(filePath)
        return SystemClock.elapsedRealtime() - startTime
    }

    /** Starts playing the file and returns the player, which the caller releases. */
    fun playRecord(path: String?): MediaPlayer = MediaPlayer().apply {
        try {
            setDataSource(path)
            prepare()
            start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface OnAudioStatusUpdateListener {
        fun onUpdate(db: Double, time: Long)
        fun onStop(filePath: String?)
    }
}
