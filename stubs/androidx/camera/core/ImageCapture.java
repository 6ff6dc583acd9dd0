// Stand-in for CameraX (androidx.camera 1.0.x), not served here: the device's camera.
// The still-capture use case. The stand-in camera "sees" a plain grey frame of the target
// resolution: takePicture writes it as a JPEG to the file of the OutputFileOptions (with the
// metadata's location in its EXIF), on the given executor, then calls the callback there.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.util.Size;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAMERA_CLOSED = 3;

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Metadata {
        private Location location;

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }
    }

    public static final class OutputFileOptions {
        final File file;
        final Metadata metadata;

        OutputFileOptions(File file, Metadata metadata) {
            this.file = file;
            this.metadata = metadata;
        }

        public static final class Builder {
            private final File file;
            private Metadata metadata = new Metadata();

            public Builder(File file) {
                this.file = file;
            }

            public Builder setMetadata(Metadata metadata) {
                this.metadata = metadata;
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file, metadata);
            }
        }
    }

    private final Size targetResolution;
    boolean bound;

    private ImageCapture(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public void takePicture(final OutputFileOptions options, Executor executor, final OnImageSavedCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!bound) {
                    callback.onError(new ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null));
                    return;
                }
                try {
                    Bitmap frame = Bitmap.createBitmap(targetResolution.getWidth(), targetResolution.getHeight(), Bitmap.Config.ARGB_8888);
                    frame.eraseColor(0xff808080);
                    try (OutputStream out = new FileOutputStream(options.file)) {
                        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    Location location = options.metadata.getLocation();
                    if (location != null) {
                        ExifInterface exif = new ExifInterface(options.file.getAbsolutePath());
                        exif.setGpsInfo(location);
                        exif.saveAttributes();
                    }
                } catch (Exception e) {
                    callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write the image", e));
                    return;
                }
                callback.onImageSaved(new OutputFileResults(Uri.fromFile(options.file)));
            }
        });
    }

    public static final class Builder {
        /**
         * With no target resolution set, this stub always shoots 640x480; CameraX instead chooses
         * a size from those the camera supports.
         */
        private Size targetResolution = new Size(640, 480);

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(targetResolution);
        }
    }
}
