/*
 * Handles taps on the two capture buttons that CameraBinder wires up, with mode choosing the path.
 * Both paths write a JPEG named after the current time in milliseconds into the activity's output
 * directory, tag it with the last known location when there is one, and take the picture on the
 * activity's camera executor. Both then start the activity's fade animation. Mode 0 first unbinds
 * the preview and hands the result to PhotoSaveCallback, while mode 1 leaves the preview bound and
 * uses PhotoSaveCallback2. All state is read from the activity reached through the binder, so
 * CameraBinder must have bound the camera first.
 */
package app.ui;

import android.location.Location;
import android.util.Log;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

import com.talvilia.arqle.bitacoraconstruccion.CameraCaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.lifecycle.ProcessCameraProvider;

public final class CaptureClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Declared as Object but cast to CameraBinder in both modes, so any other type makes onClick
     * throw ClassCastException.
     */
    public final Object binder;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CameraCaptureActivity cameraCaptureActivity = ((CameraBinder) this.binder).captureActivity;
                ImageCapture imageCapture = cameraCaptureActivity.imageCapture;
                // A null imageCapture, meaning the camera was not set up, makes the click do
                // nothing, with nothing logged.
                if (imageCapture != null) {
                    File outputDirectory = cameraCaptureActivity.getOutputDirectory();
                    if (outputDirectory != null) {
                        // The name is the click time in milliseconds plus .jpg, so captures in
                        // separate milliseconds get separate files.
                        File photoFile = new File(outputDirectory, String.valueOf(System.currentTimeMillis()) + ".jpg");
                        ImageCapture.Metadata localmetadata = new ImageCapture.Metadata();
                        // The location is the activity's LiveData value at click time. When it
                        // holds no value yet, the photo is saved without location metadata.
                        Location location = cameraCaptureActivity.getLastLocation().getValue();
                        if (location != null) {
                            localmetadata.setLocation(location);
                        }
                        ImageCapture.OutputFileOptions output = new ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(localmetadata).build();
                        Intrinsics.checkNotNullExpressionValue(output, "ImageCapture.OutputFileO\u2026setMetadata(meta).build()");
                        // Checked before anything is unbound, so a missing provider throws before
                        // the preview or capture state changes.
                        ProcessCameraProvider cVar = cameraCaptureActivity.cameraProvider;
                        if (cVar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                            throw null;
                        }
                        Preview[] useCases = new Preview[1];
                        Preview preview = cameraCaptureActivity.preview;
                        if (preview == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preview");
                            throw null;
                        }
                        useCases[0] = preview;
                        // Only the preview is in the list, so imageCapture stays bound and can
                        // still take the picture.
                        // Unbind the preview before capturing
                        cVar.unbind(useCases);
                        // takePicture returns at once. Saving runs on this executor, and the
                        // callback gets the activity and the target file to report the result.
                        ExecutorService executorService = cameraCaptureActivity.cameraExecutor;
                        if (executorService == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                            throw null;
                        }
                        imageCapture.takePicture(output, executorService, new PhotoSaveCallback(cameraCaptureActivity, photoFile));
                        // The fade starts as soon as the capture is requested, not when the file
                        // is written.
                        cameraCaptureActivity.startFadeAnimation();
                        return;
                    }
                    // Reached when the output directory is null: the error is logged and no
                    // picture is taken.
                    Object[] objArr = {"Error, el output directory de la camara no fue capaz de crear el archivo en un espacio publico"};
                    Intrinsics.checkNotNullParameter(objArr, "args");
                    String str = "";
                    // Each argument is followed by a tab, so the logged line is the message plus a
                    // trailing tab.
                    for (int i = 0; i < 1; i++) {
                        str = str + objArr[i].toString() + "\t";
                    }
                    Log.e("BitaLog", str);
                    return;
                }
                return;
            // Same flow as mode 0, except the preview stays bound and the result goes to
            // PhotoSaveCallback2, so the view finder keeps running between shots.
            case 1:
                CameraCaptureActivity cameraCaptureActivity2 = ((CameraBinder) this.binder).captureActivity;
                ImageCapture imageCapture2 = cameraCaptureActivity2.imageCapture;
                if (imageCapture2 != null) {
                    File outputDirectory2 = cameraCaptureActivity2.getOutputDirectory();
                    if (outputDirectory2 != null) {
                        File photoFile2 = new File(outputDirectory2, String.valueOf(System.currentTimeMillis()) + ".jpg");
                        ImageCapture.Metadata generada = new ImageCapture.Metadata();
                        Location location2 = cameraCaptureActivity2.getLastLocation().getValue();
                        if (location2 != null) {
                            generada.setLocation(location2);
                        }
                        ImageCapture.OutputFileOptions output2 = new ImageCapture.OutputFileOptions.Builder(photoFile2).setMetadata(generada).build();
                        Intrinsics.checkNotNullExpressionValue(output2, "ImageCapture.OutputFileO\u2026setMetadata(meta).build()");
                        ExecutorService executorService2 = cameraCaptureActivity2.cameraExecutor;
                        if (executorService2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                            throw null;
                        }
                        imageCapture2.takePicture(output2, executorService2, new PhotoSaveCallback2(cameraCaptureActivity2, photoFile2));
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
                // Any mode other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public CaptureClickListener(int i, Object obj) {
        this.mode = i;
        this.binder = obj;
    }
}
