package app.utils;

import android.app.Activity;

/**
 * State shared by the upload steps. callback gets either an error message or the item, with the
 * other null.
 */
public final class FileDownloader {
   public final Activity activity;
   public final UploadItem item;
   public final kotlin.jvm.functions.Function2<String, UploadItem, r0.l> callback;
   /**
    * When set, a fetched download URL leads to thumbnail generation instead of a direct callback.
    */
   public boolean isThumbnail;

   public FileDownloader(Activity activity, UploadItem fu, kotlin.jvm.functions.Function2<? super String, ? super UploadItem, r0.l> cb) {
      super();
      this.activity = activity;
      this.item = fu;
      this.callback = (kotlin.jvm.functions.Function2<String, UploadItem, r0.l>)cb;
   }
}
