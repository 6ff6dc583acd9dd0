/*
 * Runs when a Firebase Storage upload completes. On success it logs a message and requests the
 * download URL from the same StorageReference. When that URL arrives on the main thread, it goes
 * with the ReferenciasStorage record to a coroutine chosen by the record's tipo: AttachPhotoJob
 * for "foto", AttachFileJob for "archivo".
 */
package app.bita.sync;

import android.net.Uri;
import android.util.Log;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;

public final class UploadCompleteListener<TResult> implements OnCompleteListener<UploadTask.TaskSnapshot> {
    public final StorageReference storageRef;
    public final ReferenciasStorage reference;

    @Override
    public final void onComplete(Task<UploadTask.TaskSnapshot> task) {
        Intrinsics.checkNotNullParameter(task, "it");
        // A failed or cancelled task ends here with no log and no URL request.
        if (task.isSuccessful()) {
            Object[] args = new Object[]{"Subido con exito"};
            Intrinsics.checkNotNullParameter(args, "args");
            String message = "";

            int index;
            // The loop joins the one-element args array with a tab after each entry, so the log
            // text is the message followed by a tab.
            for (index = 0; index < 1; ++index) {
                message = new StringBuilder(message).append(args[index]).append("\t").toString();
            }

            Log.d("BitaLog", message);
            // getDownloadUrl is a second asynchronous request, and the listener below runs only if
            // it succeeds.
            Task<Uri> downloadTask = this.storageRef.getDownloadUrl();
            OnSuccessListener listener = new OnSuccessListener() {
                @Override
                public void onSuccess(Object value) {
                    Uri uri = (Uri) value;
                    ReferenciasStorage ref = UploadCompleteListener.this.reference;
                    String url = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(url, "uri.toString()");
                    GlobalScope scope = GlobalScope.INSTANCE;
                    Intrinsics.checkNotNullParameter(ref, "ref");
                    Intrinsics.checkNotNullParameter(url, "downloadUrl");
                    String tipo = ref.getTipo();
                    // This is a string switch: the hash code is compared first and equals confirms
                    // the match. Any tipo other than "foto" or "archivo" launches nothing, and a
                    // null tipo throws at hashCode.
                    int hash = tipo.hashCode();
                    if (hash != -748101428) {
                        if (hash == 3149060 && tipo.equals("foto")) {
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new AttachPhotoJob(ref, url).asignarArchivo(continuation));
                        }
                    } else if (tipo.equals("archivo")) {
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new AttachFileJob(ref, url).asignarArchivo(continuation));
                    }

                }
            };
            // Registering on TaskExecutors.MAIN_THREAD runs the URL callback on the main thread,
            // while the coroutines it launches run on the default dispatcher.
            downloadTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        }

    }

    public UploadCompleteListener(StorageReference storageRef, ReferenciasStorage reference) {
        this.storageRef = storageRef;
        this.reference = reference;
    }
}
