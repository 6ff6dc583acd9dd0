/*
 * Copies a content-URI file into a temp file and, when a user snapshot exists, uploads it to
 * Firebase Storage under the user's images or archivos folder. It also records the upload in a
 * ReferenciasStorage that a background coroutine inserts. The upload is asynchronous: upload
 * returns the temp path at once, and completion, failure and progress go to
 * UploadCompleteListener, UploadFailureLogger and UploadProgressLogger. Any exception, checked or
 * not, reaches the caller unwrapped.
 */
package app.bita.sync;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import com.talvilia.arqle.bitacoraconstruccion.SolidApplication;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorage;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;

public final class FileUploader {

    /**
     * Returns the temp file path. It returns null when the resolver gives no stream, and also when
     * no user snapshot is set; in that second case the temp file has already been written.
     */
    public static final String upload(Activity context, String urlString, String projectId, String referencia) {
        try {
            Uri uri = Uri.parse(urlString);
            // Copy the content behind the uri into a temporary file
            InputStream input = context.getContentResolver().openInputStream(uri);
            String filePath;
            if (input == null) {
                filePath = null;
            } else {
                // The name comes from the "_display_name" column of the first row. With no cursor
                // the name is the empty string.
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                String fileName;
                if (cursor == null) {
                    fileName = "";
                } else {
                    int columnIndex = cursor.getColumnIndex("_display_name");
                    cursor.moveToFirst();
                    fileName = cursor.getString(columnIndex);
                    cursor.close();
                }
                // The prefix is the text before the first dot and the suffix is the text after the
                // last dot. For example, "plano.v2.jpg" gives "plano" and ".jpg". A name without a
                // dot, such as "foto", gives "foto" and ".foto".
                String prefix = CollectionsKt.first(StringsKt.split(fileName, new String[]{"."}, false, 0));
                String suffix = "." + CollectionsKt.last(StringsKt.split(fileName, new String[]{"."}, false, 0));
                // The millisecond time is appended to the prefix, and createTempFile inserts its
                // own random part, so the temp name differs from the display name.
                File file = File.createTempFile(prefix + new Date().getTime(), suffix);
                FileOutputStream output = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                for (int read = input.read(buffer); read != -1; read = input.read(buffer)) {
                    output.write(buffer, 0, read);
                }
                output.flush();
                output.close();
                input.close();
                filePath = file.getPath();
            }
            if (filePath != null) {

                File file = new File(filePath);
                // If the temp file no longer exists, nothing is uploaded but its path is still
                // returned.
                if (file.exists()) {
                    SolidApplication.Companion.UserSnapshot userSnapshot = SolidApplication.userSnapshot;
                    if (userSnapshot == null) {
                        return null;
                    }

                    // The extension match is case-sensitive. "jpg", "jpeg" and "png" go to images,
                    // and anything else, including "JPG", goes to archivos.
                    int idx = CollectionsKt.listOf(new String[]{"jpg", "jpeg", "png"}).indexOf(FilesKt.getExtension(file));
                    String folder_target;
                    if (idx == -1) {
                        folder_target = "archivos";
                    } else {
                        folder_target = "images";
                    }

                    FirebaseStorage storage = FirebaseStorage.getInstance();
                    StorageReference storageRef = storage.getReference();
                    // The object path is users/<uid>/<folder>/<temp file name>, so Storage sees
                    // the temp name, not the original display name.
                    StorageReference ref = storageRef.child("users").child(userSnapshot.getUid()).child(folder_target + "/" + file.getName());

                    // Keep a local record of the uploaded reference
                    ReferenciasStorage ref_acquire = new ReferenciasStorage();
                    // The type is "foto" for images and "archivo" otherwise. The metadata keeps
                    // the project, creator and referencia next to the local and remote paths.
                    ref_acquire.setTipo("images".equals(folder_target) ? "foto" : "archivo");
                    ref_acquire.getMetadata().put("projectId", projectId);
                    ref_acquire.getMetadata().put("creator_uid", userSnapshot.getUid());
                    ref_acquire.getMetadata().put("referencia", referencia);
                    ref_acquire.setLocal_path(file.getPath());
                    ref_acquire.setRef_path(ref.getPath());
                    // The record is inserted on a GlobalScope coroutine, so it may be stored
                    // before or after the upload ends. The upload does not wait for it.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { new InsertReferenceCoroutine(ref_acquire).run(); return Unit.INSTANCE; });

                    // The same creator uid and referencia are also attached as custom metadata on
                    // the stored object.
                    StorageMetadata metadata = new StorageMetadata.Builder()
                            .setCustomMetadata("creator_uid", userSnapshot.getUid())
                            .setCustomMetadata("referencia", referencia)
                            .build();
                    UploadTask uploadTask = ref.putStream(new FileInputStream(file), metadata);
                    // The completion listener receives both the storage reference and the local
                    // record. Failure and progress go to shared singleton loggers.
                    uploadTask.addOnCompleteListener(new UploadCompleteListener<>(ref, ref_acquire));
                    uploadTask.addOnFailureListener(UploadFailureLogger.instance);
                    uploadTask.addOnProgressListener(UploadProgressLogger.instance);
                }

            }

            return filePath;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable as-is without wrapping it. The unchecked generic cast lets checked
     * exceptions such as IOException escape a method that does not declare them. The return type
     * exists only so callers can write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
