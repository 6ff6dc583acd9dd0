// Stand-in for Cloud Storage for Firebase's com.google.firebase.storage.StorageReference
// (firebase-storage is not served here): a path in the FirebaseStorage stand-in's local folder (see
// the rules there).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path; // no leading or trailing slash; "" is the root

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        StringBuilder sb = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (segment.equals("..") || segment.equals(".")) {
                throw new IllegalArgumentException("Invalid path segment: " + segment);
            }
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(segment);
        }
        return new StorageReference(storage, sb.toString());
    }

    /** The object's path, with a leading slash ("/users/<uid>/images/x.jpg"). */
    public String getPath() {
        return "/" + path;
    }

    /** Uploads the content of a file: or content: Uri (read through the app's ContentResolver). */
    public UploadTask putFile(Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri cannot be null");
        }
        return UploadTask.start(this, () -> {
            if ("file".equals(uri.getScheme())) {
                return new FileInputStream(uri.getPath());
            }
            InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new FileNotFoundException("Cannot open " + uri);
            }
            return in;
        });
    }

    public UploadTask putStream(InputStream stream) {
        return putStream(stream, null);
    }

    /** Uploads the stream's bytes (the stream is closed afterwards); the metadata is not kept. */
    public UploadTask putStream(InputStream stream, StorageMetadata metadata) {
        if (stream == null) {
            throw new IllegalArgumentException("stream cannot be null");
        }
        return UploadTask.start(this, () -> stream);
    }

    public Task<Uri> getDownloadUrl() {
        // The returned task is already complete and is decided by the local file alone. Firebase's
        // task completes later, after a request to the service.
        File file = file();
        if (path.isEmpty() || !file.isFile()) {
            return Tasks.forException(new StorageException("Object does not exist at location."));
        }
        return Tasks.forResult(Uri.parse(FirebaseStorage.getBaseUrl() + "/v0/b/" + FirebaseStorage.BUCKET + "/o/"
                + Uri.encode(path) + "?alt=media"));
    }

    File file() {
        return new File(storage.root(), path);
    }
}
