package app.ui;

import android.view.ScaleGestureDetector;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pinch-to-zoom: multiplies the camera's current zoom ratio by each gesture step.
 */
public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final n0.e.b.m1 camera;

    public ZoomScaleListener(n0.e.b.m1 camera) {
        super();
        this.camera = camera;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        n0.e.b.r1 cameraInfo = this.camera.b();
        Intrinsics.checkNotNullExpressionValue(cameraInfo, "camera.cameraInfo");
        LiveData<n0.e.b.d3> zoomState = cameraInfo.h();
        Intrinsics.checkNotNullExpressionValue(zoomState, "camera.cameraInfo.zoomState");
        n0.e.b.d3 currentZoom = zoomState.d();
        // Without a zoom state yet, the ratio is taken as 1.0.
        float zoomRatio = currentZoom != null ? currentZoom.a() : 1.0f;
        // For example, ratio 2.0 with a step factor of 1.1 requests 2.2.
        float scaleFactor = scaleGestureDetector.getScaleFactor() * zoomRatio;
        this.camera.e().f(scaleFactor);
        // Returning true marks the step handled, so the next factor is measured from this step,
        // not accumulated.
        return true;
    }
}
