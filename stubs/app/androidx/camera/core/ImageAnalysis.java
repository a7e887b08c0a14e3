// Stand-in for androidx.camera.core.ImageAnalysis of CameraX 1.0.0-alpha06: the analysis use case as app/camera
// calls it. Its camera (CameraX.java, StillImageCamera.java) hands each frame to the analyzer on the given
// executor and closes the frame after analyze returns, as the alpha API did.
package androidx.camera.core;

import java.util.concurrent.Executor;

public class ImageAnalysis extends UseCase {
    public enum ImageReaderMode { ACQUIRE_LATEST_IMAGE, ACQUIRE_NEXT_IMAGE }

    final ImageAnalysisConfig config;
    volatile Executor executor;
    volatile Analyzer analyzer;

    public ImageAnalysis(ImageAnalysisConfig config) {
        this.config = config;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public interface Analyzer {
        void analyze(ImageProxy image, int rotationDegrees);
    }
}
