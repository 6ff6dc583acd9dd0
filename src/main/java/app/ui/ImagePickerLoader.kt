/*
 * Queries MediaStore for each image's path, bucket name and modification date, newest first, and
 * turns every row into a photo entry. The entries are filtered and appended to the picker's shared
 * image list, and a folder list built from them goes to its folder list. Then control passes to
 * the next loading step on the main thread. If the query returns no cursor, both lists get nothing
 * and the handoff still runs.
 */
package app.ui

import android.provider.MediaStore
import com.talvilia.arqle.bitacoraconstruccion.ImagePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the device's photos from MediaStore, adds them and the folder list built
 * from them to the picker, then hands off to [cargaFotosCoroutine] on the main
 * thread.
 */
internal class ImagePickerLoader(private val picker: ImagePicker) {

    suspend fun run() {
        val images = mutableListOf<PhotoPickerAdapter.Photo>()

        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED
        )

        val sortOrder = "DATE_MODIFIED DESC"
        // The query passes no selection, so it returns every external image. The row order comes
        // from sortOrder.
        val cursor = picker.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,projection,null,null,sortOrder)
        // use closes the cursor even if reading a column throws.
        if (cursor != null) cursor.use {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, which
            // ends run before anything is added to the picker.
            val dataindex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val fechaindex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
            val dirindex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val rut = cursor.getString(dataindex)
                val fecha = cursor.getString(fechaindex)
                val dir = cursor.getString(dirindex)

                images.add(PhotoPickerAdapter.Photo(rut, fecha, dir))

            }
            // The rows are re-sorted with ItemFechaComparator, so its order is the final one, not
            // the SQL order.
            if (images.size > 1) { images.sortWith(ItemFechaComparator()) }

        }
        // Drops short entries: a uri of length 3 is removed, one of length 4 is kept.
        images.removeIf { it.uri.length <= 3 }

        // addAll appends to whatever the picker lists already hold.
        picker.images.addAll(images)
        picker.folders.addAll(picker.buildFolders(images))

        withContext(Dispatchers.Main) {
            CargaFotosCoroutine(picker, null).invokeSuspend(Unit)
        }
    }
}
