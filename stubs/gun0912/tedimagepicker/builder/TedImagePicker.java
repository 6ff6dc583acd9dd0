// Stand-in for TedImagePicker (io.github.ParkSangGwon:tedimagepicker), not served here.
// An image picker that shows no screen: it hands back the images of the device's MediaStore
// (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, read through the context's ContentResolver, newest first) -
// the first one for start, all of them for startMultiImage - on the main thread after start returns.
// With no images it calls nothing, as when a user backs out of the picker.
package gun0912.tedimagepicker.builder;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TedImagePicker {
    private TedImagePicker() {}

    public static Builder with(Context context) {
        return new Builder(new WeakReference<>(context));
    }

    public static class Builder {
        private final WeakReference<Context> contextWeakReference;

        public Builder(WeakReference<Context> contextWeakReference) {
            this.contextWeakReference = contextWeakReference;
        }

        public void start(final Function1<? super Uri, Unit> onSelectedListener) {
            // The query runs at once on the calling thread, before start returns. TedImagePicker
            // instead opens its picker screen and calls back only after the user has chosen.
            final List<Uri> images = queryImages();
            if (images.isEmpty()) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onSelectedListener.invoke(images.get(0));
                }
            });
        }

        public void startMultiImage(final Function1<? super List<? extends Uri>, Unit> onMultiSelectedListener) {
            final List<Uri> images = queryImages();
            if (images.isEmpty()) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onMultiSelectedListener.invoke(images);
                }
            });
        }

        private List<Uri> queryImages() {
            List<Uri> uris = new ArrayList<>();
            Context context = contextWeakReference.get();
            if (context == null) {
                return uris;
            }
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = context.getContentResolver().query(collection,
                    new String[]{MediaStore.Images.Media._ID}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return uris;
            }
            try {
                int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                while (idColumn >= 0 && cursor.moveToNext()) {
                    uris.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)));
                }
            } finally {
                cursor.close();
            }
            return uris;
        }
    }
}
