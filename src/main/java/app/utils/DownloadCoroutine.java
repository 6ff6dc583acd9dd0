/*
 * Runs one upload when run() is called; the Storage work itself completes asynchronously. It reads
 * the local path and file name from the shared FileDownloader state and attaches progress, success
 * and failure listeners to the UploadTask. Progress and success write item.progress and call the
 * callback as (null, item), while failures call it as (message, null). On success it chains
 * getDownloadUrl, and the URL stage is handled by UploadUrlSuccessListener or
 * DownloadFailureListener.
 */
package app.utils;

import android.net.Uri;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Uploads the picked file to Storage users/{uid}/images/<name>, reporting progress, errors and
 * completion through the FileDownloader's callback; the download URL is fetched after it.
 */
public final class DownloadCoroutine implements Runnable {
   public final FileDownloader state;

   public DownloadCoroutine(FileDownloader state) {
      this.state = state;
   }

   @Override
   public final void run() {
      Uri uri = Uri.fromFile(new File(this.state.item.pathUri.toString()));
      String name = this.state.item.getFileName();
      FirebaseStorage storage = FirebaseStorage.getInstance();
      StorageReference usersRef = storage.getReference().child("users");
      FirebaseAuth auth = FirebaseAuth.getInstance();
      FirebaseUser user = auth.getCurrentUser();
      StringBuilder path = new StringBuilder();
      path.append("images/");
      path.append(name);
      // A signed-in user is a precondition. The uid is read here, before the try block, so a
      // failure at this point goes to the caller of run instead of the callback.
      final StorageReference ref = usersRef.child(user.getUid()).child(path.toString());

      try {
         UploadTask uploadTask = ref.putFile(uri);
         uploadTask.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object snapshot) {
               Object[] args = new Object[]{"downloading url"};
               String message = "";

               // The loop joins the arguments with a trailing tab each, so the log text is
               // "downloading url\t".
               for(int i = 0; i < 1; ++i) {
                  StringBuilder builder = new StringBuilder();
                  builder.append(message);
                  builder.append(args[i]);
                  builder.append("\t");
                  message = builder.toString();
               }

               Log.d("BitaLog", message);
               FileDownloader state = DownloadCoroutine.this.state;
               UploadItem item = state.item;
               // Progress is forced to 100 here because the progress listener only reports values
               // below 100, so the full value is reported only from this path.
               item.progress = 100.0F;
               state.callback.invoke(null, item);
               // Fetch the download URL of the uploaded file
               Task<Uri> urlTask = ref.getDownloadUrl();
               UploadUrlSuccessListener<Object> successListener = new UploadUrlSuccessListener<>(DownloadCoroutine.this);
                              Executor executor = TaskExecutors.MAIN_THREAD;
               // Both URL listeners use the main-thread executor, so the later callback calls from
               // the URL stage run on the UI thread.
               urlTask.addOnSuccessListener(executor, successListener);
               urlTask.addOnFailureListener(executor, new DownloadFailureListener(DownloadCoroutine.this));
            }
         });
         uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception it) {
               Object[] args = new Object[]{"Error al subir a firebase", it.toString()};
               String message = "";

               for(int i = 0; i < 2; ++i) {
                  StringBuilder builder = new StringBuilder();
                  builder.append(message);
                  builder.append(args[i]);
                  builder.append("\t");
                  message = builder.toString();
               }

               Log.e("BitaLog", message);
               it.printStackTrace();
               FileDownloader state = DownloadCoroutine.this.state;
               StringBuilder error = new StringBuilder();
               error.append("Error al subir a firebase: ");
               error.append(it.toString());
               // Upload errors reach the callback as (message, null), with the message starting
               // "Error al subir a firebase: ".
               state.callback.invoke(error.toString(), null);
            }
         });
         uploadTask.addOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Object progress) {
               UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot)progress;
               // For example, 512 of 2048 bytes gives 25.0. If the total count is 0, the float
               // result is NaN, the check below is false and nothing is reported.
               float percent = snapshot.getBytesTransferred() * 100.0F / snapshot.getTotalByteCount();
               FileDownloader state = DownloadCoroutine.this.state;
               UploadItem item = state.item;
               item.progress = percent;
               // Completion is reported by the success listener
               if(percent < 100.0F) {
                  state.callback.invoke(null, item);
               }
            }
         });
      } catch (Exception exception) {
         // This catches synchronous exceptions from putFile or from listener registration and
         // reports them in the same (message, null) form as asynchronous failures.
         FileDownloader state = this.state;
         StringBuilder error = new StringBuilder();
         error.append("Error al subir a firebase: ");
         error.append(exception.toString());
         state.callback.invoke(error.toString(), null);
      }
   }
}
