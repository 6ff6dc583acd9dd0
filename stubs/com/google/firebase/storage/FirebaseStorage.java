// Stand-in for Cloud Storage for Firebase's com.google.firebase.storage.FirebaseStorage
// (firebase-storage is not served here): a bucket kept in a local folder.
//
// Rules:
// - An object at path "users/<uid>/images/x.jpg" is the file <root>/users/<uid>/images/x.jpg.
// - The root folder is the one given to setRootDirectory (the stand-in's only extra member), else
//   "storage-standin" in the running application's files dir (FirebaseApp), else
//   <java.io.tmpdir>/storage-standin. It is looked up at each use.
// - putFile/putStream copy the bytes there (on the main Looper, after the caller has attached its
//   listeners), report progress once, then succeed; getDownloadUrl answers a file: Uri of the stored
//   file, or fails with StorageException when there is none. See StorageReference and UploadTask.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    private static volatile File rootDirectory;

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** Stand-in only: the folder that holds the stored objects (null goes back to the default). */
    public static void setRootDirectory(File directory) {
        rootDirectory = directory;
    }

    File root() {
        File root = rootDirectory;
        if (root != null) {
            return root;
        }
        try {
            return new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "storage-standin");
        } catch (RuntimeException e) {
            return new File(System.getProperty("java.io.tmpdir"), "storage-standin");
        }
    }
}
