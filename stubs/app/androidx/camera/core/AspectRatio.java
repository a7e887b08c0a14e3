// Stand-in for androidx.camera.core.AspectRatio of CameraX 1.0.0-alpha06 (an enum there); see CameraX.java.
package androidx.camera.core;

public enum AspectRatio { RATIO_4_3, RATIO_16_9 }
