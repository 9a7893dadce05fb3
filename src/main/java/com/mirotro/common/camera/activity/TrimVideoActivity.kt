/*
 * onCreate reads the video's duration and starts a background thread that grabs one thumbnail
 * every STEP_MS, shown in a horizontal list. A tap on a thumbnail sets startMs, and the adapter
 * dims thumbnails outside [startMs, startMs + MAX_MS). trim runs cut on a background thread into a
 * cache file and returns its path. cut copies the compressed samples track by track into an MPEG-4
 * muxer without re-encoding.
 */
package com.mirotro.common.camera.activity

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.common.databinding.ActivityTrimVideoBinding
import com.mirotro.common.databinding.ToolbarBinding
import java.io.File
import java.nio.ByteBuffer
import kotlin.concurrent.thread

/**
 * Trims the video given in extra "videoPath": a tap on a thumbnail starts the clip there, the clip
 * lasts at most MAX_MS, and "完成" writes it to the cache and returns it in extra "path".
 */
class TrimVideoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrimVideoBinding
    private var path = ""
    private var durationMs = 0L
    private var startMs = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrimVideoBinding.inflate(layoutInflater)
        val toolbar = ToolbarBinding.inflate(layoutInflater)
        // The content is built in code: a vertical layout with the toolbar at wrap height (-2)
        // above the trim view at match parent (-1).
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar.root, -1, -2)
            addView(binding.root, -1, -1)
        })
        // Without the extra, path is empty: setDataSource then fails inside runCatching, the
        // duration stays 0 and no thumbnails are made.
        path = intent.getStringExtra("videoPath") ?: ""
        toolbar.toolbarTitle.text = "裁剪视频"
        toolbar.toolbarMenuTitle.text = "完成"
        toolbar.ivBack.setOnClickListener { finish() }
        toolbar.toolbarMenuTitle.setOnClickListener { trim() }
        // The effect renderer is not part of this build, so only the trim tab is offered.
        binding.glsurfaceview.visibility = View.GONE
        binding.llEffectTab.visibility = View.GONE
        binding.llEffectContainer.visibility = View.GONE
        binding.viewEffectIndicator.visibility = View.GONE
        // The retriever is used by the thumbnail thread and released there once the frames are
        // taken.
        val retriever = MediaMetadataRetriever()
        val frames = ArrayList<Bitmap?>()
        runCatching {
            retriever.setDataSource(path)
            // The duration metadata is a string of milliseconds, and a missing value becomes 0.
            durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        }
        // The frames are decoded off the UI thread, one at a time, and kept only as thumbnails.
        thread {
            val thumbs = ArrayList<Bitmap?>()
            // getFrameAtTime takes microseconds, hence t * 1000. Each frame is scaled to THUMB_PX
            // wide with its aspect kept, so a 1080×1920 frame becomes 240×426. A null frame is
            // kept as a null entry, and an exception ends the loop with the thumbnails made so
            // far.
            runCatching { for (t in 0 until durationMs step STEP_MS) thumbs.add(retriever.getFrameAtTime(t * 1000)?.let { Bitmap.createScaledBitmap(it, THUMB_PX, it.height * THUMB_PX / it.width, true) }) }
            retriever.release()
            // frames is touched only on the UI thread. This post runs after onCreate returns, so
            // the adapter set below is already in place.
            runOnUiThread { frames.addAll(thumbs); binding.videoThumbListview.adapter?.notifyDataSetChanged() }
        }
        binding.videoThumbListview.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.videoThumbListview.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    // Cells are as wide as the list is tall, with a 120 px floor for when the list
                    // has no height yet at creation.
                    layoutParams = ViewGroup.LayoutParams(parent.height.coerceAtLeast(120), -1)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as ImageView).setImageBitmap(frames[position])
                // Only the thumbnail at the clip start is marked selected.
                holder.itemView.isSelected = position * STEP_MS == startMs
                // With startMs 5000, positions 5 to 19 (5000 to 19999 ms) stay fully opaque.
                holder.itemView.alpha = if (position * STEP_MS in startMs until startMs + MAX_MS) 1f else 0.4f
                holder.itemView.setOnClickListener {
                    // The position is read at tap time, so it matches the holder's current item.
                    startMs = holder.adapterPosition * STEP_MS
                    showRange()
                    // The whole list is rebound so the highlight and dimming follow the new start.
                    notifyDataSetChanged()
                }
            }

            override fun getItemCount() = frames.size
        }
        showRange()
    }

    private fun showRange() {
        // The end is capped at the duration, so a 10 s video starting at 3 s shows 3s to 10s.
        val end = minOf(startMs + MAX_MS, durationMs)
        binding.videoShootTip.text = "已选取 ${startMs / 1000}s - ${end / 1000}s"
    }

    private fun trim() {
        // The current time makes each output name unique within the cache directory.
        val out = File(cacheDir, "trim_${System.currentTimeMillis()}.mp4").absolutePath
        thread {
            // The milliseconds are converted to the microseconds that MediaExtractor uses.
            val ok = runCatching { cut(path, out, startMs * 1000, minOf(startMs + MAX_MS, durationMs) * 1000) }.isSuccess
            runOnUiThread {
                // If cut threw, the original path is returned, still with RESULT_OK.
                setResult(RESULT_OK, Intent().putExtra("path", if (ok) out else path))
                finish()
            }
        }
    }

    /** Copies the samples of every track between startUs and endUs into a new mp4. */
    private fun cut(src: String, dst: String, startUs: Long, endUs: Long) {
        val extractor = MediaExtractor()
        extractor.setDataSource(src)
        val muxer = MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // Maps each extractor track index to a muxer track with the same format. All tracks must
        // be added before muxer.start.
        val tracks = (0 until extractor.trackCount).associateWith { muxer.addTrack(extractor.getTrackFormat(it)) }
        muxer.start()
        // Holds one sample at a time, up to 1 MiB.
        val buffer = ByteBuffer.allocate(1 shl 20)
        val info = MediaCodec.BufferInfo()
        for ((track, outTrack) in tracks) {
            extractor.selectTrack(track)
            // Seeking to the previous sync sample makes each track begin on a key frame. Samples
            // before startUs then get timestamp 0 through coerceAtLeast.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            while (true) {
                info.size = extractor.readSampleData(buffer, 0)
                // The loop stops at the end of the track (a negative size) or at the first sample
                // past endUs.
                if (info.size < 0 || extractor.sampleTime > endUs) break
                info.offset = 0
                // Times are shifted to start at 0, so with startUs 5,000,000 a sample at 5,400,000
                // is written at 400,000.
                info.presentationTimeUs = (extractor.sampleTime - startUs).coerceAtLeast(0)
                info.flags = extractor.sampleFlags
                muxer.writeSampleData(outTrack, buffer, info)
                extractor.advance()
            }
            // The track is unselected before the next one is selected, so the extractor reads one
            // track at a time.
            extractor.unselectTrack(track)
        }
        // stop finishes the MPEG-4 file, and the muxer must be started before it is stopped.
        muxer.stop()
        muxer.release()
        extractor.release()
    }

    companion object {
        /**
         * Thumbnails are taken every second, the clip lasts up to 15 s, and thumbnails are 240 px
         * wide.
         */
        private const val STEP_MS = 1000L
        private const val MAX_MS = 15000L
        private const val THUMB_PX = 240
    }
}
