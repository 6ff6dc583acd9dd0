package app.ui;

import android.location.Location;
import android.util.Log;
import android.view.View;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.LifecycleCameraRepository;

import com.talvilia.arqle.bitacoraconstruccion.CameraCaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import n0.e.c.c;

/**
 * Handles both capture buttons. Mode 0 serves camera_captura_button and mode 1 serves
 * camera_captura_button_rafaga. Each click saves one file named <millis>.jpg in the activity's
 * output directory.
 */
public final class CaptureClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Cast to CameraBinder in both modes, so any other object fails with ClassCastException on
     * click.
     */
    public final Object binder;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CameraCaptureActivity cameraCaptureActivity = ((CameraBinder) this.binder).captureActivity;
                n0.e.b.c2 imageCapture = cameraCaptureActivity.imageCapture;
                // Clicks are ignored until CameraBinder has set imageCapture.
                if (imageCapture != null) {
                    File outputDirectory = cameraCaptureActivity.getOutputDirectory();
                    if (outputDirectory != null) {
                        // Named by the current time in milliseconds. Two captures in the same
                        // millisecond get the same name.
                        File photoFile = new File(outputDirectory, String.valueOf(System.currentTimeMillis()) + ".jpg");
                        n0.e.b.c2.k localmetadata = new n0.e.b.c2.k();
                        // Location is attached only when the activity has one. Otherwise the photo
                        // carries none.
                        Location location = cameraCaptureActivity.lastLocation.d();
                        if (location != null) {
                            localmetadata.a = location;
                        }
                        n0.e.b.c2.n output = new n0.e.b.c2.n(photoFile, null, null, null, null, localmetadata);
                        Intrinsics.checkNotNullExpressionValue(output, "ImageCapture.OutputFileO\u2026setMetadata(meta).build()");
                        c cVar = cameraCaptureActivity.cameraProvider;
                        if (cVar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                            throw null;
                        }
                        n0.e.b.b3[] useCases = new n0.e.b.b3[1];
                        n0.e.b.t2 preview = cameraCaptureActivity.preview;
                        if (preview == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preview");
                            throw null;
                        }
                        useCases[0] = preview;
                        n0.b.a.d();
                        // Only the preview is in the list, so imageCapture stays bound and can
                        // still take the picture.
                        LifecycleCameraRepository repository = cVar.a_4;
                        List useCaseList = Arrays.asList(useCases);
                        // Unbind the preview from every lifecycle camera before capturing
                        synchronized (repository.a) {
                            for (LifecycleCameraRepository.a key : repository.b_3.keySet()) {
                                LifecycleCamera lifecycleCamera = repository.b_3.get(key);
                                // Recorded before removal, so f() is called only when this step
                                // empties a camera that had use cases.
                                boolean hadUseCases = !lifecycleCamera.n().isEmpty();
                                synchronized (lifecycleCamera.p) {
                                    ArrayList retained = new ArrayList<>(useCaseList);
                                    // Only use cases the camera actually holds are passed on for
                                    // removal.
                                    retained.retainAll(lifecycleCamera.r.m());
                                    lifecycleCamera.r.n(retained);
                                }
                                if (hadUseCases && lifecycleCamera.n().isEmpty()) {
                                    repository.f(lifecycleCamera.m());
                                }
                            }
                        }
                        ExecutorService executorService = cameraCaptureActivity.cameraExecutor;
                        if (executorService == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                            throw null;
                        }
                        // Capture runs on cameraExecutor and PhotoSaveCallback gets the target
                        // file. The fade starts at once, without waiting for the save.
                        imageCapture.A(output, executorService, new PhotoSaveCallback(cameraCaptureActivity, photoFile));
                        cameraCaptureActivity.startFadeAnimation();
                        return;
                    }
                    // Reached when getOutputDirectory returns null. The log line is the message
                    // followed by a tab.
                    Object[] objArr = {"Error, el output directory de la camara no fue capaz de crear el archivo en un espacio publico"};
                    Intrinsics.checkNotNullParameter(objArr, "args");
                    String str = "";
                    for (int i = 0; i < 1; i++) {
                        str = str + objArr[i].toString() + "\t";
                    }
                    Log.e("BitaLog", str);
                    return;
                }
                return;
            case 1:
                // Same as mode 0, except the preview stays bound and PhotoSaveCallback2 receives
                // the result.
                CameraCaptureActivity cameraCaptureActivity2 = ((CameraBinder) this.binder).captureActivity;
                n0.e.b.c2 imageCapture2 = cameraCaptureActivity2.imageCapture;
                if (imageCapture2 != null) {
                    File outputDirectory2 = cameraCaptureActivity2.getOutputDirectory();
                    if (outputDirectory2 != null) {
                        File photoFile2 = new File(outputDirectory2, String.valueOf(System.currentTimeMillis()) + ".jpg");
                        n0.e.b.c2.k generada = new n0.e.b.c2.k();
                        Location location2 = cameraCaptureActivity2.lastLocation.d();
                        if (location2 != null) {
                            generada.a = location2;
                        }
                        n0.e.b.c2.n output2 = new n0.e.b.c2.n(photoFile2, null, null, null, null, generada);
                        Intrinsics.checkNotNullExpressionValue(output2, "ImageCapture.OutputFileO\u2026setMetadata(meta).build()");
                        ExecutorService executorService2 = cameraCaptureActivity2.cameraExecutor;
                        if (executorService2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                            throw null;
                        }
                        imageCapture2.A(output2, executorService2, new PhotoSaveCallback2(cameraCaptureActivity2, photoFile2));
                        cameraCaptureActivity2.startFadeAnimation();
                        return;
                    }
                    Object[] objArr2 = {"Error, el output directory de la camara no fue capaz de crear el archivo en un espacio publico"};
                    Intrinsics.checkNotNullParameter(objArr2, "args");
                    String str2 = "";
                    for (int i2 = 0; i2 < 1; i2++) {
                        str2 = str2 + objArr2[i2].toString() + "\t";
                    }
                    Log.e("BitaLog", str2);
                    return;
                }
                return;
            default:
                // Any other mode throws a NullPointerException.
                throw null;
        }
    }

    public CaptureClickListener(int i, Object obj) {
        this.mode = i;
        this.binder = obj;
    }
}
