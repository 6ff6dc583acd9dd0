/*
 * Turns a document source into bitmaps. Both getPDFBitmapFromFileUrl overloads open a Uri, local
 * path or downloaded URL through PDFEditorBuilder and pass the descriptor to DocumentRenderer with
 * a light grey background. getPdfFromUrlSync turns the download flow into a single suspending
 * result. getPDFBitmapFromParcelFileDescriptor renders straight from an open descriptor, choosing
 * image decoding or PdfRenderer by MIME type, and draws PDF pages at double size, five at most.
 */
package com.talvilia.arqle.pdfeditor.editor2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.editor.annotate.DocumentRenderer
import com.talvilia.arqle.pdfeditor.PDFEditorBuilder
import com.talvilia.arqle.pdfeditor.getPdfFromUrl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Returns null when the builder yields no descriptor for the Uri; otherwise it returns the
 * renderer's result as is.
 */
@Throws(FileNotFoundException::class)
suspend fun getPDFBitmapFromFileUrl(
    activity: Activity, mimeType: String, id: String, uri: Uri
): List<Bitmap>? {
    val documentDescriptor = PDFEditorBuilder.Companion.with(activity)
        .load(uri)
        .get() ?: return null
    val loader = DocumentRenderer(activity)
    loader.background = Color.parseColor("#f5f5f5")
    return loader.loadBitmaps(mimeType, documentDescriptor)
}

suspend fun getPDFBitmapFromFileUrl(
    activity: Activity, mimeType: String, id: String, url: String
): List<Bitmap>? {
    // Only a url beginning with "http" is downloaded, so "https" addresses are fetched, while a
    // path like /files/http/a.pdf, where "http" is not at index 0, opens as a local file.
    val file = if (url.indexOf("http") != 0) { // local file
        File(url)
    } else { // network file
        getPdfFromUrlSync(activity, id, url)
    }
    val documentDescriptor = PDFEditorBuilder.Companion.with(activity)
        .load(file)
        .get() ?: return null
    val loader = DocumentRenderer(activity)
    loader.background = Color.parseColor("#f5f5f5")
    return loader.loadBitmaps(mimeType, documentDescriptor)
}

suspend fun getPdfFromUrlSync(activity: Activity, id:String, url:String): File{

    // Suspends until the first emission whose second value is non-null. If the flow ends or fails
    // without one, this resumes with an exception.
    return suspendCoroutine { continuation ->
        GlobalScope.launch {
            // Stops the continuation from being resumed twice, which throws IllegalStateException;
            // an exception that arrives after the file was delivered is therefore dropped.
            var resumed = false
            try {
                getPdfFromUrl(activity,id,url)
                    .collect {
                        // Only the first non-null file resumes the continuation; later ones are
                        // ignored.
                        it.second?.let { file ->
                            if (!resumed) {
                                resumed = true
                                continuation.resume(file)
                            }
                        }
                    }
            } catch (ex: Exception) {
                if (!resumed) {
                    resumed = true
                    continuation.resumeWithException(ex)
                }
            }
            if (!resumed) {
                continuation.resumeWithException(FileNotFoundException(url))
            }
        }
    }

}

/**
 * Every branch returns a non-null list, possibly empty. PdfRenderer failures are caught and
 * printed, keeping any pages already rendered. A null mimeType matches neither listed type and
 * takes the last branch.
 */
fun getPDFBitmapFromParcelFileDescriptor(
    context: Context,
    urlPath: ParcelFileDescriptor,
    mimeType: String? = "application/pdf",
    pageIndex: Int = 0
): MutableList<Bitmap>? {
    when (mimeType) {
        "application/pdf" -> {
            val images = mutableListOf<Bitmap>()
            images.clear()
            try  {
                // PdfRenderer takes ownership of the descriptor, so closing the renderer also
                // closes urlPath.
                val renderer = PdfRenderer(urlPath)
                val pagecount = renderer.pageCount
                val endPage = if (pagecount <= 5) pagecount  else 5
                // pageIndex is a non-null Int, so the range is pageIndex until pageIndex + 1,
                // which is exactly one page: pageIndex 2 renders only the third page. If opening
                // that page fails, the catch returns the list empty.
                val startPagePosition = pageIndex ?: 0
                val pageToRender = pageIndex?.plus(1) ?: endPage
                for (i in startPagePosition until pageToRender) {
                    val page = renderer.openPage(i)
                    // The bitmap is twice the page size, so a 612×792 page gives 1224×1584, and
                    // with a null clip and transform the page fills the whole bitmap.
                    val bitmap = Bitmap.createBitmap(
                        page.width * 2,
                        page.height * 2,
                        Bitmap.Config.ARGB_8888
                    )
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    images.add(bitmap)

                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the next is opened.
                    page.close()
                }

                renderer.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return images
        }
        "image/jpeg" -> {
            val images = mutableListOf<Bitmap>()
            // A failed decode yields null, leaving the list empty.
            val bitmap = BitmapFactory.decodeFileDescriptor(
                urlPath.fileDescriptor,
                null,
                null,

                )
            bitmap?.let {
                images.add(it)
            }
            return images
        }
        else -> {
            try {
                val images = mutableListOf<Bitmap>()
                // For unlisted types, decoding as an image comes first. The PDF path runs if
                // decoding throws or returns null.
                val bitmap = BitmapFactory.decodeFileDescriptor(
                    urlPath.fileDescriptor,
                    null,
                    null,

                    ) ?: throw IllegalArgumentException("Not a decodable image")
                bitmap?.let {
                    images.add(it)
                }
                return images
            } catch (ex: Exception) {
                ex.printStackTrace()
                val images = mutableListOf<Bitmap>()
                images.clear()
                try  {
                    val renderer = PdfRenderer(urlPath)
                    val pagecount = renderer.pageCount
                    // Rendering starts at page 0 either way and stops after at most five pages, so
                    // 3 pages render 0–2 and 12 pages render 0–4.
                    val startPage = if (pagecount <= 5) 0 else 0
                    val endPage = if (pagecount <= 5) pagecount  else 5
                    for (i in startPage until endPage) {
                        val page = renderer.openPage(i)
                        val bitmap = Bitmap.createBitmap(
                            page.width * 2,
                            page.height * 2,
                            Bitmap.Config.ARGB_8888
                        )
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        images.add(bitmap)

                        page.close()
                    }

                    renderer.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                return images
            }
        }
    }

}
