// Stand-in for CameraX's camera-view (not served at the version PictureSelector asks for): the preview view its camera screen shows.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

/** Where a camera's preview shows; this one draws no frames, so it provides no surface to a preview that asks. */
public class PreviewView extends FrameLayout {
    public PreviewView(Context context) { super(context); }

    public PreviewView(Context context, AttributeSet attrs) { super(context, attrs); }

    public PreviewView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public Preview.SurfaceProvider getSurfaceProvider() { return SurfaceRequest::willNotProvideSurface; }
}
