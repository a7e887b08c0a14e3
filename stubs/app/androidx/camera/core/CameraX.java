// Stand-in for the camera device behind CameraX 1.0.0-alpha06 (androidx.camera.core.CameraX): only the calls
// app/camera makes. No served CameraX version has this API, and a host JVM has no camera: bound use cases are
// fed from a still image (StillImageCamera), a preview output once and analysis frames while the owner is started.
package androidx.camera.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public final class CameraX {
    public enum LensFacing { FRONT, BACK }

    private static final List<Binding> bindings = new ArrayList<>();

    private CameraX() {}

    /**
     * Binds with none of CameraX's checks: a use case already bound to another owner gets a second
     * Binding and camera here, where CameraX throws IllegalArgumentException.
     */
    public static void bindToLifecycle(LifecycleOwner lifecycleOwner, UseCase... useCases) {
        Binding binding = new Binding(lifecycleOwner, useCases);
        synchronized (bindings) {
            bindings.add(binding);
        }
        lifecycleOwner.getLifecycle().addObserver(binding);
    }

    public static void unbindAll() {
        List<Binding> old;
        synchronized (bindings) {
            old = new ArrayList<>(bindings);
            bindings.clear();
        }
        for (Binding binding : old) {
            binding.owner.getLifecycle().removeObserver(binding);
            binding.stop();
        }
    }

    /** Use cases bound to one lifecycle owner; the camera runs while the owner is started. */
    private static final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final UseCase[] useCases;
        private StillImageCamera camera;

        Binding(LifecycleOwner owner, UseCase[] useCases) {
            this.owner = owner;
            this.useCases = useCases;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                start();
            } else if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) {
                stop();
            }
        }

        private synchronized void start() {
            if (camera != null) return;
            camera = new StillImageCamera();
            for (UseCase useCase : useCases) {
                if (useCase instanceof Preview) ((Preview) useCase).deliver(camera);
            }
            for (UseCase useCase : useCases) {
                if (useCase instanceof ImageAnalysis) camera.startAnalysis((ImageAnalysis) useCase);
            }
        }

        synchronized void stop() {
            if (camera != null) camera.stop();
            camera = null;
        }
    }
}
