// Stand-in for Cloud Storage for Firebase's com.google.firebase.storage.FirebaseStorage
// (firebase-storage is not served here): a bucket kept in a local folder.
//
// Rules:
// - An object at path "users/<uid>/images/x.jpg" is the file <root>/users/<uid>/images/x.jpg.
// - The root folder is the one given to setRootDirectory (a stand-in only member), else
//   "storage-standin" in the running application's files dir (FirebaseApp), else
//   <java.io.tmpdir>/storage-standin. It is looked up at each use.
// - putFile/putStream copy the bytes there (on the main Looper, after the caller has attached its
//   listeners), report progress once, then succeed. See StorageReference and UploadTask.
// - As Cloud Storage does, the stored objects are served over HTTP, here on 127.0.0.1 at a free port
//   (the JDK's HTTP server, started at first need), at
//   /v0/b/<bucket>/o/<url-encoded object path>?alt=media for any bucket name (404 when there is no
//   such object). getBaseUrl (a stand-in only member) answers http://127.0.0.1:<port>; getDownloadUrl
//   answers that URL of the object (bucket "storage-standin"), or fails with StorageException when
//   there is none.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    static final String BUCKET = "storage-standin";
    private static volatile File rootDirectory;
    private static HttpServer server;

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        // The single instance is made without FirebaseApp. Firebase's getInstance reads the
        // default FirebaseApp and throws IllegalStateException when none has been initialized.
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** Stand-in only: the folder that holds the stored objects (null goes back to the default). */
    public static void setRootDirectory(File directory) {
        rootDirectory = directory;
    }

    /** Stand-in only: http://127.0.0.1:<port>, where the stored objects are served. */
    public static synchronized String getBaseUrl() {
        if (server == null) {
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                http.createContext("/v0/b/", FirebaseStorage::serve);
                // started from a daemon thread, so that its own thread is a daemon too
                Thread starter = new Thread(http::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = http;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** GET /v0/b/<bucket>/o/<object path, %2F for its slashes>: the object's bytes. */
    private static void serve(HttpExchange exchange) throws IOException {
        // The query string is never read, so the object's bytes come back with or without
        // alt=media. Cloud Storage answers a request without alt=media with the object's metadata
        // as JSON instead.
        String[] parts = exchange.getRequestURI().getPath().split("/", 6); // "", v0, b, bucket, o, object path
        File file;
        try {
            file = parts.length == 6 && parts[4].equals("o") ? INSTANCE.getReference().child(parts[5]).file() : null;
        } catch (IllegalArgumentException e) { // a "." or ".." segment
            file = null;
        }
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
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
