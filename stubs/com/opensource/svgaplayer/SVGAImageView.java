// Stand-in for the SVGAPlayer library (not served): only what the app calls; draws nothing beyond a plain image view.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Holds a movie and, when played, reports its end to the callback after the movie's running time. */
public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private final Runnable finish = () -> {
        if (callback != null) callback.onFinished();
    };

    public SVGAImageView(Context context) { super(context); }
    public SVGAImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCallback(SVGACallback callback) { this.callback = callback; }

    public void setVideoItem(SVGAVideoEntity videoItem) { this.videoItem = videoItem; }

    public void stepToFrame(int frame, boolean andPlay) {
        removeCallbacks(finish);
        if (videoItem == null) return;
        if (callback != null) callback.onStep(frame, videoItem.frames == 0 ? 1.0 : (double) frame / videoItem.frames);
        if (andPlay) postDelayed(finish, Math.max(0, videoItem.frames - frame) * 1000L / Math.max(1, videoItem.FPS));
    }

    public void clear() {
        removeCallbacks(finish);
        videoItem = null;
        setImageDrawable(null);
    }
}
