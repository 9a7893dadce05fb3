/*
 * Plays short sounds through one lazily built SoundPool that allows a single stream. playSound
 * loads the resource and plays it once loading succeeds. The pause, resume and release calls act
 * only when a pool exists. After a release, the next playSound builds a new pool.
 */
package com.mirotro.a30seconds.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.media.SoundPool.OnLoadCompleteListener

object SoundPoolUtil {
    private var mSoundPool: SoundPool? = null

    val soundPool: SoundPool?
        get() = mSoundPool

    fun playSound(context: Context, resId: Int, loop: Int): Int {
        if (mSoundPool == null) {
            val attributes: AudioAttributes = AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
            mSoundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(attributes).build()
        }

        // The returned value is this sample's id. loop follows SoundPool's meaning: 0 plays once
        // and -1 repeats forever.
        val load = mSoundPool!!.load(context, resId, 1)

        // Each call replaces the pool's listener, which then plays this call's sample whenever any
        // load reports status 0.
        mSoundPool!!.setOnLoadCompleteListener(OnLoadCompleteListener { soundPool, sampleId, status ->
            if (status == 0)
                soundPool.play(load, 1f, 1f, 1, loop, 1f)
        })
        return load
    }

    fun autoPause() {
        if (mSoundPool != null) {
            mSoundPool!!.autoPause()
        }
    }

    fun autoResume() {
        if (mSoundPool != null) {
            mSoundPool!!.autoResume()
        }
    }

    fun releaseSoundPool() {
        if (mSoundPool != null) {
            mSoundPool!!.autoPause()
            mSoundPool!!.release()
            mSoundPool = null
        }
    }
}
