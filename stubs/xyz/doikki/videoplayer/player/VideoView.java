// Stand-in for DKPlayer 3.3.7's VideoView, made generic and given the nested listener types the app names.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView<P extends AbstractPlayer> extends BaseVideoView<P> {
    public VideoView(Context context) { super(context); }
    public VideoView(Context context, AttributeSet attrs) { super(context, attrs); }
    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public interface OnStateChangeListener extends BaseVideoView.OnStateChangeListener {}

    public static class SimpleOnStateChangeListener extends BaseVideoView.SimpleOnStateChangeListener implements OnStateChangeListener {}
}
