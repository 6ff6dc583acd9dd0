// Stand-in for CameraX (androidx.camera 1.0.x), not served here: the device's camera.
// A use case bound to the camera (Preview, ImageCapture).
package androidx.camera.core;

public abstract class UseCase {
}
