// Stand-in for androidx.camera.core.ImageProxy of CameraX 1.0.0-alpha06 (a YUV_420_888 camera frame): the members
// the app's analyzer reads. Frames come from StillImageCamera.java.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getFormat();

    int getWidth();

    int getHeight();

    long getTimestamp();

    PlaneProxy[] getPlanes();

    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        ByteBuffer getBuffer();
    }
}
