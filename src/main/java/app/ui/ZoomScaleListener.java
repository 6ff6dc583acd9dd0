/*
 * Turns pinch gestures into camera zoom. Each gesture step multiplies the camera's current zoom
 * ratio by the step's scale factor and applies the product.
 */
package app.ui;

import android.view.ScaleGestureDetector;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ZoomState;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final Camera camera;

    public ZoomScaleListener(Camera camera) {
        super();
        this.camera = camera;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        CameraInfo cameraInfo = this.camera.getCameraInfo();
        Intrinsics.checkNotNullExpressionValue(cameraInfo, "camera.cameraInfo");
        LiveData<ZoomState> zoomState = cameraInfo.getZoomState();
        Intrinsics.checkNotNullExpressionValue(zoomState, "camera.cameraInfo.zoomState");
        ZoomState currentZoom = zoomState.getValue();
        // Until the camera reports a zoom state, the ratio is taken as 1.0.
        float zoomRatio = currentZoom != null ? currentZoom.getZoomRatio() : 1.0f;
        // Example: a current ratio of 2.0 with a step factor of 1.1 gives 2.2, and a factor of 0.9
        // gives 1.8.
        float scaleFactor = scaleGestureDetector.getScaleFactor() * zoomRatio;
        this.camera.getCameraControl().setZoomRatio(scaleFactor);
        // True marks the step as handled, so each factor is relative to the previous step.
        return true;
    }
}
