// Part of the camera stand-in (see CameraX.java): the device itself. It reads the still image named by the setting
// "camera.standin.image" (a system property: a name in the folder <stubs.dir>/camera such as "wall" or "floor",
// or a path to an image file; default "wall") and gives the frames a camera whose sensor is mounted at 90 degrees
// (back lens; 270 for the front lens) would give of that view: YUV_420_888, the upright image turned by the sensor
// angle, about 15 frames a second while it runs, one frame in flight at a time.
package androidx.camera.core;

import android.graphics.ImageFormat;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

final class StillImageCamera {
    static final String IMAGE_PROPERTY = "camera.standin.image";
    private static final int BACK_SENSOR_ORIENTATION = 90;
    private static final long FRAME_INTERVAL_MS = 66;

    private final int uprightWidth;
    private final int uprightHeight;
    private final int[] uprightArgb;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "StillImageCamera");
        t.setDaemon(true);
        return t;
    });

    StillImageCamera() {
        BufferedImage image;
        File file = imageFile();
        try {
            image = ImageIO.read(file);
        } catch (IOException e) {
            throw new IllegalStateException("camera stand-in: cannot read " + file, e);
        }
        if (image == null) throw new IllegalStateException("camera stand-in: not an image: " + file);
        // The frame size comes only from the image file, with odd sides cut by one pixel to even.
        // It never comes from the configs' aspect ratio, whereas CameraX picks a supported size
        // near the target ratio.
        uprightWidth = image.getWidth() & ~1;
        uprightHeight = image.getHeight() & ~1;
        uprightArgb = image.getRGB(0, 0, uprightWidth, uprightHeight, null, 0, uprightWidth);
    }

    private static File imageFile() {
        String name = System.getProperty(IMAGE_PROPERTY, "wall");
        File direct = new File(name);
        if (direct.isFile()) return direct;
        File dir = new File(System.getProperty("stubs.dir", "stubs"), "camera");
        return new File(dir, name + ".png");
    }

    private static int sensorOrientation(CameraX.LensFacing lensFacing) {
        return lensFacing == CameraX.LensFacing.FRONT ? 360 - BACK_SENSOR_ORIENTATION : BACK_SENSOR_ORIENTATION;
    }

    /** Sensor size: the upright image turned by a quarter. */
    int sensorWidth() { return uprightHeight; }

    int sensorHeight() { return uprightWidth; }

    /** Degrees to turn a frame clockwise to show it upright on a display at the given Surface.ROTATION_*. */
    int rotationDegrees(CameraX.LensFacing lensFacing, int surfaceRotation) {
        int display = 90 * surfaceRotation;
        int sensor = sensorOrientation(lensFacing);
        return lensFacing == CameraX.LensFacing.FRONT ? (sensor + display) % 360 : (sensor - display + 360) % 360;
    }

    void startAnalysis(ImageAnalysis analysis) {
        final int sensor = sensorOrientation(analysis.config.lensFacing);
        // Analysis frames always get the rotation for Surface.ROTATION_0, which is 90 for the back
        // lens. CameraX bases this value on the use case's target rotation, which this config
        // lacks.
        final int rotation = rotationDegrees(analysis.config.lensFacing, 0);
        final byte[][] yuv = toYuv(sensor);
        final AtomicBoolean inFlight = new AtomicBoolean(false);
        final long start = System.nanoTime();
        clock.scheduleAtFixedRate(() -> {
            ImageAnalysis.Analyzer analyzer = analysis.analyzer;
            Executor executor = analysis.executor;
            if (analyzer == null || executor == null || !inFlight.compareAndSet(false, true)) return;
            // Timestamps count nanoseconds from startAnalysis rather than following a sensor
            // clock, so the first frame's timestamp is near zero.
            Frame frame = new Frame(yuv, sensorWidth(), sensorHeight(), System.nanoTime() - start, inFlight);
            try {
                executor.execute(() -> {
                    try {
                        analyzer.analyze(frame, rotation);
                    } finally {
                        frame.close();
                    }
                });
            } catch (RuntimeException rejected) {
                frame.close();
            }
        }, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    void stop() {
        clock.shutdownNow();
    }

    /** Y, U, V planes (U and V at half resolution) of the sensor image: the upright image turned left by sensor degrees. */
    private byte[][] toYuv(int sensor) {
        int w = sensorWidth();
        int h = sensorHeight();
        int[] rgb = new int[w * h];
        for (int sy = 0; sy < h; sy++) {
            for (int sx = 0; sx < w; sx++) {
                int ux;
                int uy;
                if (sensor == BACK_SENSOR_ORIENTATION) { ux = uprightWidth - 1 - sy; uy = sx; }
                else { ux = sy; uy = uprightHeight - 1 - sx; }
                rgb[sy * w + sx] = uprightArgb[uy * uprightWidth + ux];
            }
        }
        byte[] y = new byte[w * h];
        byte[] u = new byte[(w / 2) * (h / 2)];
        byte[] v = new byte[(w / 2) * (h / 2)];
        for (int i = 0; i < w * h; i++) {
            int c = rgb[i];
            int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            y[i] = (byte) clamp(Math.round(0.299f * r + 0.587f * g + 0.114f * b));
        }
        for (int cy = 0; cy < h / 2; cy++) {
            for (int cx = 0; cx < w / 2; cx++) {
                float r = 0, g = 0, b = 0;
                for (int k = 0; k < 4; k++) {
                    int c = rgb[(2 * cy + k / 2) * w + 2 * cx + k % 2];
                    r += ((c >> 16) & 0xff) / 4f; g += ((c >> 8) & 0xff) / 4f; b += (c & 0xff) / 4f;
                }
                u[cy * (w / 2) + cx] = (byte) clamp(Math.round(-0.168736f * r - 0.331264f * g + 0.5f * b + 128));
                v[cy * (w / 2) + cx] = (byte) clamp(Math.round(0.5f * r - 0.418688f * g - 0.081312f * b + 128));
            }
        }
        return new byte[][] {y, u, v};
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    private static final class Frame implements ImageProxy {
        private final PlaneProxy[] planes;
        private final int width;
        private final int height;
        private final long timestamp;
        private final AtomicBoolean inFlight;
        private final AtomicBoolean closed = new AtomicBoolean(false);

        Frame(byte[][] yuv, int width, int height, long timestamp, AtomicBoolean inFlight) {
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
            this.inFlight = inFlight;
            planes = new PlaneProxy[] {
                    plane(yuv[0], width), plane(yuv[1], width / 2), plane(yuv[2], width / 2)};
        }

        private static PlaneProxy plane(byte[] data, int rowStride) {
            final ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
            buffer.put(data).rewind();
            return new PlaneProxy() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            };
        }

        @Override public void close() { if (closed.compareAndSet(false, true)) inFlight.set(false); }
        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public PlaneProxy[] getPlanes() { return planes; }
    }
}
