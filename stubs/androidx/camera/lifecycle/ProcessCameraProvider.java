// Stand-in for CameraX (androidx.camera 1.0.x), not served here: the device's camera.
// The process' camera provider. The stand-in device has one back camera: bindToLifecycle binds
// the use cases to it (an ImageCapture can take pictures only while bound) until unbind /
// unbindAll or the owner is destroyed. getInstance answers an already completed future.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new DoneFuture<>(INSTANCE);
    }

    /**
     * The selector is ignored, so even DEFAULT_FRONT_CAMERA gets the back camera. CameraX binds
     * the camera the selector resolves and throws IllegalArgumentException when none matches, and
     * it throws IllegalStateException when called off the main thread, which this stub does not
     * check.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        final List<UseCase> cases = Arrays.asList(useCases);
        for (UseCase useCase : cases) {
            if (bound.contains(useCase)) {
                continue;
            }
            bound.add(useCase);
            if (useCase instanceof ImageCapture) {
                setBound((ImageCapture) useCase, true);
            }
        }
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                unbind(cases.toArray(new UseCase[0]));
            }
        });
        return new BackCamera();
    }

    public boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.remove(useCase);
            if (useCase instanceof ImageCapture) {
                setBound((ImageCapture) useCase, false);
            }
        }
    }

    public void unbindAll() {
        unbind(bound.toArray(new UseCase[0]));
    }

    private static void setBound(ImageCapture capture, boolean value) {
        try {
            java.lang.reflect.Field field = ImageCapture.class.getDeclaredField("bound");
            field.setAccessible(true);
            field.setBoolean(capture, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The back camera: zoom 1x to 4x; focus requests are kept as the last one. */
    static final class BackCamera implements Camera, CameraControl, CameraInfo {
        static final float MAX_ZOOM = 4f;
        final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(zoomState(1f));
        FocusMeteringAction lastFocus;

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoom;
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            // Out-of-range ratios are clamped to 1..4 and the future still succeeds (6 gives 4);
            // CameraX instead fails the future with IllegalArgumentException.
            zoom.postValue(zoomState(Math.max(1f, Math.min(MAX_ZOOM, ratio))));
            return new DoneFuture<>(null);
        }

        @Override
        public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) {
            // Keeps the action and completes with null, whereas CameraX's future carries a
            // FocusMeteringResult.
            lastFocus = action;
            return new DoneFuture<>(null);
        }

        private static ZoomState zoomState(final float ratio) {
            return new ZoomState() {
                @Override
                public float getZoomRatio() {
                    return ratio;
                }

                @Override
                public float getMaxZoomRatio() {
                    return MAX_ZOOM;
                }

                @Override
                public float getMinZoomRatio() {
                    return 1f;
                }
            };
        }
    }

    /** A future that is already done with its value. */
    static final class DoneFuture<V> implements ListenableFuture<V> {
        private final V value;

        DoneFuture(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
