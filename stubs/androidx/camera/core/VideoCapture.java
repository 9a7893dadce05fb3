// Stand-in for CameraX's former VideoCapture use case (gone from the camera-core served; PictureSelector's camera screen names it).
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.io.File;
import java.util.concurrent.Executor;

/** Records a bound camera's video into a file; it is never bound here (see ProcessCameraProvider), so a recording fails at once. */
public class VideoCapture extends UseCase {
    public static final int ERROR_INVALID_CAMERA = 5;

    VideoCapture() { super(null); }

    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, UseCaseConfigFactory factory) { return null; }

    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(Config config) { throw new UnsupportedOperationException("no video pipeline here"); }

    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA, "Not bound to a Camera", null));
    }

    public void stopRecording() { }

    public static final class Builder {
        public VideoCapture build() { return new VideoCapture(); }
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    /** Where a recording goes: a file, or a new entry of a content provider. */
    public static final class OutputFileOptions {
        final File file;
        final Uri collection;

        OutputFileOptions(File file, Uri collection) { this.file = file; this.collection = collection; }

        public static final class Builder {
            private final File file;
            private final Uri collection;

            public Builder(File file) { this.file = file; collection = null; }

            public Builder(ContentResolver resolver, Uri collection, ContentValues values) { file = null; this.collection = collection; }

            public OutputFileOptions build() { return new OutputFileOptions(file, collection); }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) { this.savedUri = savedUri; }

        public Uri getSavedUri() { return savedUri; }
    }
}
