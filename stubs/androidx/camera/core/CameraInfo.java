// Stand-in for CameraX (androidx.camera 1.0.x), not served here: the device's camera.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();
}
