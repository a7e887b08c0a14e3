// Stand-in for androidx.camera.core.Preview of CameraX 1.0.0-alpha06: the preview use case with its output
// listener, as app/camera calls it. Once its camera (CameraX.java) starts, the listener gets one output on the
// main thread: a surface texture of the still image's size and the sensor's rotation.
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

public class Preview extends UseCase {
    private final PreviewConfig config;
    private OnPreviewOutputUpdateListener listener;

    public Preview(PreviewConfig config) {
        this.config = config;
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
    }

    void deliver(StillImageCamera camera) {
        final OnPreviewOutputUpdateListener target = listener;
        if (target == null) return;
        final Size size = new Size(camera.sensorWidth(), camera.sensorHeight());
        final int rotation = camera.rotationDegrees(config.lensFacing, config.targetRotation);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Nothing ever draws into this texture, unlike a real Preview's, which carries the
            // camera stream; only its size and the rotation carry information.
            SurfaceTexture texture = new SurfaceTexture(0);
            texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
            target.onUpdated(new PreviewOutput(texture, size, rotation));
        });
    }

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public static final class PreviewOutput {
        private final SurfaceTexture surfaceTexture;
        private final Size textureSize;
        private final int rotationDegrees;

        PreviewOutput(SurfaceTexture surfaceTexture, Size textureSize, int rotationDegrees) {
            this.surfaceTexture = surfaceTexture;
            this.textureSize = textureSize;
            this.rotationDegrees = rotationDegrees;
        }

        public SurfaceTexture getSurfaceTexture() { return surfaceTexture; }
        public Size getTextureSize() { return textureSize; }
        public int getRotationDegrees() { return rotationDegrees; }
    }
}
