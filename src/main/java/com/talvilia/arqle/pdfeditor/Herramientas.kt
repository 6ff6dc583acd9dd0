package com.talvilia.arqle.pdfeditor

import android.content.Context
import android.os.ParcelFileDescriptor
import androidx.fragment.app.FragmentManager
import com.github.kittinunf.fuel.Fuel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File

fun crearEditorPDF(fragmentManager: FragmentManager, frame: Int, fileDescriptor: ParcelFileDescriptor): PdfEditorFragment {
    val pdfDrawable = PdfEditorFragment(fileDescriptor)

    val fr = fragmentManager.beginTransaction()
    fr.replace(frame, pdfDrawable)
    fr.commit()

    return pdfDrawable
}

/**
 * The returned flow starts at (0, null), carries a percentage with a null file while downloading,
 * and ends at (100, file). Example: 512 of 2048 bytes read gives 25.
 * A failed download ends at (-1, null) instead, and its partial file is deleted.
 */
fun downloadPdfFromUrl(context: Context, id: String, url: String): Flow<Pair<Long, File?>> {
    val pdf = context.getExternalFilesDir("bita")
    val resultado = MutableStateFlow(Pair(0L, null as File?))

    val download_task = File(pdf, id)

    Fuel
        .download(url)
        .fileDestination { response, url -> download_task }
        .progress { readBytes, totalBytes ->
            resultado.value = Pair(readBytes * 100 / totalBytes, null)
        }
        .response { result ->
            result.fold({ resultado.value = Pair(100L, download_task) }, { download_task.delete(); resultado.value = Pair(-1L, null) })
        }
    return resultado
}

fun getPdfFromUrl(context: Context, id: String, url: String): Flow<Pair<Long, File?>> {
    val pdf = context.getExternalFilesDir("bita")

    val download_task = File(pdf, id)
    // An existing file under the same id is reused without checking the url or whether it is
    // complete.
    return if (download_task.exists()) {
        val resultado = MutableStateFlow(Pair(100L, download_task))
        resultado
    } else {
        downloadPdfFromUrl(context, id, url)
    }
}
