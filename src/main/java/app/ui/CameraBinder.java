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

import e.g.b.e.a.c;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import n0.k.b.f;

/**
 * Runs setup once the provider future yields. It builds the preview and capture use cases and
 * binds them with the back camera to the activity. It then wires tap-to-focus, pinch zoom and both
 * capture buttons.
 */
public final class CameraBinder implements Runnable {
    public final CameraCaptureActivity captureActivity;
    public final c cameraProviderFuture;

    @Override
    public final void run() {
        try {
            CameraCaptureActivity activity = this.captureActivity;
            // Exceptions from get() bypass the inner catch and reach the outer one.
            Object provider = this.cameraProviderFuture.get();
            Intrinsics.checkNotNullExpressionValue(provider, "cameraProviderFuture.get()");
            activity.cameraProvider = (n0.e.c.c) provider;

            n0.e.b.e3.k1 previewConfig = n0.e.b.e3.k1.A();
            n0.e.b.t2.b previewBuilder = new n0.e.b.t2.b(previewConfig);
            n0.e.b.e3.r0_2.a targetOption = n0.e.b.e3.z0.b;
            // These two options are mutually exclusive. A config holding both is rejected before
            // the preview is built.
            if (previewConfig.d(targetOption, null) != null && previewBuilder.a.d(n0.e.b.e3.z0.d, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            n0.e.b.t2 preview = new n0.e.b.t2(previewBuilder.b());
            Intrinsics.checkNotNullExpressionValue(preview, "Preview.Builder()\n                .build()");
            PreviewView viewFinder = (PreviewView) this.captureActivity.findCachedView(R.id.viewFinder);
            Intrinsics.checkNotNullExpressionValue(viewFinder, "viewFinder");
            n0.e.b.t2.d surfaceProvider = viewFinder.getSurfaceProvider();
            Executor defaultExecutor = n0.e.b.t2.s;
            n0.b.a.d();
            // Attach the view finder's surface provider to the preview
            if (surfaceProvider == null) {
                // A null provider leaves the preview INACTIVE instead of failing.
                preview.l = null;
                preview.c_3 = n0.e.b.b3.b.INACTIVE;
                preview.j();
            } else {
                preview.l = surfaceProvider;
                preview.m = defaultExecutor;
                preview.c_3 = n0.e.b.b3.b.ACTIVE;
                preview.j();
                if (preview.p) {
                    if (preview.u()) {
                        preview.v();
                        preview.p = false;
                    }
                } else if (preview.g_3 != null) {
                    preview.k = preview.t(preview.c(), (n0.e.b.e3.o1) preview.f_3, preview.g_3).d();
                    preview.i();
                }
            }
            activity.preview = preview;

            n0.e.b.s1 backCamera = n0.e.b.s1.c;
            Intrinsics.checkNotNullExpressionValue(backCamera, "CameraSelector.DEFAULT_BACK_CAMERA");

            n0.e.b.c2.e_2 captureBuilder = new n0.e.b.c2.e_2(n0.e.b.e3.k1.A());
            // Requested as 2048×2048 at OPTIONAL priority.
            Size size = new Size(2048, 2048);
            n0.e.b.e3.k1 captureConfig = captureBuilder.a;
            n0.e.b.e3.r0_2.a resolutionOption = n0.e.b.e3.z0.f_3;
            n0.e.b.e3.r0_2.c optional = n0.e.b.e3.r0_2.c.OPTIONAL;
            captureConfig.C(resolutionOption, optional, size);
            if (captureBuilder.a.d(targetOption, null) != null && captureBuilder.a.d(n0.e.b.e3.z0.d, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            Integer bufferFormat = captureBuilder.a.d(n0.e.b.e3.u0_2.w, null);
            // An explicit buffer format is accepted only when nothing is set under v. Otherwise
            // one of two fixed formats is chosen, depending on whether v is set.
            if (bufferFormat != null) {
                f.f(captureBuilder.a.d(n0.e.b.e3.u0_2.v, null) == null, "Cannot set buffer format with CaptureProcessor defined.");
                captureBuilder.a.C(n0.e.b.e3.x0.a, optional, bufferFormat);
            } else if (captureBuilder.a.d(n0.e.b.e3.u0_2.v, null) != null) {
                captureBuilder.a.C(n0.e.b.e3.x0.a, optional, 35);
            } else {
                captureBuilder.a.C(n0.e.b.e3.x0.a, optional, 256);
            }
            n0.e.b.c2 imageCapture = new n0.e.b.c2(captureBuilder.b());
            Size targetSize = captureBuilder.a.d(n0.e.b.e3.z0.d, null);
            // A size stored under d also fixes imageCapture.s as width/height, e.g. 1920×1080
            // gives 1920/1080.
            if (targetSize != null) {
                imageCapture.s = new Rational(targetSize.getWidth(), targetSize.getHeight());
            }
            // The outstanding image count defaults to 2 and must be at least 1. The IO executor
            // must be non-null.
            f.f(captureBuilder.a.d(n0.e.b.e3.u0_2.x, 2).intValue() >= 1, "Maximum outstanding image count must be at least 1");
            f.i(captureBuilder.a.d(n0.e.b.f3.e_2.n, n0.b.a.l()), "The IO executor can't be null");
            n0.e.b.e3.n1 captureOptions = captureBuilder.a;
            n0.e.b.e3.r0_2.a<Integer> flashModeOption = n0.e.b.e3.u0_2.t;
            // A flash mode, when set, must be 0, 1 or 2. Any other value throws.
            if (captureOptions.b(flashModeOption)) {
                int flashMode = captureBuilder.a.a(flashModeOption).intValue();
                if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                    throw new IllegalArgumentException("The flash mode is not allowed to set: " + flashMode);
                }
            }
            activity.imageCapture = imageCapture;

            try {
                n0.e.c.c cameraProvider = this.captureActivity.cameraProvider;
                if (cameraProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                    throw null;
                }
                // b() runs on the provider before a() binds the new use cases to the activity with
                // the back camera.
                cameraProvider.b();
                CameraCaptureActivity bindingActivity = this.captureActivity;
                n0.e.c.c boundProvider = bindingActivity.cameraProvider;
                if (boundProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                    throw null;
                }
                // Preview comes first, then imageCapture, which is never null here because it was
                // assigned just above.
                n0.e.b.b3[] useCases = new n0.e.b.b3[2];
                n0.e.b.t2 boundPreview = bindingActivity.preview;
                if (boundPreview == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preview");
                    throw null;
                }
                useCases[0] = boundPreview;
                useCases[1] = bindingActivity.imageCapture;
                final n0.e.b.m1 camera = boundProvider.a(bindingActivity, backCamera, useCases);
                Intrinsics.checkNotNullExpressionValue(camera, "cameraProvider.bindToLif\u2026Capture\n                )");

                // Pinch zoom and tap-to-focus share the view finder's single touch listener.
                final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this.captureActivity, new ZoomScaleListener(camera));
                ((PreviewView) this.captureActivity.findCachedView(R.id.viewFinder))
                        .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View view, MotionEvent event) {
                        // Every event reaches the scale detector so pinches keep working. Only
                        // ACTION_DOWN (0) also starts a focus action.
                        scaleDetector.onTouchEvent(event);
                        Intrinsics.checkNotNullExpressionValue(event, "event");
                        if (event.getAction() == 0) {
                            PreviewView finder = (PreviewView) CameraBinder.this.captureActivity.findCachedView(R.id.viewFinder);
                            Intrinsics.checkNotNullExpressionValue(finder, "viewFinder");
                            n0.e.b.s2 meteringPointFactory = finder.getMeteringPointFactory();
                            Intrinsics.checkNotNullExpressionValue(meteringPointFactory, "viewFinder.meteringPointFactory");
                            float x = event.getX();
                            float y = event.getY();
                            n0.e.d.w displayFactory = (n0.e.d.w) meteringPointFactory;
                            float[] point = {x, y};
                            PointF mapped;
                            // Map the touch into sensor coordinates, or fall back to the factory default
                            mapping: {
                                synchronized (displayFactory) {
                                    Matrix transform = displayFactory.c;
                                    if (transform == null) {
                                        mapped = n0.e.d.w.d;
                                        break mapping;
                                    }
                                    transform.mapPoints(point);
                                }
                                mapped = new PointF(point[0], point[1]);
                            }
                            n0.e.b.r2 meteringPoint = new n0.e.b.r2(mapped.x, mapped.y, 0.15F, meteringPointFactory.a);
                            Intrinsics.checkNotNullExpressionValue(meteringPoint, "factory.createPoint(event.x, event.y)");
                            n0.e.b.z1.a actionBuilder = new n0.e.b.z1.a(meteringPoint, 1);
                            TimeUnit timeUnit = TimeUnit.SECONDS;
                            // The check is on a literal true, so it always passes. The auto-cancel
                            // is 5 s, i.e. 5000 ms.
                            f.f(true, "autoCancelDuration must be at least 1");
                            actionBuilder.d = timeUnit.toMillis(5L);
                            n0.e.b.z1 action = new n0.e.b.z1(actionBuilder);
                            Intrinsics.checkNotNullExpressionValue(action, "FocusMeteringAction.Buil\u2026                 .build()");
                            camera.e().i(action);
                        }
                        return true;
                    }
                });
                ((Button) this.captureActivity.findCachedView(R.id.camera_captura_button)).setOnClickListener(new CaptureClickListener(0, this));
                ((Button) this.captureActivity.findCachedView(R.id.camera_captura_button_rafaga)).setOnClickListener(new CaptureClickListener(1, this));
            } catch (Exception exc) {
                // Logs the tab-joined pair, e.g. "Use case binding failed\t<exception>\t". If a()
                // throws, no touch or button listeners are set.
                Object[] args = {"Use case binding failed", exc};
                Intrinsics.checkNotNullParameter(args, "args");
                String message = "";
                for (int i = 0; i < 2; i++) {
                    message = message + args[i] + "\t";
                }
                Log.e("BitaLog", message);
            }
        } catch (Throwable thrown) {
            // Any failure outside the binding block, checked exceptions included, is rethrown as
            // is.
            throw rethrowUnchecked(thrown);
        }
    }

    public CameraBinder(CameraCaptureActivity cameraCaptureActivity, c cVar) {
        this.captureActivity = cameraCaptureActivity;
        this.cameraProviderFuture = cVar;
    }

    // Lets checked exceptions from the future pass through run() undeclared
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
