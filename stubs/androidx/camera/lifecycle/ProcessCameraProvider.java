// Stand-in for CameraX's camera-lifecycle (not served at the version PictureSelector asks for): the provider its camera screen binds.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

/** The process's cameras, found through the device's camera service; use cases bind to one whose lens the selector asks for. */
public final class ProcessCameraProvider {
    private final CameraManager cameras;

    private ProcessCameraProvider(Context context) { cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE); }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(new ProcessCameraProvider(context.getApplicationContext()));
    }

    /** Fails, as CameraX does, where the device has no camera with that lens; this stand-in runs no camera pipeline for one that has. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Integer lens = selector.getLensFacing();
        try {
            for (String id : cameras.getCameraIdList())
                if (lens == null || lens.equals(cameras.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING)))
                    throw new UnsupportedOperationException("camera " + id + ": no camera pipeline here");
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
    }

    /** Nothing binds here (see bindToLifecycle). */
    public boolean isBound(UseCase useCase) { return false; }

    public void unbindAll() { }
}
