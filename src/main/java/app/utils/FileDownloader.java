package app.utils;

import android.app.Activity;

/**
 * State shared by the upload steps. callback gets either an error message or the item, with the
 * other null.
 */
public final class FileDownloader {
   public final Activity activity;
   public final UploadItem item;
   public final r0.q.b.p<String, UploadItem, r0.l> callback;
   /**
    * When set, a fetched download URL leads to thumbnail generation instead of a direct callback.
    */
   public boolean isThumbnail;

   public FileDownloader(Activity activity, UploadItem fu, r0.q.b.p<? super String, ? super UploadItem, r0.l> cb) {
      super();
      this.activity = activity;
      this.item = fu;
      this.callback = (r0.q.b.p<String, UploadItem, r0.l>)cb;
   }
}
