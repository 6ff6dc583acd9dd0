// Stand-in for the gallery picker library of gallery.picker.core, which no registry serves.
// A picker that shows no screen: it hands back every image of the device's MediaStore
// (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newest first) on the main thread after start
// returns. With no images it calls nothing, as when a user backs out of the picker.
package gallery.picker.core;

import android.app.Activity;
import android.content.ContentUris;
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

public final class GalleryPicker {
    private final WeakReference<? extends Activity> activity;

    public GalleryPicker(WeakReference<? extends Activity> activity) {
        this.activity = activity;
    }

    public void start(final Function1<? super List<? extends Uri>, Unit> onPicked) {
        final List<Uri> uris = new ArrayList<>();
        Activity context = activity.get();
        if (context == null) {
            return;
        }
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(collection,
                new String[]{MediaStore.Images.Media._ID}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                while (idColumn >= 0 && cursor.moveToNext()) {
                    uris.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)));
                }
            } finally {
                cursor.close();
            }
        }
        if (uris.isEmpty()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onPicked.invoke(uris);
            }
        });
    }
}
