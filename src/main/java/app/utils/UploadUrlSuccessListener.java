/*
 * Receives the download URL from an upload and stores it as the item's preview URI. If isThumbnail
 * is not set, it reports the item directly. Otherwise it resolves the source's MIME type and
 * launches thumbnailCoroutine on GlobalScope, and it makes no callback call itself when that
 * coroutine launches.
 */
package app.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.GlobalScope;

import java.io.File;

public final class UploadUrlSuccessListener<TResult> implements OnSuccessListener {
   public final DownloadCoroutine parent;

   public UploadUrlSuccessListener(DownloadCoroutine parent) {
      this.parent = parent;
   }

   @Override
   public void onSuccess(Object result) {
      Uri it = (Uri) result;
      FileDownloader state = this.parent.state;
      UploadItem item = state.item;
      item.setPreviewUri(it);
      if(state.isThumbnail) {
         Object[] args = new Object[]{"generando thumnail"};
         String message = "";

         for(int i = 0; i < 1; ++i) {
            StringBuilder builder = new StringBuilder();
            builder.append(message);
            builder.append(args[i]);
            builder.append("\t");
            message = builder.toString();
         }

         Log.d("BitaLog", message);
         FileDownloader current = this.parent.state;
         Context context = current.activity;
         String path = current.item.pathUri.toString();
         // Remote URLs have no local MIME type
         String mimeType;
         // The path is classified by prefix: "http" gets no type, "content" is parsed directly,
         // and anything else is treated as a file path.
         if(path.indexOf("http") == 0) {
            mimeType = null;
         } else {
            Uri contentUri;
            if(path.indexOf("content") == 0) {
               contentUri = Uri.parse(path);
            } else {
               // The FileProvider authority is the package name plus ".provider". getUriForFile
               // throws if no such provider covers the path, and that exception is not caught
               // here.
               contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
            }
            mimeType = context.getContentResolver().getType(contentUri);
         }

         // This is the text before the first dot of the file name; for "scan.pdf" it yields
         // "scan".
         String extension = CollectionsKt.first(StringsKt.split(current.item.getFileName(), new String[]{"."}, false, 0));
         // With no MIME type, no thumbnail coroutine starts and the item is reported with a null
         // error.
         if(mimeType != null) {
            // A GlobalScope launch is not bound to the activity's lifecycle, so the coroutine can
            // outlive the screen.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ThumbnailCoroutineKt.thumbnailCoroutine(current, extension, mimeType, continuation));
         } else {
            current.callback.invoke(null, current.item);
         }
      } else {
         // When no thumbnail is requested, the item is reported as complete with a null error.
         state.callback.invoke(null, item);
      }

   }
}
