// Stand-in for androidx.camera.core.PreviewConfig of CameraX 1.0.0-alpha06: the builder calls app/camera makes.
package androidx.camera.core;

public final class PreviewConfig {
    final CameraX.LensFacing lensFacing;
    final AspectRatio aspectRatio;
    final int targetRotation;

    PreviewConfig(Builder builder) {
        lensFacing = builder.lensFacing;
        aspectRatio = builder.aspectRatio;
        targetRotation = builder.targetRotation;
    }

    public static final class Builder {
        CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
        AspectRatio aspectRatio = AspectRatio.RATIO_4_3;
        /**
         * Defaults to 0 (Surface.ROTATION_0) here, where CameraX falls back to the display's
         * rotation.
         */
        int targetRotation;

        public Builder setLensFacing(CameraX.LensFacing lensFacing) { this.lensFacing = lensFacing; return this; }
        public Builder setTargetAspectRatio(AspectRatio aspectRatio) { this.aspectRatio = aspectRatio; return this; }
        public Builder setTargetRotation(int rotation) { this.targetRotation = rotation; return this; }
        public PreviewConfig build() { return new PreviewConfig(this); }
    }
}
