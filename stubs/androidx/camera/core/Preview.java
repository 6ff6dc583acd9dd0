// Stand-in for CameraX (androidx.camera 1.0.x), not served here: the device's camera.
// The preview use case: hands the camera's frames to a SurfaceProvider (PreviewView's). The
// stand-in camera has no frames; it keeps the provider it was given.
package androidx.camera.core;

public final class Preview extends UseCase {
    /**
     * Empty here; the CameraX interface has onSurfaceRequested, through which the camera asks for
     * a surface.
     */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
