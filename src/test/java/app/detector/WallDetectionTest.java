/*
 * Drives the wall detector end to end under Robolectric. A camera-fed ImageAnalyzer built by
 * ImageAnalyzerFactory is wrapped by AnalyzerWrapperFactory into a WallDetectionSource, and it
 * must report an artwork wall for one camera image and the floor for another. A second test feeds
 * hand-made 4x4 frames straight into analyze to check that every frame is closed once and that
 * frames arriving too soon are not judged. A third calls ArtModelManager.judge on hand-built model
 * outputs to check how the box is mapped, how rects are smoothed and how statuses are ranked. The
 * system property "camera.standin.image" selects the image the camera delivers and is cleared
 * after each test.
 */
package app.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.ImageFormat;

import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageAnalysisConfig;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.test.core.app.ApplicationProvider;

import app.di.analysis.AnalysisModule;
import app.di.analysis.AnalyzerWrapperFactory;
import app.di.analysis.ImageAnalyzerFactory;
import app.di.analysis.WallDetectionResult;
import app.di.analysis.WallDetectionSource;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** Camera frames → ImageAnalyzer → interpreter → ArtModelManager → WallDetectionAnalyzer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WallDetectionTest {

    @After
    public void tearDown() {
        // Unbinds every use case so the next bindToLifecycle starts with nothing attached. The
        // property is cleared so a later test does not inherit this test's image.
        CameraX.unbindAll();
        System.clearProperty("camera.standin.image");
    }

    /** The analyzer pair as AppComponent builds it, bound to the camera as PreviewFragment binds it. */
    private static WallDetectionResult firstResultFromCamera(String image) throws Exception {
        // Must be set before the analysis is bound, because it picks the image the camera frames
        // are made from.
        System.setProperty("camera.standin.image", image);
        Context context = ApplicationProvider.getApplicationContext();
        AnalysisModule module = new AnalysisModule();
        ImageAnalyzerFactory analyzerFactory = new ImageAnalyzerFactory(module, () -> context);
        // The factories take providers, so the lambdas hand over the same context and the same
        // analyzer. The wrapper must wrap the very analyzer that is set on ImageAnalysis below, or
        // results would never reach the queue.
        ImageAnalyzer analyzer = (ImageAnalyzer) analyzerFactory.get();
        WallDetectionSource source = (WallDetectionSource) new AnalyzerWrapperFactory(module, () -> analyzer).get();
        LinkedBlockingQueue<WallDetectionResult> results = new LinkedBlockingQueue<>();
        // The listener is a Kotlin function type, so from Java it must return kotlin.Unit. The
        // queue lets the test thread wait for a result that is produced on the analyzer's
        // executor.
        source.setListener(result -> { results.add(result); return kotlin.Unit.INSTANCE; });

        // ACQUIRE_LATEST_IMAGE drops stale frames, so the test only ever waits on the newest one.
        ImageAnalysis analysis = new ImageAnalysis(new ImageAnalysisConfig.Builder()
                .setLensFacing(CameraX.LensFacing.BACK)
                .setImageReaderMode(ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE).build());
        analysis.setAnalyzer(Executors.newSingleThreadExecutor(), analyzer);
        LifecycleOwner owner = new LifecycleOwner() {
            // The registry is created in the field initializer and moved to STARTED in the
            // instance block after it. The owner is therefore already started when CameraX binds,
            // and frames begin at once; this relies on the field coming before the block.
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            { registry.setCurrentState(Lifecycle.State.STARTED); }
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        CameraX.bindToLifecycle(owner, analysis);
        // Waits up to ten seconds for the first result; on timeout poll returns null, which fails
        // the assertion below.
        WallDetectionResult result = results.poll(10, TimeUnit.SECONDS);
        assertNotNull("no frame was analysed", result);
        return result;
    }

    @Test
    public void wallImageIsFoundAndFloorImageGivesFloorHint() throws Exception {
        WallDetectionResult wall = firstResultFromCamera("wall");
        assertTrue(wall.isArtworkWall());
        assertTrue(wall.isArtwork());
        assertFalse(wall.isFloor());
        assertNotNull(wall.getRect());
        // Unbinds the wall run before the floor run, so the second poll cannot receive a frame
        // made from the first image.
        CameraX.unbindAll();

        WallDetectionResult floor = firstResultFromCamera("floor");
        assertTrue(floor.isFloor());
        assertFalse(floor.isArtworkWall());
        assertFalse(floor.isArtwork());
        assertNull(floor.getRect());
    }

    /** A grey 4x4 frame; counts its close() calls. */
    private static final class GreyFrame implements ImageProxy {
        /**
         * Incremented by every close call, so the test can check that each frame was released
         * exactly once.
         */
        int closed;
        private final PlaneProxy plane = new PlaneProxy() {
            // Sixteen bytes fill one 4x4 plane at row stride 4 and pixel stride 1, and 128 in luma
            // and chroma gives a mid grey with no colour. All three planes are the same object, so
            // they share one buffer and its position.
            final ByteBuffer buffer = ByteBuffer.wrap(new byte[] {
                    (byte) 128, (byte) 128, (byte) 128, (byte) 128, (byte) 128, (byte) 128, (byte) 128, (byte) 128,
                    (byte) 128, (byte) 128, (byte) 128, (byte) 128, (byte) 128, (byte) 128, (byte) 128, (byte) 128});
            @Override public int getRowStride() { return 4; }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        };
        @Override public void close() { closed++; }
        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return 4; }
        @Override public int getHeight() { return 4; }
        @Override public long getTimestamp() { return 0; }
        @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[] {plane, plane, plane}; }
    }

    @Test
    public void everyFrameIsReleasedAndFramesAboveMaxFpsAreSkipped() {
        Context context = ApplicationProvider.getApplicationContext();
        ImageAnalyzer analyzer = (ImageAnalyzer) new ImageAnalyzerFactory(new AnalysisModule(), () -> context).get();
        int[] judged = {0};
        // Counts only the frames that reach judgement. Each one must arrive as a 240-wide input
        // bitmap although the frame is 4 wide, so the analyzer scales its input.
        analyzer.setListener((result, info) -> {
            judged[0]++;
            assertEquals(240, info.getInputBitmap().getWidth());
            return kotlin.Unit.INSTANCE;
        });
        GreyFrame first = new GreyFrame();
        GreyFrame tooSoon = new GreyFrame();
        GreyFrame later = new GreyFrame();

        // Rotation 90 is passed for all three frames. On Robolectric's clock, first is judged,
        // tooSoon comes 100 ms later and is skipped, and later comes 200 ms after first and is
        // judged. The expected minimum gap between judged frames is therefore above 100 ms and at
        // most 200 ms.
        analyzer.analyze(first, 90);
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        analyzer.analyze(tooSoon, 90);
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        analyzer.analyze(later, 90);

        // Two frames are judged, yet every frame, skipped or not, is closed exactly once, and
        // isAnalyzing is false again once analyze has returned.
        assertEquals(2, judged[0]);
        assertEquals(1, first.closed);
        assertEquals(1, tooSoon.closed);
        assertEquals(1, later.closed);
        assertFalse(analyzer.isAnalyzing);
    }

    /**
     * Builds the interpreter output map: output i gets a direct buffer of 4 bytes per float in
     * native byte order. The buffer is filled through a float view, so its own position stays at
     * zero.
     */
    private static Map<Integer, ByteBuffer> outputs(float[]... values) {
        Map<Integer, ByteBuffer> map = new HashMap<>();
        for (int i = 0; i < values.length; i++) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(values[i].length * 4).order(ByteOrder.nativeOrder());
            buffer.asFloatBuffer().put(values[i]);
            map.put(i, buffer);
        }
        return map;
    }

    /**
     * Nine scene scores with the highest at index 4, so scene 4 is the one chosen.
     */
    private static final float[] SCENE_4 = {0, 0, 0, 0, 0.9f, 0.1f, 0, 0, 0};

    @Test
    public void judgementMapsTheBoxIntoTheForestAndRanksTheHints() {
        ArtModelParams params = new ArtModelParams();
        ArtModelManager manager = new ArtModelManager(params, new AnalyzerSettings());

        // Scene 4 starts at 9012 and is 2573 wide; y is measured from the bottom of the 1080-high image.
        ArtModelManager.Result wall = manager.judge(outputs(new float[] {0.5f, 0.25f, 0.2f, 0.5f}, SCENE_4, new float[] {1f, 0f, 0f}));
        // Box {cx 0.5, cy 0.25, w 0.2, h 0.5}. cx is 9012 + 0.5×2573 = 9012 + 1286.5, expected as
        // 1286. cy is 1080 − 0.25×1080 = 810. Width is 0.2×2573 = 514.6, expected as 514. Height
        // is 0.5×1080 = 540.
        assertEquals(ArtModelManager.Result.Status.WALL, wall.getStatus());
        assertEquals(Integer.valueOf(4), wall.getScene());
        assertEquals(9012 + 1286, wall.getRect().getCx());
        assertEquals(810, wall.getRect().getCy());
        assertEquals(514, wall.getRect().getWidth());
        assertEquals(540, wall.getRect().getHeight());
        // Status and scene take no part in equality, so an equal result hashes alike.
        ArtModelManager.Result sameRectAndFlags = new ArtModelManager.Result(wall.getRect(), ArtModelManager.Result.Status.UNKNOWN, null, false, false, false, true);
        assertEquals(wall, sameRectAndFlags);
        assertEquals(wall.hashCode(), sameRectAndFlags.hashCode());

        // A jump (IoU below 0.9) restarts the rect history instead of averaging with the old place.
        ArtModelManager.Result moved = manager.judge(outputs(new float[] {0.9f, 0.25f, 0.2f, 0.5f}, SCENE_4, new float[] {1f, 0f, 0f}));
        // cx 0.9 with width 0.2 does not overlap the earlier box at 0.5, so IoU is 0 and the rect
        // starts over at 0.9×2573 = 2315.7, expected as offset 2315.
        assertEquals(9012 + 2315, moved.getRect().getCx());
        // A close-by box is averaged with the last one.
        ArtModelManager.Result near = manager.judge(outputs(new float[] {0.9f, 0.26f, 0.2f, 0.5f}, SCENE_4, new float[] {1f, 0f, 0f}));
        // cy 0.26 gives 1080 − 280.8 = 799.2, expected as 799. The two 540-high boxes overlap by
        // 529.2 of a 550.8 union, an IoU of about 0.96, so the two cy values are averaged to 804.
        assertEquals((810 + 799) / 2, near.getRect().getCy());

        // One non-artwork frame pulls the smoothed artwork score below 0.99; floor outranks too-close.
        ArtModelManager.Result notArt = manager.judge(outputs(new float[] {0.9f, 0.26f, 0.2f, 0.5f}, SCENE_4, new float[] {0f, 0f, 0f}));
        // The first entry of the third output drops to 0, the only change from the previous frame,
        // and the status turns to the non-artwork one.
        assertEquals(ArtModelManager.Result.Status.NOT_KDDI, notArt.getStatus());
        // All-zero box and scene scores, with floor and too-close both at 0.9: FLOOR wins the tie,
        // isForest is false and no rect is reported.
        ArtModelManager.Result floor = manager.judge(outputs(new float[4], new float[9], new float[] {0f, 0.9f, 0.9f}));
        assertEquals(ArtModelManager.Result.Status.FLOOR, floor.getStatus());
        assertFalse(floor.isForest());
        assertNull(floor.getRect());
    }
}
