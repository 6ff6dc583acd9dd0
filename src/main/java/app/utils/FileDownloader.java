package app.utils;

import android.app.Activity;

/**
 * State shared by the upload steps. callback gets either an error message or the item, with the
 * other null.
 */
public final class FileDownloader {
   public final Activity activity;
   public final UploadItem item;
   public final kotlin.jvm.functions.Function2<String, UploadItem, kotlin.Unit> callback;
   /**
    * When set, a fetched download URL leads to thumbnail generation instead of a direct callback.
    */
   public boolean isThumbnail;

   public FileDownloader(Activity activity, UploadItem fu, kotlin.jvm.functions.Function2<? super String, ? super UploadItem, kotlin.Unit> cb) {
      super();
      this.activity = activity;
      this.item = fu;
      this.callback = (kotlin.jvm.functions.Function2<String, UploadItem, kotlin.Unit>)cb;
   }

   public UploadItem getItem() {
      return this.item;
   }

   /** Starting with autoStart set, the upload goes on to make the page thumbnails once its URL is known. */
   public void setAutoStart(boolean autoStart) {
      this.isThumbnail = autoStart;
   }
}
