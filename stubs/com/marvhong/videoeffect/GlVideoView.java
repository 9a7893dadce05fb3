// Stand-in for the marvhong videoeffect library (not served): the app only inflates it from a layout.
package com.marvhong.videoeffect;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class GlVideoView extends GLSurfaceView {
    public GlVideoView(Context context) { super(context); }
    public GlVideoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
