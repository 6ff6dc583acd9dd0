// Stand-in for CameraX (androidx.camera 1.0.x), not served here: the device's camera.
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();
}
