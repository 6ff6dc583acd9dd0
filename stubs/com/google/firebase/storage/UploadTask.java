// Stand-in for Cloud Storage for Firebase's com.google.firebase.storage.UploadTask
// (firebase-storage is not served here). The copy into the FirebaseStorage stand-in's folder runs on
// the main Looper once the caller has attached its listeners: progress listeners get one snapshot
// with all bytes transferred, then the task succeeds with that snapshot (or fails with
// StorageException). Listener methods return this UploadTask so calls chain as with Firebase; success,
// failure and completion listeners added without an executor run on the main thread. A progress
// listener added after the upload has finished is not called (as with Firebase).
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * This class extends Task directly, so there is no cancel, pause or resume, and isCanceled stays
 * false. Firebase's UploadTask is a StorageTask that offers all three.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    interface Source {
        InputStream open() throws IOException;
    }

    private final StorageReference reference;
    private final TaskCompletionSource<TaskSnapshot> completion = new TaskCompletionSource<>();
    private final Task<TaskSnapshot> task = completion.getTask();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();

    private UploadTask(StorageReference reference) {
        this.reference = reference;
    }

    static UploadTask start(StorageReference reference, Source source) {
        UploadTask upload = new UploadTask(reference);
        // The whole copy runs on the main thread itself, so a large upload blocks that thread
        // until it ends. Firebase transfers the bytes on its own background threads.
        new Handler(Looper.getMainLooper()).post(() -> upload.run(source));
        return upload;
    }

    private void run(Source source) {
        File target = reference.file();
        long transferred = 0;
        try (InputStream in = source.open()) {
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                    transferred += n;
                }
            }
        } catch (IOException | RuntimeException e) {
            completion.setException(new StorageException("Upload to " + reference.getPath() + " failed: " + e));
            return;
        }
        TaskSnapshot snapshot = new TaskSnapshot(transferred, transferred);
        List<OnProgressListener<? super TaskSnapshot>> listeners;
        synchronized (progressListeners) {
            listeners = new ArrayList<>(progressListeners);
            progressListeners.clear();
        }
        for (OnProgressListener<? super TaskSnapshot> listener : listeners) {
            listener.onProgress(snapshot);
        }
        completion.setResult(snapshot);
    }

    /**
     * This is the only overload here. Firebase's UploadTask also takes a progress listener
     * together with an Activity or an Executor.
     */
    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        synchronized (progressListeners) {
            if (!task.isComplete()) {
                progressListeners.add(listener);
            }
        }
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public UploadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        task.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnCompleteListener(Activity activity, OnCompleteListener<TaskSnapshot> listener) {
        task.addOnCompleteListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnCompleteListener(Executor executor, OnCompleteListener<TaskSnapshot> listener) {
        task.addOnCompleteListener(executor, listener);
        return this;
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    /** The state of an upload: bytes sent so far and in all. */
    public class TaskSnapshot {
        /**
         * The snapshot holds only the two byte counts. Firebase's TaskSnapshot also gives
         * getMetadata, getStorage and getUploadSessionUri.
         */
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
