/*
 * Renders a PDF's pages to bitmaps and writes up to five of them as PNG thumbnails in the app's
 * "bita" external files directory, returning their paths. Each page is drawn onto a white RGB_565
 * bitmap. It is then scaled to a square whose side is the page height, capped at 400, and saved as
 * fileName_index.png.
 */
package app.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import com.talvilia.arqle.pdfeditor.editor2.getPDFBitmapFromFileUrl
import java.io.File
import java.io.FileOutputStream

class ThumbnailGenerator {

    companion object {
        suspend fun generateThumbnailFromFileUrls(activity: Activity, fileName: String, fileUrl: String, dir: String?): List<String> {
            val urls = mutableListOf<String>()
            var thumbnailBitmaps: MutableList<Bitmap>? = null
            // If dir is null, the PDF is not rendered, and the empty list below is returned.
            thumbnailBitmaps = dir?.let { getPDFBitmapFromFileUrl(activity, fileUrl, fileName, it) }?.toMutableList()

            if (thumbnailBitmaps == null) {
                return mutableListOf()
            }

            // The loop visits every page, but the size check skips work once five paths exist. A
            // page whose compress throws adds no path, so a later page can take its place.
            for ((index, thumbnailBitmap) in thumbnailBitmaps.withIndex()) {


                var finalBitmap = thumbnailBitmap


                // At most 5 thumbnails are generated
                if (urls.size < 5) {
                    // The page is drawn at its original size over a white fill, so transparent
                    // areas come out white in the opaque RGB_565 bitmap.
                    val rawThumbnail = Bitmap.createBitmap(
                        finalBitmap.width,
                        finalBitmap.height,
                        Bitmap.Config.RGB_565
                    )
                    rawThumbnail.eraseColor(Color.WHITE)
                    val canvasHead = Canvas(rawThumbnail)
                    val matrixHead = Matrix()
                    val paint = Paint()
                    paint.setColor(Color.WHITE)
                    canvasHead.drawBitmap(finalBitmap, matrixHead, paint)
                    val rawW = finalBitmap.width.toFloat()
                    val rawH = finalBitmap.height.toFloat()
                    val maxDimension = 400f

                    var height = rawH
                    var width = maxDimension
                    // The ratio is 400 / 400 = 1, so the else branch always runs. For a page 300
                    // high, width becomes 300 and height stays 300. For a page 1000 high, height
                    // becomes 400 and width stays 400.
                    val ratio = maxDimension / maxDimension
                    if (ratio > 1) {
                        if (maxDimension > rawW) {
                            height = rawW * ratio
                            width = rawW
                        } else {
                            height = maxDimension
                        }
                    } else {
                        if (maxDimension > rawH) {
                            width = 1f / ratio * rawH
                        } else {
                            height = maxDimension
                        }
                    }

                    // The scale is from the full page size to that square, so pages that are not
                    // square are stretched or squeezed.
                    val scaledSize = Bitmap.createScaledBitmap(rawThumbnail, width.toInt(), height.toInt(), true)


                    // The index is the page's position in the PDF, so file names keep page numbers
                    // even when a page was skipped.
                    val thumbnailFile = File(
                        activity.getExternalFilesDir("bita"),
                        "${fileName}_$index.png"
                    )
                    val fos = FileOutputStream(thumbnailFile)
                    try {
                        // PNG is lossless, so Android ignores the quality value of 70.
                        scaledSize.compress(Bitmap.CompressFormat.PNG, 70, fos)
                        urls.add(thumbnailFile.path)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return urls
    }
    }
}
