/*
 * Sets up the camera screen once the camera provider future is ready. It stores the provider on
 * the activity, builds a preview attached to the view finder's surface and an image capture use
 * case, and binds both to the activity's lifecycle with the back camera. The bound Camera then
 * drives pinch zoom through ZoomScaleListener and tap-to-focus through a touch listener on the
 * view finder. The two capture buttons get CaptureClickListener instances, which read the activity
 * fields written here. The activity fields cameraProvider, preview and imageCapture must be
 * assigned before binding, because the binding step reads them back from the activity.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;

import androidx.camera.view.PreviewView;

import com.talvilia.arqle.bitacoraconstruccion.CameraCaptureActivity;
import com.talvilia.arqle.bitacoraconstruccion.R;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;

public final class CameraBinder implements Runnable {
    public final CameraCaptureActivity captureActivity;
    /**
     * Expected to be complete when run() starts; otherwise get() blocks until it is. A failed or
     * cancelled future makes get() throw, and that throwable leaves run() unchanged through
     * rethrowUnchecked.
     */
    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    @Override
    public final void run() {
        // The outer try exists for get(), whose checked exceptions run() cannot declare. Anything
        // thrown before the inner try, such as a failed future or a missing view, propagates.
        // Failures inside the inner try are only logged.
        try {
            CameraCaptureActivity activity = this.captureActivity;
            Object provider = this.cameraProviderFuture.get();
            Intrinsics.checkNotNullExpressionValue(provider, "cameraProviderFuture.get()");
            activity.cameraProvider = (ProcessCameraProvider) provider;

            Preview preview = new Preview.Builder().build();
            Intrinsics.checkNotNullExpressionValue(preview, "Preview.Builder()\n                .build()");
            PreviewView viewFinder = (PreviewView) this.captureActivity.findCachedView(R.id.viewFinder);
            Intrinsics.checkNotNullExpressionValue(viewFinder, "viewFinder");
            Preview.SurfaceProvider surfaceProvider = viewFinder.getSurfaceProvider();
            // Attach the view finder's surface provider to the preview
            preview.setSurfaceProvider(surfaceProvider);
            // Stored on the activity because the binding step below and CaptureClickListener read
            // it back from there, not from this local.
            activity.preview = preview;

            CameraSelector backCamera = CameraSelector.DEFAULT_BACK_CAMERA;
            Intrinsics.checkNotNullExpressionValue(backCamera, "CameraSelector.DEFAULT_BACK_CAMERA");

            // Requested as 2048×2048.
            Size size = new Size(2048, 2048);
            ImageCapture imageCapture = new ImageCapture.Builder().setTargetResolution(size).build();
            activity.imageCapture = imageCapture;

            try {
                ProcessCameraProvider cameraProvider = this.captureActivity.cameraProvider;
                if (cameraProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                    throw null;
                }
                // Every use case is unbound before the new ones are bound to the activity with
                // the back camera.
                cameraProvider.unbindAll();
                CameraCaptureActivity bindingActivity = this.captureActivity;
                ProcessCameraProvider boundProvider = bindingActivity.cameraProvider;
                if (boundProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                    throw null;
                }
                // The array holds the preview first and the image capture second. imageCapture is
                // taken from the activity field set above with no null check.
                UseCase[] useCases = new UseCase[2];
                Preview boundPreview = bindingActivity.preview;
                if (boundPreview == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preview");
                    throw null;
                }
                useCases[0] = boundPreview;
                useCases[1] = bindingActivity.imageCapture;
                // The returned Camera is captured by both the zoom listener and the touch
                // listener, so both act on the camera from this binding.
                final Camera camera = boundProvider.bindToLifecycle(bindingActivity, backCamera, useCases);
                Intrinsics.checkNotNullExpressionValue(camera, "cameraProvider.bindToLif\u2026Capture\n                )");

                // Pinch gestures go to ZoomScaleListener, which scales this camera's zoom ratio.
                final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this.captureActivity, new ZoomScaleListener(camera));
                ((PreviewView) this.captureActivity.findCachedView(R.id.viewFinder))
                        .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View view, MotionEvent event) {
                        // Every event reaches the scale detector first, so pinch zoom works
                        // whatever the action is.
                        scaleDetector.onTouchEvent(event);
                        Intrinsics.checkNotNullExpressionValue(event, "event");
                        // Action 0 is MotionEvent.ACTION_DOWN, so only the first finger touching
                        // down starts a focus. Moves and the second finger of a pinch do not
                        // refocus.
                        if (event.getAction() == 0) {
                            PreviewView finder = (PreviewView) CameraBinder.this.captureActivity.findCachedView(R.id.viewFinder);
                            Intrinsics.checkNotNullExpressionValue(finder, "viewFinder");
                            MeteringPointFactory meteringPointFactory = finder.getMeteringPointFactory();
                            Intrinsics.checkNotNullExpressionValue(meteringPointFactory, "viewFinder.meteringPointFactory");
                            // The factory maps view coordinates to metering coordinates, so the
                            // raw touch position in the view can be passed as it is.
                            MeteringPoint meteringPoint = meteringPointFactory.createPoint(event.getX(), event.getY());
                            Intrinsics.checkNotNullExpressionValue(meteringPoint, "factory.createPoint(event.x, event.y)");
                            // FLAG_AF limits the action to autofocus; no exposure or white-balance
                            // region is requested.
                            FocusMeteringAction action = new FocusMeteringAction.Builder(meteringPoint, FocusMeteringAction.FLAG_AF)
                                    .setAutoCancelDuration(5L, TimeUnit.SECONDS).build();
                            // The auto-cancel is 5 s, i.e. 5000 ms.
                            Intrinsics.checkNotNullExpressionValue(action, "FocusMeteringAction.Buil\u2026                 .build()");
                            camera.getCameraControl().startFocusAndMetering(action);
                        }
                        // Returning true consumes every touch, so the view finder's own touch
                        // handling never runs.
                        return true;
                    }
                });
                ((Button) this.captureActivity.findCachedView(R.id.camera_captura_button)).setOnClickListener(new CaptureClickListener(0, this));
                ((Button) this.captureActivity.findCachedView(R.id.camera_captura_button_rafaga)).setOnClickListener(new CaptureClickListener(1, this));
            } catch (Exception exc) {
                // The parts are joined with a tab after each, giving "Use case binding failed", a
                // tab, the exception text and a trailing tab. If bindToLifecycle throws, the touch
                // and button listeners are never set.
                Object[] args = {"Use case binding failed", exc};
                Intrinsics.checkNotNullParameter(args, "args");
                String message = "";
                for (int i = 0; i < 2; i++) {
                    message = message + args[i] + "\t";
                }
                Log.e("BitaLog", message);
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as it is, not wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    public CameraBinder(CameraCaptureActivity cameraCaptureActivity, ListenableFuture<ProcessCameraProvider> cVar) {
        this.captureActivity = cameraCaptureActivity;
        this.cameraProviderFuture = cVar;
    }

    // Lets checked exceptions from the future pass through run() undeclared
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable is thrown. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // rethrowUnchecked(...).
        throw (T) thrown;
    }
}
