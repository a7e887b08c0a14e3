// Stand-in for androidx.camera.core.ImageAnalysisConfig of CameraX 1.0.0-alpha06: the builder calls app/camera makes.
package androidx.camera.core;

public final class ImageAnalysisConfig {
    final CameraX.LensFacing lensFacing;
    final AspectRatio aspectRatio;
    final ImageAnalysis.ImageReaderMode imageReaderMode;

    ImageAnalysisConfig(Builder builder) {
        lensFacing = builder.lensFacing;
        aspectRatio = builder.aspectRatio;
        imageReaderMode = builder.imageReaderMode;
    }

    public static final class Builder {
        CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
        AspectRatio aspectRatio = AspectRatio.RATIO_4_3;
        ImageAnalysis.ImageReaderMode imageReaderMode = ImageAnalysis.ImageReaderMode.ACQUIRE_NEXT_IMAGE;

        public Builder setLensFacing(CameraX.LensFacing lensFacing) { this.lensFacing = lensFacing; return this; }
        public Builder setTargetAspectRatio(AspectRatio aspectRatio) { this.aspectRatio = aspectRatio; return this; }
        public Builder setImageReaderMode(ImageAnalysis.ImageReaderMode mode) { this.imageReaderMode = mode; return this; }
        public ImageAnalysisConfig build() { return new ImageAnalysisConfig(this); }
    }
}
