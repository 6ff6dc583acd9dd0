package app.utils

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun thumbnailCoroutine(uploader: FileDownloader,  fileId: String,  fileName: String ){
        val list = ThumbnailGenerator.generateThumbnailFromFileUrls(
            uploader.activity,
            fileId,
            fileName,
            uploader.item.pathUri.toString()
        )
        // A null list means generation failed, so the callback never runs and the file keeps its
        // previous thumbnail paths.
        if( list != null ){
            // each logged argument is followed by a tab
            Log.d("BitaLog",  "Thumbnail generado con exito" + "\t")
            uploader.item.thumbnailPaths = list
            // the callback updates the upload fragment's views
            withContext(Dispatchers.Main) { uploader.callback(null, uploader.item) }
        }
    }
