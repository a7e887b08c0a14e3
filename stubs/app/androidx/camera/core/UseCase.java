// Stand-in for androidx.camera.core.UseCase of CameraX 1.0.0-alpha06 (base of Preview and ImageAnalysis);
// see CameraX.java.
package androidx.camera.core;

/**
 * Empty here, unlike CameraX's UseCase, which has members.
 */
public abstract class UseCase {
}
