/*
 * Plays audio through two separate static MediaPlayer instances. One is reused for file paths or
 * URLs: it is prepared asynchronously and started from its prepared callback. The other is rebuilt
 * for each raw resource and starts at once. Each player has its own playing check and release
 * method, so stopping or releasing one leaves the other alone. getDuration uses a third,
 * short-lived player to read a file's length and reports it as whole seconds of text through
 * AudioListener. All state is static and shared by every caller, so a new playSound call replaces
 * whatever that same player was doing.
 */
package com.mirotro.a30seconds.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.mirotro.a30seconds.App;

import java.io.IOException;

/**
 * 音频播放
 */
public class AudioUtil {

    private static MediaPlayer mMediaPlayer;

    /**
     * 播放文件
     */
    public static void playSound(String musicPath, MediaPlayer.OnCompletionListener onCompletionListener) {
        // The player is created once and then reused; reset on reuse returns it to the idle state
        // so setDataSource can be called again.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // On a playback error the caller's completion callback runs and the player is reset to
            // idle, so the next playSound can load a new source.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(mMediaPlayer);
                    }
                    mMediaPlayer.reset();
                    return false;
                }
            });
        } else {
            mMediaPlayer.reset();
        }

        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // A null listener leaves whatever completion listener an earlier call attached still in
        // place.
        if (onCompletionListener != null) {
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
        }
        // Playback begins only when prepareAsync finishes, so sound starts some time after
        // playSound has returned.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                //装载完毕回调
                mMediaPlayer.start();
            }
        });
        // An IOException from setDataSource is only printed; no callback is fired for it.
        try {
            mMediaPlayer.setDataSource(musicPath);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the raw player's callback so releaseRawPlayer can run it when playback is cut short.
     */
    static MediaPlayer.OnCompletionListener onRawPlayCompletionListener;
    private static MediaPlayer rawMediaPlayer;

    /**
     * 播放本地文件
     */
    public static void playSound(int rawId, boolean isLoop, MediaPlayer.OnCompletionListener onCompletionListener) {
        // Any earlier raw playback is stopped and released first, which fires its stored callback
        // if it was still playing.
        releaseRawPlayer();
        rawMediaPlayer = MediaPlayer.create(App.Companion.getInstance(), rawId);
        if (onCompletionListener != null) {
            onRawPlayCompletionListener = onCompletionListener;
            rawMediaPlayer.setOnCompletionListener(onCompletionListener);
        }
        // A looping player never completes on its own, so its callback runs only when
        // releaseRawPlayer stops it.
        rawMediaPlayer.setLooping(isLoop);
        rawMediaPlayer.start();
    }

    /**
     * 释放资源
     */
    public static void releaseRawPlayer() {
        if (rawMediaPlayer != null) {
            // The callback runs only when the player is still playing; a player that has already
            // finished is simply released.
            if (rawMediaPlayer.isPlaying()) {
                if (onRawPlayCompletionListener != null) {
                    onRawPlayCompletionListener.onCompletion(rawMediaPlayer);
                    onRawPlayCompletionListener = null;
                }
                rawMediaPlayer.stop();
            }
            rawMediaPlayer.release();
            rawMediaPlayer = null;
        }
    }

    /**
     * Returns false both before the first raw playback and after releaseRawPlayer.
     */
    public static boolean isPlayingRaw() {
        if (rawMediaPlayer == null) {
            return false;
        } else if (rawMediaPlayer.isPlaying()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPlaying() {
        if (mMediaPlayer == null) {
            return false;
        } else if (mMediaPlayer.isPlaying()) {
            return true;
        } else {
            return false;
        }
    }

    //停止
    public static void stop() {
        // stop keeps the player allocated; the next playSound resets it before loading a new
        // source.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    /**
     * The field is set to null after release so the next playSound builds a fresh player and error
     * listener.
     */
    public static void releasePlayer() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {//是否在播放声音
                mMediaPlayer.stop();//停止播放声音
            }
            mMediaPlayer.release();//释放所占用的资源
            mMediaPlayer = null;
        }
    }

    /**
     * 获得录音文件时长
     */
    public static void getDuration(String path, AudioListener responseAdapter) {
        // A throwaway player used only to read the length; it is released once prepared or on failure.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so the temporary player is freed
                    // and onDuration is never called.
                    mp.release();
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
            // When prepared, the length in milliseconds is rounded to whole seconds, rounding up
            // only when the remainder exceeds 500: 2600 ms gives "3s" and 2500 ms gives "2s".
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //装载完毕回调
                    String duration = mp.getDuration() % 1000 > 500 ? mp.getDuration() / 1000 + 1 + "" : mp.getDuration() / 1000 + "";
                    duration += "s";
                    responseAdapter.onDuration(duration);
                    mp.release();
                }
            });
        } catch (IOException e) {
            // A path that cannot be set also ends without any call to onDuration.
            e.printStackTrace();
            mediaPlayer.release();
        }

    }

    /**
     * Receives the length as text such as "3s".
     */
    public interface AudioListener {
        void onDuration(String duration);
    }
}
