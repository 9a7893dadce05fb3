/*
 * Warms the video cache before playback. addPreloadTask keeps one task per URL in mPreloadTasks
 * and submits it to a single-thread executor, so downloads run one at a time in submit order. Each
 * task reads up to PRELOAD_LENGTH bytes through the proxy URL, which is what makes the proxy store
 * them. pausePreload and resumePreload flip mIsStartPreload and cancel or resubmit tasks by list
 * position, and getPlayUrl cancels a video's preload before returning its proxy URL. Each map
 * access holds the manager's lock, and the task flags are volatile because the executor thread
 * reads them.
 */
package com.mirotro.a30seconds.utils.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.mirotro.a30seconds.utils.ProxyVideoCacheManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Preloads the start of the feed's videos through the cache proxy, so the next ones start at once.
 * While the user scrolls, the tasks behind the scroll direction are paused.
 */
public class PreloadManager {
    /** Bytes read ahead for each video. */
    private static final int PRELOAD_LENGTH = 512 * 1024;
    private static PreloadManager sPreloadManager;
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private final LinkedHashMap<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();
    private final HttpProxyCacheServer mHttpProxyCacheServer;
    /**
     * While this is false, new tasks are stored but not submitted until resumePreload runs.
     */
    private boolean mIsStartPreload = true;

    private PreloadManager(Context context) {
        mHttpProxyCacheServer = ProxyVideoCacheManager.getProxy(context);
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) sPreloadManager = new PreloadManager(context);
        return sPreloadManager;
    }

    public synchronized void addPreloadTask(String rawUrl, int position) {
        // Videos that are already cached get no task, and a repeated URL replaces its map entry.
        if (rawUrl == null || mHttpProxyCacheServer.isCached(rawUrl)) return;
        PreloadTask task = new PreloadTask(rawUrl, position);
        mPreloadTasks.put(rawUrl, task);
        if (mIsStartPreload) task.executeOn(mExecutorService);
    }

    public synchronized void removePreloadTask(String rawUrl) {
        PreloadTask task = mPreloadTasks.remove(rawUrl);
        if (task != null) task.cancel();
    }

    public synchronized void removeAllPreloadTask() {
        for (PreloadTask task : mPreloadTasks.values()) task.cancel();
        mPreloadTasks.clear();
    }

    /** Stops the tasks at and behind position (ahead of it when scrolling back). */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = false;
        for (PreloadTask task : mPreloadTasks.values()) {
            // Example: pausePreload(5, false) cancels positions 0 to 5 and keeps 6 onward; with
            // isReverseScroll it cancels 5 and beyond instead.
            if (isReverseScroll ? task.mPosition >= position : task.mPosition <= position) task.cancel();
        }
    }

    /** Restarts the tasks ahead of position in the scroll direction. */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = true;
        for (PreloadTask task : mPreloadTasks.values()) {
            // Example: resumePreload(5, false) resubmits positions 6 and beyond, and reversed it
            // resubmits 0 to 4; cached URLs are skipped.
            if ((isReverseScroll ? task.mPosition < position : task.mPosition > position)
                    && !mHttpProxyCacheServer.isCached(task.mRawUrl)) {
                task.executeOn(mExecutorService);
            }
        }
    }

    /** The URL to play: the proxy's, which serves the cached copy or caches while playing. */
    public String getPlayUrl(String rawUrl) {
        if (rawUrl == null) return "";
        PreloadTask task;
        // Only the lookup needs the lock, because cancel touches volatile flags alone.
        synchronized (this) {
            task = mPreloadTasks.get(rawUrl);
        }
        // The background read stops while the player fetches the same URL.
        if (task != null) task.cancel();
        return mHttpProxyCacheServer.getProxyUrl(rawUrl);
    }

    private class PreloadTask implements Runnable {
        final String mRawUrl;
        final int mPosition;
        /**
         * mIsExecuted stays true from submit until run ends and blocks a second submit in that
         * time. mIsCanceled makes a queued task return at once and a running one leave its read
         * loop.
         */
        private volatile boolean mIsCanceled;
        private volatile boolean mIsExecuted;

        PreloadTask(String rawUrl, int position) {
            mRawUrl = rawUrl;
            mPosition = position;
        }

        @Override
        public void run() {
            if (mIsCanceled) {
                mIsExecuted = false;
                return;
            }
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(mHttpProxyCacheServer.getProxyUrl(mRawUrl)).openConnection();
                InputStream in = conn.getInputStream();
                byte[] buf = new byte[8192];
                int read = 0;
                // The bytes are thrown away. The loop ends on cancel, at PRELOAD_LENGTH (512 KiB,
                // which is 64 full 8192-byte reads) or at end of stream, and the last read can
                // pass the limit by up to one buffer.
                for (int n; !mIsCanceled && read < PRELOAD_LENGTH && (n = in.read(buf)) != -1; ) read += n;
                in.close();
            } catch (Exception ignored) {
            } finally {
                if (conn != null) conn.disconnect();
                // Clearing the flag in finally, also after a failure, lets executeOn submit the
                // task again.
                mIsExecuted = false;
            }
        }

        void executeOn(ExecutorService executorService) {
            if (mIsExecuted) return;
            mIsExecuted = true;
            mIsCanceled = false;
            executorService.submit(this);
        }

        void cancel() {
            // A task that is neither queued nor running has nothing to stop, so its flag stays
            // clear.
            if (mIsExecuted) mIsCanceled = true;
        }
    }
}
